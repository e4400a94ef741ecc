/*
 * Runnable that SwipeGestureListener posts one second after showing a "+" or "-" seek hint. It
 * hides the VideoShow screen-size text view.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the seek hint shown by SwipeGestureListener.
 */
public class HideSeekHintTask implements Runnable {
    public final SwipeGestureListener gestureListener;

    @Override
    public void run() {
        // The hint lives in the same view that VideoShow.getScreenSizeText returns for other
        // labels.
        VideoShow.getScreenSizeText(this.gestureListener.videoShow).setVisibility(View.GONE);
    }

    public HideSeekHintTask(SwipeGestureListener listener) {
        this.gestureListener = listener;
    }
}
