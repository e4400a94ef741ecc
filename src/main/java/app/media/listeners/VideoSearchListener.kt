/*
 * Filters the activity's videoList by fileName as the user types, matching case-insensitively with
 * the default locale, and swaps in a new VideoListAdapter over the matches. onQueryTextSubmit
 * returns false, so submitting leaves the SearchView's default handling in place.
 */
package app.media.listeners

import androidx.appcompat.widget.SearchView
import app.gallery.actions.VideoListAdapter
import app.model.FileInfo
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoListActivity
import com.lanbetec.galleryapp.R
import java.util.Locale

class VideoSearchListener(private val activity: Max_Player_VideoListActivity) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val list = ArrayList<FileInfo>()
        // An empty query matches every file, so clearing the box lists all videos again.
        for (i in 0 until activity.videoList.size) {
            if (activity.videoList[i].fileName!!.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))) {
                list.add(activity.videoList[i])
            }
        }
        // The adapter wraps the match list, even an empty one.
        activity.videoListAdapter = VideoListAdapter(
            activity,
            R.layout.max_palyer_video_list_item,
            list
        )
        activity.videoListAdapter.notifyDataSetChanged()
        activity.videoListView.adapter = activity.videoListAdapter
        return true
    }
}
