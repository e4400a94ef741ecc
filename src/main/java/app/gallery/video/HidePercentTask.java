/*
 * Runnable posted one second after HundredClickListener shows its label. It hides that same
 * screen-size text view again.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

/**
 * Hides the "100 %" label shown by HundredClickListener.
 */
public class HidePercentTask implements Runnable {
    public final HundredClickListener owner;

    @Override
    public void run() {
        // The view is set to GONE rather than INVISIBLE, so it takes no layout space until it is
        // shown again.
        VideoShowTmp.getScreenSizeText(this.owner.videoShowTmp).setVisibility(View.GONE);
    }

    public HidePercentTask(HundredClickListener listener) {
        this.owner = listener;
    }
}
