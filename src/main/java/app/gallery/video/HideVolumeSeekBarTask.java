/*
 * Runnable that sets the VideoShow's volume seek bar to GONE, which hides it and frees its layout
 * space; it never shows the bar again.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the volume seek bar.
 */
public class HideVolumeSeekBarTask implements Runnable {
    public final VideoShow videoShow;

    public HideVolumeSeekBarTask(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void run() {
        VideoShow.getVolumeSeekBar(this.videoShow).setVisibility(View.GONE);
    }
}
