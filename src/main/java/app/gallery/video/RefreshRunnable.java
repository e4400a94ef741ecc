/*
 * Stops the swipe-to-refresh spinner on the video list activity, then reloads its videos through
 * refreshVideos.
 */
package app.gallery.video;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;

public class RefreshRunnable implements Runnable {
    public final GetAllVideoActivity activity;

    public RefreshRunnable(GetAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeLayout.setRefreshing(false);
        GetAllVideoActivity.refreshVideos(activity);
    }
}
