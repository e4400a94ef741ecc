/*
 * Keeps its own list of MediaItems, replaced as a whole by updateItems, and binds each into a
 * photo cell with a Glide thumbnail, a selected mark and a video mark. The item objects are shared
 * with the caller, so flipping an item's selected flag shows once its cell is rebound. One pair of
 * listeners is set on every cell.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbetec.galleryapp.R;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaItem;

/**
 * Photo grid cells. The photo_path view is tagged with its MediaItem (PhotoLongClickListener and
 * the click listener read it); selected items show the check mark.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
    /**
     * updateItems copies entries into this list, so later additions or removals in the caller's
     * list do not reach the adapter until the next update.
     */
    public final List<MediaItem> items = new ArrayList<MediaItem>();
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener longClickListener;

    public MediaAdapter(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    public void updateItems(List<MediaItem> newItems) {
        items.clear();
        items.addAll(newItems);
        // Rebinds every cell, since the new list may differ in any position.
        notifyDataSetChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView selectedMark;
        public final TextView videoMark;

        public Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.photo_path);
            selectedMark = view.findViewById(R.id.photo_selected);
            videoMark = view.findViewById(R.id.photo_video);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaItem item = items.get(position);
        // The tag is on the inner photo view rather than on itemView, where the listeners are set.
        holder.photo.setTag(item);
        Glide.with(holder.photo).load(item.path).placeholder(R.drawable.ic_logo).into(holder.photo);
        // The flag is read from the item at bind time, so toggling it needs a notify call before
        // the mark changes.
        holder.selectedMark.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        // Based on the extension-derived MIME type, so unknown types never show the video mark.
        holder.videoMark.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
