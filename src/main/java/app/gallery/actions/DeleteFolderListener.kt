package app.gallery.actions

import android.app.Dialog
import android.view.View
import android.widget.Toast

import app.model.FileInfo
import app.model.FolderItem
import android.provider.MediaStore
import kotlin.jvm.internal.Ref

class DeleteFolderListener(
    private val adapter: FolderAdapter,
    private val position: Int,
    private val folder: FolderItem,
    private val dialogRef: Ref.ObjectRef<Dialog>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The folder's files are found by path; the folder is removed at its position in the
        // adapter's list.
        val files: ArrayList<FileInfo> = adapter.filesOf(folder)
        var count = 0
        for (file in files) {
            // count adds up the rows deleted, so the folder is dropped when any file matched a
            // MediaStore row.
            count += adapter.getActivity().contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", arrayOf(file.filePath!!)
            )
        }
        if (count > 0) {
            adapter.getMediaFiles().remove(files)
            adapter.getmediaFolders().removeAt(position)
            adapter.notifyDataSetChanged()
            Toast.makeText(adapter.getActivity(), "Deleted All "+adapter.mediaKind+" in: " + folder.displayName, Toast.LENGTH_SHORT)
                .show()
        }
        // The dialog closes whether or not anything was deleted.
        dialogRef.element.dismiss()
    }
}
