/*
 * Hides the "CROP" size label, and CropClickListener posts it on that label with a 1000 ms delay
 * after showing it.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideCropLabelRunnable implements Runnable {
    public final CropClickListener holder;

    public HideCropLabelRunnable(CropClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        VideoShowTmp.getScreenSizeText(holder.show).setVisibility(View.GONE);
    }
}
