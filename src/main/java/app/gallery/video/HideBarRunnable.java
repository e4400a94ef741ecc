package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HideBarRunnable implements Runnable {

    public final VideoShowTmp owner;

    public HideBarRunnable(VideoShowTmp paramns) {
        owner = paramns;
    }

    @Override
    public void run() {
        // 8 is View.GONE, so the overlay bar is hidden and takes no layout space.
        VideoShowTmp.getBrightnessText(owner).setVisibility(8);
    }
}
