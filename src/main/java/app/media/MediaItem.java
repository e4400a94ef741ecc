/*
 * Holds one media file's path, modification time, byte size and selection flag, and works out its
 * MIME type once from the file extension; isVideo reads that type, while getName, getBitmap and
 * getTarget work from the path.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * One media file of an album.
 */
public class MediaItem {
    public String path;
    public long dateModified;
    public long size;
    public boolean selected = false;
    // MIME type from the file extension, e.g. "image/jpeg"; "*/*" when unknown.
    public String type;

    public MediaItem(String path, long dateModified) {
        this.path = path;
        this.dateModified = dateModified;
        // The size is read once here. File.length gives 0 for a missing file, and the value does
        // not follow later changes to the file.
        this.size = new File(path).length();
        // The extension lookup accepts only a limited set of filename characters, so spaces become
        // underscores to let a name such as "my photo.jpg" still yield "jpg".
        String ext = MimeTypeMap.getFileExtensionFromUrl(path.replace(' ', '_'));
        // The MIME map is keyed by lowercase extensions, so "JPG" must become "jpg" to match.
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        this.type = mime != null ? mime : "*/*";
    }

    public String getName() {
        return new File(path).getName();
    }

    public boolean isVideo() {
        return type.startsWith("video");
    }

    public Bitmap getBitmap() {
        return BitmapFactory.decodeFile(path);
    }

    /** The file behind this item. */
    public File getTarget() {
        return new File(path);
    }
}
