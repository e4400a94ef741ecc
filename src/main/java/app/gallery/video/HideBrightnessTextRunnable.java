package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideBrightnessTextRunnable implements Runnable {

    public final VideoShowTmp owner;

    public HideBrightnessTextRunnable(VideoShowTmp owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // GONE, so the overlay bar is hidden and takes no layout space.
        VideoShowTmp.getBrightnessText(owner).setVisibility(View.GONE);
    }
}
