/*
 * Swipe-to-refresh handler. In album view it reloads the album collection and starts an
 * AlbumLoadTask. Otherwise it reloads the current album and starts a MediaLoadTask. Both tasks are
 * created as inner tasks of the activity.
 */
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.galleryapp.activity.MainActivity;

public class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    @Override
    public void onRefresh() {
        if (MainActivity.isShowingAlbums(activity)) {
            activity.getAlbumCollection().reload();
            activity.new AlbumLoadTask(null).execute();
        } else {
            activity.getAlbum().reload();
            activity.new MediaLoadTask(null).execute();
        }
    }

    public MainRefreshListener(MainActivity activity){
        this.activity=activity;
    }
}
