/*
 * Shows the per-video popup menu anchored on a row's menu view. On click it takes the video at the
 * stored position and passes it, with the position, to two static VideoListAdapter hooks. It then
 * hands itself and that video to VideoMenuItemListener, and the getters expose the constructor
 * values. The activity cast throws if the adapter's activity is of another type.
 */
package app.gallery.actions

import android.view.View
import android.widget.PopupMenu

import app.model.FileInfo
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoListActivity
import com.lanbetec.galleryapp.R
import kotlin.jvm.internal.Ref

class VideoMenuAdapter (
    private val adapter: VideoListAdapter,
    private val position: Int,
    private val host: VideoListViewHolder,
    private val dialogRef: Ref.ObjectRef<Any>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val info: FileInfo = adapter.getVideoList()[position]
        VideoListAdapter.onItemRenamed(adapter, info)
        VideoListAdapter.onItemDeleted(adapter, position)
        val activity: Max_Player_VideoListActivity =
            adapter.activity as Max_Player_VideoListActivity
        val popupMenu = PopupMenu(activity, host.menuView)
        popupMenu.menuInflater.inflate(R.menu.custom_popupmenu_video, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(VideoMenuItemListener(this, info))
        popupMenu.show()
    }
    fun getAdapter(): VideoListAdapter {
        return adapter
    }

    fun getDialogRef(): Ref.ObjectRef<Any> {
        return dialogRef
    }

    fun getHost(): VideoListViewHolder {
        return host
    }

    fun getPosition(): Int {
        return position
    }
}
