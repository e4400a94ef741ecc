/*
 * Callback run when a media file is removed in the single-item viewer. It drops the path from the
 * album. If nothing is left, it either finishes the activity or clears the album collection. It
 * then refreshes the pager, the toolbar title and the controls.
 */
package app.listener;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.SingleMediaActivity;

import app.callback.ItemRemovalCallback;

public class MediaRemovedListener implements ItemRemovalCallback {
    public final SingleMediaActivity activity;

    public MediaRemovedListener(SingleMediaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMediaRemoved(String path) {
        activity.getAlbum().removeMedia(activity.getApplicationContext(), path);
        if(activity.getAlbum().getDisplayItems().size()== 0) {
            // An emptied album closes a single-item viewer. Otherwise the collection is cleared
            // and the single-item flag is set to false.
            if(SingleMediaActivity.isSingleItem(activity)) {
                activity.finish();
            }
            else {
                activity.getAlbumCollection().clear();
                SingleMediaActivity.setSingleItem(activity, false);
            }
        }
        SingleMediaActivity.getPagerAdapter(activity).notifyDataSetChanged();
        // The title reads like "3 of 10": the pager's zero-based position plus one, then the
        // album's itemCount.
        SingleMediaActivity.getToolbar(activity).setTitle((SingleMediaActivity.getViewPager(activity).getCurrentItem() + 1) + " " + activity.getString(R.string.of) + " " + activity.getAlbum().itemCount);
        SingleMediaActivity.getControls(activity).setExpanded(false, false);
    }
}
