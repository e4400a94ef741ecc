/*
 * Click listener that makes a VideoShow player's header layout and rotate image visible again when
 * its view is tapped.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class ShowHeaderClickListener implements View.OnClickListener {
    public final VideoShow videoShow;

    public ShowHeaderClickListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void onClick(View view) {
        // Only turns the two views on; this listener never hides them.
        this.videoShow.headerLayout.setVisibility(View.VISIBLE);
        this.videoShow.rotateImage.setVisibility(View.VISIBLE);
    }
}
