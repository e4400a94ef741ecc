package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

/**
 * Hides the "100 %" label shown by ShowFullProgressClickListener. 8 is View.GONE.
 */
public class HidePercentTask implements Runnable {
    public final ShowFullProgressClickListener owner;

    @Override
    public void run() {
        VideoShowTmp.getScreenSizeText(this.owner.videoShowTmp).setVisibility(8);
    }

    public HidePercentTask(ShowFullProgressClickListener listener) {
        this.owner = listener;
    }
}
