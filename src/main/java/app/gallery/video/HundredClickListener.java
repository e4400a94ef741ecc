/*
 * Click handler that switches VideoShowTmp to its 100 % sizing. It flashes a "100 %" label for one
 * second, resizes the video margins, and changes which size icons are visible.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class HundredClickListener implements View.OnClickListener {
    public final VideoShowTmp videoShowTmp;

    @Override
    public void onClick(View view) {
        VideoShowTmp.getScreenSizeText(this.videoShowTmp).setVisibility(View.VISIBLE);
        VideoShowTmp.getScreenSizeText(this.videoShowTmp).setText("100 %");
        // The hide task is posted on the label view itself, so it runs on that view's UI thread
        // after about 1000 ms.
        VideoShowTmp.getScreenSizeText(this.videoShowTmp).postDelayed(new HidePercentTask(this), 1000L);
        this.videoShowTmp.resizeVideoMargin100();
        // Crop and full-screen icons are hidden and the hundred icon is shown, so only the current
        // mode's icon is visible.
        this.videoShowTmp.cropImage.setVisibility(View.GONE);
        this.videoShowTmp.fullScreenImage.setVisibility(View.GONE);
        this.videoShowTmp.hundredImage.setVisibility(View.VISIBLE);
    }

    public HundredClickListener(VideoShowTmp tmp) {
        this.videoShowTmp = tmp;
    }
}
