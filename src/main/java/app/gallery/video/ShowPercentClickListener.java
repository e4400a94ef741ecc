/*
 * Sets the VideoShow player to its 100 % size through resizeVideoView, the VideoShow counterpart
 * of the crop and fit listeners that drive VideoShowTmp. HideLabelRunnable hides the label
 * afterwards, reaching the player through the show field.
 */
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
        // visible.
        VideoShow.getScreenSizeText(show).setVisibility(View.VISIBLE);
        VideoShow.getScreenSizeText(show).setText("100 %");
        VideoShow.getScreenSizeText(show).postDelayed(new HideLabelRunnable(this), 1000L);
        show.resizeVideoView();
        show.cropImage.setVisibility(View.GONE);
        show.fullScreenImage.setVisibility(View.GONE);
        show.hundredImage.setVisibility(View.VISIBLE);
    }
}
