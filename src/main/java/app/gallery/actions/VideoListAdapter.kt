/*
 * Binds a list of video FileInfo entries into list rows and runs the per-row actions. getView
 * reuses or inflates a row, keeps its views in a VideoListViewHolder stored as the row's tag,
 * fills in title, size, duration and thumbnail, and attaches a VideoMenuAdapter to the row's menu
 * icon. The delete, rename and properties methods each build a dialog on the hosting activity.
 * getView and the rename path cast that activity to Max_Player_VideoListActivity, so the adapter
 * must be created with one.
 */
package app.gallery.actions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText

import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoListActivity
import com.lanbetec.galleryapp.R
import app.model.FileInfo
import app.model.MediaDetails
import app.menu.MediaMenuFactory
import app.dialog.FilePropertiesDialog
import app.media.listeners.RenameClickListener
import kotlin.jvm.internal.Ref

class VideoListAdapter(
    @JvmField val activity: Activity,
    resource: Int,
    private val videoList: ArrayList<FileInfo>
) : ArrayAdapter<FileInfo>(activity, resource, videoList) {

    private val inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    companion object {
        /**
         * Shared by every instance; getView appends one formatted size each time a row is bound,
         * so binding a row again adds another entry, and nothing here clears the list.
         */
        var sizes = ArrayList<String>()

        @JvmStatic
        fun onItemDeleted(adapter: VideoListAdapter, position: Int) {
        }

        @JvmStatic
        fun onItemRenamed(adapter: VideoListAdapter, videoFile: FileInfo) {
        }
    }

    fun getVideoList(): ArrayList<FileInfo> = videoList

    /**
     * Before M this always returns true. From M on, it returns true only if write access is
     * already granted. Otherwise it starts a request with code 1 and returns false; the user's
     * answer arrives later through the activity's permission callback, not as this return value.
     */
    fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
                return false
            }
        }
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: VideoListViewHolder
        // A null convertView means there is no recycled row, so one is inflated and its holder set
        // as the tag. A recycled row already carries its holder, which avoids repeating the
        // findViewById calls.
        if (convertView == null) {
            view = inflater.inflate(R.layout.max_palyer_video_list_item, parent, false)
            viewHolder = VideoListViewHolder(view, position)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as VideoListViewHolder
        }

        val videoFile = getItem(position)
        Log.e("positionfile", videoFile.toString())

        // Glide loads an image from the file path only when the entry has no thumbnail; otherwise
        // the image view is left as it is.
        if (videoFile.thumbnail == null) {
            Log.e("videopath", videoFile.filePath)
            Glide.with(activity).load(videoFile.filePath).into(viewHolder.thumbnail)
        }

        viewHolder.titleView.text = videoFile.fileName
        viewHolder.titleView.isSelected = true
        viewHolder.sizeView.text = " Size: " + MediaMenuFactory.formatFileSize(videoFile.size)
        sizes.add(MediaMenuFactory.formatFileSize(videoFile.size))
        (activity as Max_Player_VideoListActivity).addVideoPath( MediaMenuFactory.formatFileSize(videoFile.size))
        Log.e("foldersize", MediaMenuFactory.formatFileSize(videoFile.size))
        viewHolder.durationView.text = MediaMenuFactory.formatDuration(videoFile.duration)

        // A new menu listener is built on each bind with the current position, holder and row
        // view, so a recycled row's menu acts on the entry it now shows.
        viewHolder.menuView.setOnClickListener(VideoMenuAdapter(this, position, viewHolder, Ref.ObjectRef<Any>().apply { element = view }))

        return view
    }

    fun showDeleteDialog(videoFile: FileInfo, position: Int) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.delete_alert)

        val no = dialog.findViewById<View>(R.id.cancel) as Button
        val yes = dialog.findViewById<View>(R.id.delete) as Button

        // Both buttons share this one ObjectRef, so either listener closes the same dialog.
        val dialogRef = Ref.ObjectRef<Dialog>().apply { element = dialog }
        yes.setOnClickListener(DeleteVideoClickListener(this, videoFile, position, dialogRef))
        no.setOnClickListener(DialogDismissListener(dialogRef))

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun showRenameDialog(videoFile: FileInfo, position: Int) {
        val dialog = Dialog(activity)

        val fileName = videoFile.fileName!!
        // The extension is cut off, so "my.clip.mp4" is shown as "my.clip"; no dot keeps the name.
        val index = fileName.lastIndexOf('.')
        val name = if (index >= 0) fileName.substring(0, index) else fileName

        dialog.setContentView(R.layout.rename_alert)

        val no = dialog.findViewById<View>(R.id.cancel1) as Button
        val yes = dialog.findViewById<View>(R.id.rename) as Button

        val obj = dialog.findViewById<View>(R.id.rename_file) as EditText
        obj.setText(name)
        // Puts the cursor after the prefilled name, so "my.clip" leaves it after the final "p".
        obj.setSelection(obj.text.length)

        // The listener gets the edit field, the original base name, the position and the dialog,
        // and the cast throws if the activity is not a Max_Player_VideoListActivity.
        yes.setOnClickListener(RenameClickListener(activity as Max_Player_VideoListActivity, obj, videoFile, name, position, dialog))
        no.setOnClickListener(DialogDismissListener(Ref.ObjectRef<Dialog>().apply { element = dialog }))

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun showProperties(anchor: View, videoFile: FileInfo, position: Int) {
        Log.e("propertyyy", "yes")

        val details = MediaDetails()
        val mediaRetriever = MediaMetadataRetriever()

        // Because release sits in finally, the retriever is freed even if setDataSource throws;
        // that exception still propagates and no dialog opens.
        try {
            mediaRetriever.setDataSource(videoFile.filePath)
            // The two extracted values are joined as "A x B"; a missing value becomes the text
            // "null".
            details.genre = mediaRetriever.extractMetadata(18) + " x " + mediaRetriever.extractMetadata(19)
        } finally {
            mediaRetriever.release()
        }

        // The artist, album and title fields carry the file name, path and duration for the
        // properties dialog.
        // (year carries the size and genre the resolution.)
        details.artist = videoFile.fileName!!
        details.album = videoFile.filePath!!
        details.title = MediaMenuFactory.formatDuration(videoFile.duration)
        details.year = MediaMenuFactory.formatFileSize(videoFile.size)

        FilePropertiesDialog(activity, details)
    }
}
