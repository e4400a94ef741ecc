/*
 * Handles taps on the crop option of the VideoShow player. It changes the video sizing and updates
 * the on-screen size label and size icons to match.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Applies resizeVideoWithMargin and shows "CROP" for one second. Only fullScreenImage stays
 * visible as the next option.
 */
public class VideoShowCropClickListener implements android.view.View.OnClickListener {

    public final VideoShow videoShow;

    public VideoShowCropClickListener(VideoShow videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onClick(View view) {
        VideoShow.getScreenSizeText(videoShow).setVisibility(View.VISIBLE);
        VideoShow.getScreenSizeText(videoShow).setText("CROP");

        // Posted on the label view itself, so the runnable runs on the UI thread about 1000 ms
        // later; it is given this listener.
        VideoShow.getScreenSizeText(videoShow).postDelayed(new CropLabelHideRunnable(this), 1000L);
        videoShow.resizeVideoWithMargin();
        // Hiding cropImage and hundredImage before showing fullScreenImage leaves exactly one size
        // icon on screen.
        videoShow.cropImage.setVisibility(View.GONE);
        videoShow.hundredImage.setVisibility(View.GONE);
        videoShow.fullScreenImage.setVisibility(View.VISIBLE);
    }
}
