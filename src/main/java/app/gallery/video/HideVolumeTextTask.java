/*
 * Runnable that sets the VideoShow's volume text label to GONE, which hides it and frees its
 * layout space; it never shows the label again.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the volume text label.
 */
public class HideVolumeTextTask implements Runnable {
    public final VideoShow videoShow;

    public HideVolumeTextTask(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void run() {
        VideoShow.getVolumeText(this.videoShow).setVisibility(View.GONE);
    }
}
