package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class ShowPercentClickListener implements View.OnClickListener {
    public final VideoShow show;

    public ShowPercentClickListener(VideoShow show) {
        this.show = show;
    }

    @Override
    public void onClick(View view) {
        // Shows "100 %" for one second, resizes the video, and leaves only the hundred icon
        // visible (0 VISIBLE, 8 GONE).
        VideoShow.getScreenSizeText(show).setVisibility(0);
        VideoShow.getScreenSizeText(show).setText("100 %");
        VideoShow.getScreenSizeText(show).postDelayed(new HideLabelRunnable(this), 1000L);
        show.resizeVideoView();
        show.cropImage.setVisibility(8);
        show.fullScreenImage.setVisibility(8);
        show.hundredImage.setVisibility(0);
    }
}
