/*
 * Handles taps on the fit-to-screen option of the VideoShow player. It changes the video sizing
 * and updates the on-screen size label and size icons to match.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

/**
 * Applies resizeVideoToScreen and shows "FIT TO SCREEN" for one second. Only cropImage stays
 * visible as the next option.
 */
public class VideoShowFitScreenClickListener implements android.view.View.OnClickListener {

    public final VideoShow videoShow;

    public VideoShowFitScreenClickListener(VideoShow videoShow) {
        this.videoShow = videoShow;
    }

    @Override
    public void onClick(View view) {
        VideoShow.getScreenSizeText(videoShow).setVisibility(View.VISIBLE);
        VideoShow.getScreenSizeText(videoShow).setText("FIT TO SCREEN");
        // Posted on the label view itself, so the runnable runs on the UI thread about 1000 ms
        // later; it is given this listener.
        VideoShow.getScreenSizeText(videoShow).postDelayed(new FitLabelHideRunnable(this), 1000L);

        videoShow.resizeVideoToScreen();
        // Hiding fullScreenImage and hundredImage before showing cropImage leaves exactly one size
        // icon on screen.
        videoShow.fullScreenImage.setVisibility(View.GONE);
        videoShow.hundredImage.setVisibility(View.GONE);
        videoShow.cropImage.setVisibility(View.VISIBLE);
    }
}
