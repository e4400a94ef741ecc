package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class CropClickListener implements View.OnClickListener {
    public final VideoShowTmp show;

    public CropClickListener(VideoShowTmp show) {
        this.show = show;
    }

    @Override
    public void onClick(View view) {
        // Shows "CROP" for 1000 ms, applies the 50-margin layout, and leaves only the full-screen
        // icon visible.
        VideoShowTmp.getScreenSizeText(show).setVisibility(0);
        VideoShowTmp.getScreenSizeText(show).setText("CROP");
        VideoShowTmp.getScreenSizeText(show).postDelayed(new HideCropLabelRunnable(this), 1000);
        show.resizeVideoMargin50();
        show.cropImage.setVisibility(8);
        show.hundredImage.setVisibility(8);
        show.fullScreenImage.setVisibility(0);
    }
}
