package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the brightness text label. 8 is View.GONE.
 */
public class HideHintTask implements Runnable {
    public final VideoShow videoShow;

    @Override
    public void run() {
        VideoShow.getBrightnessText(this.videoShow).setVisibility(8);
    }

    public HideHintTask(VideoShow show) {
        this.videoShow = show;
    }
}
