package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the brightness seek bar. 8 is View.GONE.
 */
public class HideIndicatorTask implements Runnable {
    public final VideoShow videoShow;

    @Override
    public void run() {
        VideoShow.getBrightnessSeekBar(this.videoShow).setVisibility(8);
    }

    public HideIndicatorTask(VideoShow show) {
        this.videoShow = show;
    }
}
