/*
 * Filters folders by name as the user types: each folder's displayName is lowercased and kept if
 * it contains the lowercased query. A new adapter over the matches then replaces both the
 * activity's adapter and the list view's. onQueryTextSubmit returns false, which leaves the
 * SearchView's default submit handling in place.
 */
package app.media.listeners

import android.util.Log
import androidx.appcompat.widget.SearchView
import app.gallery.actions.FolderAdapter
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity
import com.lanbetec.galleryapp.R
import app.model.FolderItem
import java.util.Locale

class FolderSearchListener(private val activity: Max_Player_FolderListActivity) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val list = ArrayList<FolderItem>()
        for (folderitem in activity.mediaFolders!!) {
            val name = folderitem.displayName!!.lowercase(Locale.getDefault())
            Log.e("newtext1", name)
            // An empty query is contained in every name, so clearing the box shows every folder
            // again; for example, "cam" matches "Camera" once both are lowercased.
            if (name.contains(newText.lowercase(Locale.getDefault()))) {
                Log.e("newtext",newText);
                list.add(folderitem)
                Log.e("mediafolder",list.toString())
            }
        }
        // The adapter is rebuilt around the match list, even an empty one, still passing every
        // folder's files.
        activity.folderAdapter = FolderAdapter(
            activity,
            R.layout.max_palyer_folder_list_item,
            list,
            activity.folderType,
            activity.folderItems
        )
        activity.folderAdapter.notifyDataSetChanged()

        activity.folderListView.adapter = activity.folderAdapter
        return true
    }
}
