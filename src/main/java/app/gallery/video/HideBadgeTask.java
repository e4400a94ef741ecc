package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the volume text label. 8 is View.GONE.
 */
public class HideBadgeTask implements Runnable {
    public final VideoShow videoShow;

    public HideBadgeTask(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void run() {
        VideoShow.getVolumeText(this.videoShow).setVisibility(8);
    }
}
