package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideBrightnessSeekBarRunnable implements Runnable {

    public final VideoShowTmp owner;

    public HideBrightnessSeekBarRunnable(VideoShowTmp owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // GONE, so the overlay view is hidden and takes no layout space.
        VideoShowTmp.getBrightnessSeekBar(owner).setVisibility(View.GONE);
    }
}
