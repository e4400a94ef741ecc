/*
 * Long-press handler for the media grid. Outside selection mode it selects the pressed item and
 * turns selection mode on. Inside selection mode it extends the selection as a range between the
 * pressed item and an anchor taken from the items already selected. In both cases it updates the
 * counts and the options menu, and consumes the event.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import app.media.Album;
import app.media.MediaItem;

public class PhotoLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    @Override
    public boolean onLongClick(View v) {
        // The MediaItem is read from the tag on the view's photo_path child, so the adapter must
        // set it there.
        MediaItem item = (MediaItem) v.findViewById(R.id.photo_path).getTag();
        if (MainActivity.isSelectionMode(activity)) {
            Album album = activity.getAlbum();
            int position = activity.getAlbum().items.indexOf(item);
            RecyclerView.Adapter adapter = MainActivity.getMediaAdapter(activity);
            // last selected index not after the pressed item, or the first selected one
            int itemIndex = -1;
            // Walks selectedItems in stored order and stops at the first index past the pressed
            // one. For example, with 2 and 7 selected, pressing 5 gives anchor 2 and range 2..5.
            // Pressing 1 gives anchor 2 and range 1..2.
            for (MediaItem item2 : album.selectedItems) {
                int index = album.items.indexOf(item2);
                if (itemIndex == -1) {
                    itemIndex = index;
                }
                if (index > position) {
                    break;
                }
                itemIndex = index;
            }
            if (itemIndex != -1) {
                int min = Math.min(position, itemIndex);
                int max = Math.max(position, itemIndex);
                for (int i = min; i <= max; i++) {
                    // Skips null slots and items already selected, so no item is added to
                    // selectedItems twice.
                    if (!(album.items.get(i)==null || album.items.get(i).selected)) {
                        album.items.get(i).selected = true;
                        album.selectedItems.add(album.items.get(i));
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            item.selected = true;
            activity.getAlbum().selectedItems.add(item);
            MainActivity.getMediaAdapter(activity).notifyItemChanged(activity.getAlbum().getItemIndex(item));
            MainActivity.setSelectionMode(activity, true);
        }
        MainActivity.updateCounts(activity);
        activity.invalidateOptionsMenu();
        return true;
    }


    public PhotoLongClickListener(MainActivity activity){
       this.activity = activity;
    }
}
