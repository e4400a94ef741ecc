/*
 * Holds how a bitmap image is to be written: path, compression format, quality and overwrite flag.
 */
package app.ui;

import android.graphics.Bitmap;

public class ImageSaveOptions {
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public boolean overwrite = false;
    public String path = null;
    public int quality = 90;

    /**
     * Sets all four fields, so the field initializers never survive into an instance. Quality is
     * not range-checked, while Bitmap.compress expects 0 to 100.
     */
    public ImageSaveOptions(String path, Bitmap.CompressFormat format, int quality, boolean overwrite) {
        this.path = path;
        this.format = format;
        this.quality = quality;
        this.overwrite = overwrite;
    }

    public boolean getOverwrite() {
        return this.overwrite;
    }


}
