package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideViewRunnable implements Runnable {

    public final VideoShowTmp owner;

    public HideViewRunnable(VideoShowTmp paramns) {
        owner = paramns;
    }

    @Override
    public void run() {
        // 8 is View.GONE, so the overlay view is hidden and takes no layout space.
        VideoShowTmp.getBrightnessSeekBar(owner).setVisibility(8);
    }
}
