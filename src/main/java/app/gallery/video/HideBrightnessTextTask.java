/*
 * Runnable that sets the VideoShow's brightness text label to GONE, which hides it and frees its
 * layout space; it never shows the label again.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the brightness text label.
 */
public class HideBrightnessTextTask implements Runnable {
    public final VideoShow videoShow;

    @Override
    public void run() {
        VideoShow.getBrightnessText(this.videoShow).setVisibility(View.GONE);
    }

    public HideBrightnessTextTask(VideoShow show) {
        this.videoShow = show;
    }
}
