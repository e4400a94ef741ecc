/*
 * Renames a folder on disk from the text in the rename dialog, then brings the model and the media
 * index in line with the new path. The input is trimmed and checked first. On an empty name, a
 * name already taken or a failed rename, an error is set on the EditText and the dialog stays
 * open. On success the folder and each of its files get new paths. Media scans are requested for
 * the old and new locations before the adapter is refreshed.
 */
package app.gallery.actions

import android.app.Dialog
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast

import app.model.FolderItem
import kotlin.jvm.internal.Ref

import java.io.File

class RenameFolderListener(
    private val adapter: FolderAdapter,
    private val inputRef: Ref.ObjectRef<Any>,
    private val parentPath: String,
    private val folder: FolderItem,
    private val position: Int,
    private val dialogRef: Ref.ObjectRef<Dialog>
) : View.OnClickListener {
    override fun onClick(view: View) {
        var shouldDismiss = true
        // The files are fetched before the folder's path changes, because filesOf matches them by
        // the old path.
        val files = adapter.filesOf(folder)
        var newName = (inputRef.element as EditText).text.toString()
        // strip leading and trailing whitespace
        var start = 0
        var end = newName.length - 1
        var startDone = false
        // Strips chars up to ' ' from both ends, as String.trim does: "  Trip " gives start 2 and
        // end 5, so "Trip". Empty or all-blank input ends with start past end and gives "".
        while (start <= end) {
            val spaceCheck = if (!startDone) newName.get(start) else newName.get(end)
            val isSpace = spaceCheck <= ' '
            if (startDone) {
                if (!isSpace) break
                end--
            } else if (isSpace) {
                start++
            } else {
                startDone = true
            }
        }
        newName = newName.subSequence(start, end + 1).toString()
        // The old folder is rebuilt from parentPath and displayName, not from folder.path.
        val oldFolder = File(parentPath, folder.displayName)
        oldFolder.setWritable(true)
        val newFolder = File(parentPath, newName)
        Log.e("ffffrom", oldFolder.toString() + "")
        Log.e("tooofr", newFolder.toString() + "")
        if (newName.length == 0) {
            (inputRef.element as EditText).setError("Invalid input")
            shouldDismiss = false
        } else if (newName != folder.displayName) {
            if (newFolder.exists()) {
                (inputRef.element as EditText).setError("File name already exists")
                shouldDismiss = false
            } else if (oldFolder.renameTo(newFolder)) {
                System.gc()
                adapter.getActivity().sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(oldFolder)
                    )
                )
                adapter.getActivity().sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(newFolder)
                    )
                )
                folder.setPath("$parentPath/$newName")
                Log.e("mediapthhd", parentPath)
                Log.e("mediapthhf", newName)
                Log.e("mediapthh", "$parentPath/$newName")
                folder.displayName = newName
                // Each file is scanned at its old path first. Its path, folderPath and title are
                // then rewritten under the new folder, and it is scanned again. folderPath must
                // equal the new folder.path, or filesOf no longer finds this group.
                for (file in files) {
                    Log.e("kemomediapathbfore", Uri.parse(file.filePath).toString() + "")
                    adapter.getActivity().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(file.filePath)
                        )
                    )
                    MediaScannerConnection.scanFile(
                        adapter.getActivity(),
                        arrayOf(file.filePath.toString()),
                        null
                    ) { path, uri -> Log.e("Fileadded", "$path added") }
                    Log.e("kemomediapathafter", file.filePath)
                    file.setPath(folder.path + "/" + file.fileName)
                    Log.e("mediapathh", folder.path + "/" + file.fileName)
                    file.folderPath = folder.path!!
                    Log.e("mediapathh1", file.folderPath)
                    file.title = newName
                    Log.e("mediapathh1", newName)
                    MediaScannerConnection.scanFile(
                        adapter.getActivity(),
                        arrayOf(file.filePath.toString()),
                        null
                    ) { path, uri -> Log.e("Filescanned", "$path scanned") }
                    adapter.getActivity().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(file.filePath)
                        )
                    )
                    adapter.notifyDataSetChanged()
                }
                adapter.notifyDataSetChanged()
                Toast.makeText(adapter.getActivity(), "Renamed folder to: $newName", Toast.LENGTH_SHORT)
                    .show()
            } else {
                (inputRef.element as EditText).setError("Invalid format")
                shouldDismiss = false
            }
        }
        if (shouldDismiss) {
            dialogRef.element.dismiss()
        }
    }
}
