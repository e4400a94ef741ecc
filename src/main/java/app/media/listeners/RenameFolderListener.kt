/*
 * Renames a folder on disk from the text in a rename dialog, then moves the in-memory folder and
 * its files to the new path and asks the media scanner to rescan the old and new paths. Bad input
 * sets an error on the EditText, and waitingUnDismiss decides whether the dialog closes at the
 * end. The files are fetched from the adapter before the folder's name changes.
 */
package app.media.listeners

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.model.FileInfo
import app.model.FolderItem
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity
import java.io.File

class RenameFolderListener(
    private val activity: Max_Player_FolderListActivity,
    private val dialogView: EditText,
    private val dataPath: String,
    private val folder: FolderItem,
    private val position: Int,
    private val renameDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        var waitingUnDismiss = true
        val files = activity.folderAdapter.filesOf(this.folder)
        // Trimming with it <= ' ' strips spaces and control characters, so "  Trips " becomes
        // "Trips" and an all-space entry counts as empty.
        val newName = dialogView.text.toString().trim { it <= ' ' }
        val folder = File(dataPath, this.folder.displayName)
        folder.setWritable(true)
        val renamedFolder = File(dataPath, newName)

        if (newName.isEmpty()) {
            dialogView.error = "Invalid input"
            waitingUnDismiss = false
        } else if (newName != this.folder.displayName) {
            if (renamedFolder.exists()) {
                dialogView.error = "File name already exists"
                waitingUnDismiss = false
            } else
                if (folder.renameTo(renamedFolder)) {
                    activity.selectedIndex = activity.folderListView.firstVisiblePosition
                    // In order to update gallery we have to refresh folder and file via scanning them.(Depends to view)
                    activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(folder)))
                    activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(renamedFolder)))

                    // rename Folder Item
                    this.folder.path = "$dataPath/$newName"
                    Log.e("folderinfolder",newName)
                    this.folder.displayName = newName

                    for (item in files as ArrayList<*>) {
                        val mediaFile = item as FileInfo
                        // rename video
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(mediaFile.filePath)))
                        // Each path is rebuilt from the new folder path and the file's own
                        // fileName; dataPath /sdcard with the name Trips gives
                        // /sdcard/Trips/clip.mp4.
                        mediaFile.filePath = this.folder.path + "/" + mediaFile.fileName
                        mediaFile.folderPath = this.folder.path!!
                        mediaFile.title = newName
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(mediaFile.filePath)))
                    }

                    activity.folderAdapter.notifyDataSetChanged()
                    Toast.makeText(activity, "Renamed folder to: $newName", Toast.LENGTH_SHORT).show()
                } else {
                    dialogView.error = "Invalid format"
                    waitingUnDismiss = false
                }
        }

        if (waitingUnDismiss) {
            renameDialog.dismiss()
        }
    }
}
