/*
 * Background delete task whose mode follows the main screen state. In album view it deletes each
 * album queued in albumsToDelete. In media view with a selection it deletes each selected item,
 * and without a selection it deletes the whole current album. doInBackground returns a Boolean
 * that is false if a delete failed. onPostExecute uses that result to refresh the adapters or show
 * an error, and in every case it updates the menu and counts and stops the spinner started in
 * onPreExecute.
 */
package app.listener;

import android.content.Context;
import android.os.AsyncTask;

import com.lanbetec.galleryapp.activity.MainActivity;

import java.util.Iterator;

import app.media.Album;
import app.media.AlbumCollection;
import app.media.MediaItem;

public class MediaRefreshTask extends AsyncTask {
    public final MainActivity activity;

    @Override
    public void onPreExecute() {
        MainActivity.getSwipeRefresh(activity).setRefreshing(true);
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        String[] strArr = (String[]) objects;
        boolean z;
        // Starts true and is only cleared by a failed delete, so one failure marks the whole run
        // as failed while the remaining deletes still proceed.
        boolean z2 = true;
        if (!MainActivity.isShowingAlbums(activity)) {
            if (!MainActivity.isSelectionMode(activity)) {
                // Whole-album delete: the result is returned at once, and the display items are
                // cleared whether or not the delete succeeded.
                z2 = activity.getAlbumCollection().deleteAlbum(activity.getAlbum(), activity.getApplicationContext());
                activity.getAlbum().getDisplayItems().clear();
                return Boolean.valueOf(z2);
            }
            Album album = activity.getAlbum();
            Context applicationContext = activity.getApplicationContext();
            // Iterates selectedItems while removing entries from items, a separate list.
            // selectedItems itself is left as it is here.
            for (MediaItem mediaItem : album.selectedItems) {
                if (album.deleteItem(applicationContext, mediaItem)) {
                    album.items.remove(mediaItem);
                } else {
                    z2 = false;
                }
            }
            // Reloads and recounts only when every delete succeeded. After a partial failure,
            // items keeps the removals but itemCount is not updated.
            if (z2) {
                album.reload();
                album.itemCount = album.items.size();
            }
            z = z2;
        } else {
            AlbumCollection albumCollection = activity.getAlbumCollection();
            MainActivity mainActivity = activity;
            Iterator<Album> it = albumCollection.albumsToDelete.iterator();
            while (it.hasNext()) {
                Album next = it.next();
                // The position is found before the delete and used afterward to remove that entry
                // from albums by index.
                int indexOf = albumCollection.albums.indexOf(next);
                if (albumCollection.deleteAlbum(next, mainActivity)) {
                    albumCollection.albums.remove(indexOf);
                } else {
                    z2 = false;
                }
            }
            z = z2;
        }
        return Boolean.valueOf(z);
    }

    @Override
    public void onPostExecute(Object obj) {
        if (((Boolean) obj).booleanValue()) {

            if (!MainActivity.isShowingAlbums(activity)) {
                // If the album is now empty, the collection is cleared, the album adapter is
                // refreshed and the empty state is updated. Otherwise the media adapter gets the
                // remaining display items.
                if(activity.getAlbum().getDisplayItems().size() == 0){
                    activity.getAlbumCollection().clear();
                    MainActivity.getAlbumAdapter(activity).notifyDataSetChanged();
                    MainActivity.updateEmptyState(activity);
                }
                else
                    MainActivity.getMediaAdapter(activity).updateItems(activity.getAlbum().getDisplayItems());
            } else {
                activity.getAlbumCollection().reload();
                MainActivity.getAlbumAdapter(activity).notifyDataSetChanged();
            }
        } else {
            // On any failed delete the error is shown and no adapter is refreshed.
            MainActivity.showError(activity);
        }
        activity.invalidateOptionsMenu();
        MainActivity.updateCounts(activity);
        MainActivity.getSwipeRefresh(activity).setRefreshing(false);
    }


    public MediaRefreshTask(MainActivity activity){
        this.activity=activity;
    }
}
