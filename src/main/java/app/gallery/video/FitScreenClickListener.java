package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class FitScreenClickListener implements View.OnClickListener {
    public final VideoShowTmp show;

    public FitScreenClickListener(VideoShowTmp show) {
        this.show = show;
    }

    @Override
    public void onClick(View view) {
        // Shows "FIT TO SCREEN" for 1000 ms, resizes to full screen, and leaves only the crop icon
        // visible.
        VideoShowTmp.getScreenSizeText(show).setVisibility(0);
        VideoShowTmp.getScreenSizeText(show).setText("FIT TO SCREEN");
        VideoShowTmp.getScreenSizeText(show).postDelayed(new HideFitLabelRunnable(this), 1000);
        show.resizeVideoFullScreen();
        show.fullScreenImage.setVisibility(8);
        show.hundredImage.setVisibility(8);
        show.cropImage.setVisibility(0);
    }
}
