/*
 * Switches the VideoShowTmp player to the cropped layout through resizeVideoMargin50 and flashes a
 * "CROP" label for one second through HideCropLabelRunnable. Of the three size icons, it leaves
 * only the full-screen icon visible.
 */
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
        VideoShowTmp.getScreenSizeText(show).setVisibility(View.VISIBLE);
        VideoShowTmp.getScreenSizeText(show).setText("CROP");
        VideoShowTmp.getScreenSizeText(show).postDelayed(new HideCropLabelRunnable(this), 1000);
        show.resizeVideoMargin50();
        show.cropImage.setVisibility(View.GONE);
        show.hundredImage.setVisibility(View.GONE);
        show.fullScreenImage.setVisibility(View.VISIBLE);
    }
}
