package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the volume seek bar. 8 is View.GONE.
 */
public class HideLabelTask implements Runnable {
    public final VideoShow videoShow;

    public HideLabelTask(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void run() {
        VideoShow.getVolumeSeekBar(this.videoShow).setVisibility(8);
    }
}
