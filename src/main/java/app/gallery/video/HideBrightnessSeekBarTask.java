/*
 * Runnable that sets the VideoShow's brightness seek bar to GONE, which hides it and frees its
 * layout space; it never shows the bar again.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the brightness seek bar.
 */
public class HideBrightnessSeekBarTask implements Runnable {
    public final VideoShow videoShow;

    @Override
    public void run() {
        VideoShow.getBrightnessSeekBar(this.videoShow).setVisibility(View.GONE);
    }

    public HideBrightnessSeekBarTask(VideoShow show) {
        this.videoShow = show;
    }
}
