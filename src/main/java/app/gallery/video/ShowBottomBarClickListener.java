/*
 * Click handler that makes the VideoShow bottom controls visible; it never hides them.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class ShowBottomBarClickListener implements View.OnClickListener {
    public final VideoShow videoShow;

    public ShowBottomBarClickListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void onClick(View view) {
        this.videoShow.bottomLayout.setVisibility(View.VISIBLE);
    }
}
