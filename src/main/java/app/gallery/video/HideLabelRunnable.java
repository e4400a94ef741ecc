package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class HideLabelRunnable implements Runnable {
    public final ShowPercentClickListener holder;

    public HideLabelRunnable(ShowPercentClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // 8 is View.GONE. Runs one second after ShowPercentClickListener shows the label.
        VideoShow.getScreenSizeText(holder.show).setVisibility(8);
    }
}
