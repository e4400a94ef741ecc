/*
 * Switches the VideoShowTmp player to full-screen sizing through resizeVideoFullScreen and flashes
 * "FIT TO SCREEN" for one second through HideFitLabelRunnable. It leaves only the crop icon
 * visible, the reverse of CropClickListener.
 */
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
        VideoShowTmp.getScreenSizeText(show).setVisibility(View.VISIBLE);
        VideoShowTmp.getScreenSizeText(show).setText("FIT TO SCREEN");
        VideoShowTmp.getScreenSizeText(show).postDelayed(new HideFitLabelRunnable(this), 1000);
        show.resizeVideoFullScreen();
        show.fullScreenImage.setVisibility(View.GONE);
        show.hundredImage.setVisibility(View.GONE);
        show.cropImage.setVisibility(View.VISIBLE);
    }
}
