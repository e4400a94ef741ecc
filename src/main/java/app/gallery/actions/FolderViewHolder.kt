/*
 * Looks up a folder row's name text, count text, menu button and thumbnail once from the inflated
 * view, casting each to its widget type, so a layout lacking any of these ids fails when the
 * holder is built.
 */
package app.gallery.actions

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lanbetec.galleryapp.R

class FolderViewHolder(view: View){
    var folderName: TextView = view.findViewById<View>(R.id.folder_name) as TextView
    var videoCount: TextView = view.findViewById<View>(R.id.no_of_videos) as TextView
    var menuButton: ImageView = view.findViewById<View>(R.id.folder_menu) as ImageView
    var thumbnail: ImageView = view.findViewById<View>(R.id.icon) as ImageView

    init {
        val layout = view.findViewById<View>(R.id.main_folder) as RelativeLayout
    }

}
