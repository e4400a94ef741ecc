/*
 * Holds one row's title, size, duration, thumbnail and menu views, looked up once at inflation so
 * VideoListAdapter can refill them on reuse. Each cast throws if the layout's view has another
 * type.
 */
package app.gallery.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanbetec.galleryapp.R
import com.makeramen.roundedimageview.RoundedImageView

class VideoListViewHolder(view: View, position: Int) {
    val titleView: TextView = view.findViewById<View>(R.id.txtTitle) as TextView
    val sizeView: TextView = view.findViewById<View>(R.id.txtSize) as TextView
    val durationView: TextView = view.findViewById<View>(R.id.txtduration) as TextView
    val thumbnail: RoundedImageView = view.findViewById<View>(R.id.imgIcon) as RoundedImageView
    val menuView: ImageView = view.findViewById<View>(R.id.menu_video) as ImageView
}
