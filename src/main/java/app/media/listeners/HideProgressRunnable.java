/*
 * Sets a progress bar and an image view to GONE together when run, so both vanish in the same
 * step; it must run on the UI thread that owns the views.
 */
package app.media.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class HideProgressRunnable implements Runnable {
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public HideProgressRunnable(ProgressBar progressBar, ImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // GONE, so both views hide and free their layout space.
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
    }
}
