package app.media.listeners

import android.content.DialogInterface
import android.provider.MediaStore
import android.widget.Toast
import app.model.FileInfo
import app.model.FolderItem
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity

class DeleteFolderListener(
    private val activity: Max_Player_FolderListActivity,
    private val position: Int,
    private val folder: FolderItem
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        var result = 0
        // Saved so the list can return to the same row after it refreshes.
        activity.scrollPosition = activity.folderListView.firstVisiblePosition

        for (mediaFile in activity.mediaFolders[position] as ArrayList<*>) {
            val videoData = mediaFile as FileInfo
            // Deletes each file's MediaStore row by path; result keeps only the latest call's
            // count.
            result = activity.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?",
                arrayOf(videoData.filePath!!)
            )

        }

        if (result > 0) {
            // Both lists share positions, so each loses the same index.
            activity.mediaFolders.removeAt(position)
            activity.folders!!.removeAt(position)
            activity.folderAdapter.notifyDataSetChanged()
            Toast.makeText(activity, "Deleted All ${activity.mediaType} in: ${folder.displayName}", Toast.LENGTH_SHORT).show()
        }

        dialog.dismiss()
    }
}
