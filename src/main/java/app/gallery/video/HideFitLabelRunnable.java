/*
 * Hides the "FIT TO SCREEN" size label, and FitScreenClickListener posts it on that label with a
 * 1000 ms delay after showing it.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideFitLabelRunnable implements Runnable {
    public final FitScreenClickListener holder;

    public HideFitLabelRunnable(FitScreenClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        VideoShowTmp.getScreenSizeText(holder.show).setVisibility(View.GONE);
    }
}
