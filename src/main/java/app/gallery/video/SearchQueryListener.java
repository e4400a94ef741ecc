/*
 * Each query change builds a new list from GetAllVideoActivity.videoItems and installs a new
 * AllVideoAdapter for it on the activity's RecyclerView.
 */
package app.gallery.video;

import android.util.Log;

import androidx.appcompat.widget.SearchView;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;

import java.util.ArrayList;

/**
 * Filters the static video list by a case-insensitive file-name match on every keystroke. Submit
 * returns false, leaving it to the SearchView's default handling.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final GetAllVideoActivity activity;

    public SearchQueryListener(GetAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        ArrayList videoearrayList = new ArrayList<>();
        for (int i = 0; i < GetAllVideoActivity.videoItems.size(); i++) {
            // The match runs over the whole lowercased path, so folder names match too: cam finds
            // /DCIM/Camera/a.mp4.
            String name = GetAllVideoActivity.videoItems.get(i).path.toLowerCase();
            Log.e("newtext1", s);
            // An empty query is contained in every path, so clearing the search shows every video.
            if (name.contains(s.toLowerCase())) {
                Log.e("newtext", s);
                videoearrayList.add(GetAllVideoActivity.videoItems.get(i));
                activity.videoAdapter = new AllVideoAdapter(videoearrayList, activity);
                activity.recyclerView.setAdapter(activity.videoAdapter);
            }
        }

        // Setting the adapter after the loop also covers a query with no matches, which shows an
        // empty list.
        activity.videoAdapter = new AllVideoAdapter(videoearrayList, activity);
        activity.recyclerView.setAdapter(activity.videoAdapter);

        return false;
    }
}
