/*
 * Binds a list of FileEntry items to rows of row_all_video_list_row_new, one row per entry in the
 * order of items. onCreateViewHolder inflates a row and wraps it in VideoRowHolder, and
 * onBindViewHolder fills that holder's two views with a Glide thumbnail and a title.
 */
package app.gallery.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.FileEntry;
import com.bumptech.glide.Glide;
import com.lanbetec.galleryapp.R;

import java.util.ArrayList;

public class AllVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<FileEntry> items;

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoRowHolder videoRowHolder = (VideoRowHolder) viewHolder;
        // Glide loads the entry's name field as the image source and shows ic_logo until it
        // arrives, while the title below uses the path field.
        Glide.with(activity)
                        .load(items.get(i).name)
                        .placeholder(R.drawable.ic_logo)
                .into(videoRowHolder.thumbnail);
        videoRowHolder.title.setText(items.get(i).path);
        // A TextView runs marquee scrolling only while selected, so this lets a long title scroll
        // if the row layout sets marquee ellipsizing.
        videoRowHolder.title.setSelected(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View row = LayoutInflater.from(group.getContext()).inflate(R.layout.row_all_video_list_row_new, group, false);
        return new VideoRowHolder(row);
    }

    public AllVideoAdapter(ArrayList<FileEntry> items, Activity activity) {
        this.items = items;
        this.activity = activity;

    }

    public class VideoRowHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;

        public VideoRowHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.imgIcon);
            this.title = (TextView) itemView.findViewById(R.id.txtTitle);
        }

    }

}
