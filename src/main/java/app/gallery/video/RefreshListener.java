/*
 * Reloads the video list on a pull-to-refresh through GetAllVideoActivity.refreshVideos, then
 * turns the spinner off as soon as that call returns.
 */
package app.gallery.video;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GetAllVideoActivity activity;

    public RefreshListener(GetAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        GetAllVideoActivity.refreshVideos(activity);
        activity.swipeLayout.setRefreshing(false);
    }
}
