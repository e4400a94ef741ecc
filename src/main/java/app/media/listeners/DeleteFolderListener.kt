/*
 * Deletes a folder's videos through MediaStore when the confirm dialog's button is pressed. The
 * folder leaves the activity's lists only if at least one row went away. The list's first visible
 * position is saved in selectedIndex before anything changes.
 */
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
        activity.selectedIndex = activity.folderListView.firstVisiblePosition

        val files = activity.folderAdapter.filesOf(folder)
        // filesOf must give an ArrayList of FileInfo; the casts throw otherwise, and a null
        // filePath throws at the !! inside the loop.
        for (mediaFile in files as ArrayList<*>) {
            val videoData = mediaFile as FileInfo
            // Deletes each file's MediaStore row by path; result adds up the rows deleted.
            result += activity.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?",
                arrayOf(videoData.filePath!!)
            )

        }

        // If no rows were deleted, for example because none of the paths are in MediaStore, the
        // lists stay as they were and no toast appears, but the dialog still closes.
        if (result > 0) {
            // The folder and its files leave both lists, and the adapter's own (maybe filtered) list.
            activity.folderItems.remove(files)
            activity.mediaFolders!!.remove(folder)
            activity.folderAdapter.remove(folder)
            Toast.makeText(activity, "Deleted All ${activity.folderType} in: ${folder.displayName}", Toast.LENGTH_SHORT).show()
        }

        dialog.dismiss()
    }
}
