package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Hides the seek hint shown by SwipeGestureListener. 8 is View.GONE.
 */
public class HideSeekHintTask implements Runnable {
    public final SwipeGestureListener gestureListener;

    @Override
    public void run() {
        VideoShow.getScreenSizeText(this.gestureListener.videoShow).setVisibility(8);
    }

    public HideSeekHintTask(SwipeGestureListener listener) {
        this.gestureListener = listener;
    }
}
