/*
 * Binds each album of the given list into a grid cell with its name, item count, Glide-loaded
 * cover and a selected mark when the album is in the selected list. Both lists are kept as passed
 * in rather than copied, so changes made to them elsewhere show once the cells are rebound. One
 * pair of listeners serves every cell and finds its album through the cell's tag.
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

import java.util.List;

import app.media.Album;

/**
 * Album grid cells (cover, name, count, selected mark) over the collection's live album list;
 * the cell's Album is its view tag.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {
    public final List<Album> albums;
    public final List<Album> selected;
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener longClickListener;

    public AlbumAdapter(List<Album> albums, List<Album> selected, View.OnClickListener clickListener,
                        View.OnLongClickListener longClickListener) {
        this.albums = albums;
        this.selected = selected;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;
        public final TextView selectedMark;

        public Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.album_cover);
            name = view.findViewById(R.id.album_name);
            count = view.findViewById(R.id.album_count);
            selectedMark = view.findViewById(R.id.album_selected);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Album album = albums.get(position);
        holder.name.setText(album.getName());
        holder.count.setText(String.valueOf(album.itemCount));
        // Without a cover no Glide load is started for the cell.
        if (album.getCover() != null) {
            Glide.with(holder.cover).load(album.getCover().path).placeholder(R.drawable.ic_logo).into(holder.cover);
        }
        // Set on each bind because holders are recycled for other positions; the shared listeners
        // read the album from this tag.
        holder.itemView.setTag(album);
        // Selection is read only at bind time, so a change to the selected list shows after the
        // cell is rebound.
        holder.selectedMark.setVisibility(selected.contains(album) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
