package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the "CROP" label one second after CropClickListener2 shows it.
 */
public class CropLabelHideRunnable implements Runnable {

    public final CropClickListener2 owner;

    public CropLabelHideRunnable(CropClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoShow.getScreenSizeText(owner.videoShow).setVisibility(View.GONE);
    }
}
