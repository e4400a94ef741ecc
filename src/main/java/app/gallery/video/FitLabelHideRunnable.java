package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the "FIT TO SCREEN" label one second after VideoShowFitScreenClickListener shows it.
 */
public class FitLabelHideRunnable implements Runnable {

    public final VideoShowFitScreenClickListener owner;

    public FitLabelHideRunnable(VideoShowFitScreenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoShow.getScreenSizeText(owner.videoShow).setVisibility(View.GONE);
    }
}
