/*
 * Hides the player's screen-size label; GestureListener posts one of these one second after each
 * seek step it labels.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideGestureTextRunnable implements Runnable {

    public final GestureListener owner;

    public HideGestureTextRunnable(GestureListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoShowTmp.getScreenSizeText(owner.videoShow).setVisibility(View.GONE);
    }
}
