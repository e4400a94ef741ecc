package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the "CROP" label one second after VideoShowCropClickListener shows it.
 */
public class CropLabelHideRunnable implements Runnable {

    public final VideoShowCropClickListener owner;

    public CropLabelHideRunnable(VideoShowCropClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoShow.getScreenSizeText(owner.videoShow).setVisibility(View.GONE);
    }
}
