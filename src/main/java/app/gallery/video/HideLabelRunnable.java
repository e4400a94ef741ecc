/*
 * Hides the VideoShow size label that ShowPercentClickListener sets to "100 %", reaching the
 * player through that listener's show field.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class HideLabelRunnable implements Runnable {
    public final ShowPercentClickListener holder;

    public HideLabelRunnable(ShowPercentClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Runs one second after ShowPercentClickListener shows the label.
        VideoShow.getScreenSizeText(holder.show).setVisibility(View.GONE);
    }
}
