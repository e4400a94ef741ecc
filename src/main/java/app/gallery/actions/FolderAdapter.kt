/*
 * Binds a list of folders to rows that show a name, a thumbnail and a file count, and opens the
 * delete and rename dialogs for a folder. Each dialog is held in a Ref.ObjectRef that is handed to
 * its button listeners, so they can dismiss the same dialog. The folder list and the per-folder
 * file groups live here and are exposed through getters. The listeners change those lists and then
 * call notifyDataSetChanged. filesOf links a folder to its files by path rather than by index.
 */
package app.gallery.actions

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText

import androidx.core.app.ActivityCompat
import app.dialog.FolderPropertiesDialog
import app.model.FileInfo
import app.model.FolderItem
import com.bumptech.glide.Glide
import com.lanbetec.galleryapp.R
import kotlin.jvm.internal.Ref

/**
 * mediaFiles holds one list of files per folder; a folder's list is found by comparing the first
 * file's folderPath with the folder's path.
 */
class FolderAdapter (private val context: Activity, resource: Int, folders:  ArrayList<FolderItem>, val type: String, private val mediaFiles: ArrayList<ArrayList<FileInfo>>) : ArrayAdapter<FolderItem>(context, resource, folders) {

    private var checkedItems: SparseBooleanArray = SparseBooleanArray()
    /**
     * This is the same list instance given to ArrayAdapter, so removing from it changes what
     * getItem and getCount return.
     */
    private  var mediaFolders: ArrayList<FolderItem>
    /**
     * This word goes into the delete toast, e.g. "Deleted All video in: Movies".
     */
    var mediaKind: String = "video"

        init {
            mediaFolders = folders
        }

    fun showFolderInfo(view: View, mediaFolder: FolderItem, i: Int) {
        val folderPropertiesDialog: FolderPropertiesDialog =
            FolderPropertiesDialog(context, mediaFolder)
    }

    fun showDeleteDialog(mediaFolder: FolderItem, i: Int) {
        // The ref gives the delete and cancel listeners the same dialog instance to dismiss.
        val dialogRef: Ref.ObjectRef<Dialog> = Ref.ObjectRef<Dialog>()
        dialogRef.element = Dialog(context)
        dialogRef.element.setContentView(R.layout.delete_alert)
        val cancel: Button = dialogRef.element.findViewById<View>(R.id.cancel) as Button
        val delete: Button = dialogRef.element.findViewById<View>(R.id.delete) as Button
        delete.setOnClickListener(DeleteFolderListener(this, i, mediaFolder, dialogRef))
        cancel.setOnClickListener(DialogDismissListener(dialogRef))
        dialogRef.element.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogRef.element.show()
    }

    fun showRenameDialog(mediaFolder: FolderItem, i: Int) {
        val folderPath = mediaFolder.path!!
        val rstIndex = folderPath.lastIndexOf("/")
        // Keeps the text before the last '/'; "/sdcard/Movies" gives "/sdcard". A path with no
        // '/' makes substring throw.
        val parentDirPath = folderPath.substring(0, rstIndex)
        val dialogRef: Ref.ObjectRef<Dialog> = Ref.ObjectRef<Dialog>()
        dialogRef.element = Dialog(context)
        dialogRef.element.setContentView(R.layout.rename_alert)
        val cancel: Button = dialogRef.element.findViewById<View>(R.id.cancel1) as Button
        val rename: Button = dialogRef.element.findViewById<View>(R.id.rename) as Button
        // The EditText is held typed as Any, so RenameFolderListener casts it back to read the new
        // name and to set errors.
        val inputRef: Ref.ObjectRef<Any> = Ref.ObjectRef<Any>()
        // The field is prefilled with the current name and the cursor is placed at its end.
        inputRef.element = dialogRef.element.findViewById<View>(R.id.rename_file) as EditText
        (inputRef.element as EditText).setText(mediaFolder.displayName)
        (inputRef.element as EditText).setSelection((inputRef.element as EditText).getText().length)
        rename.setOnClickListener(
            RenameFolderListener(
                this,
                inputRef,
                parentDirPath,
                mediaFolder,
                i,
                dialogRef
            )
        )
        cancel.setOnClickListener(DialogDismissListener(dialogRef))
        dialogRef.element.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogRef.element.show()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        // This local shadows the type property and adds a leading space, so a count of 3 with type
        // "video" shows "3 videos", and a count of 1 shows "1 video".
        var type: String = " " + type

        val main_view: View = LayoutInflater.from(context).inflate(R.layout.max_palyer_folder_list_item, parent, false)
        val myViewHolder = FolderViewHolder(main_view)
        val mediaFolder = getItem(i)

        myViewHolder.folderName?.text = mediaFolder!!.displayName
        if ( mediaFolder!!.sortOrder > 1) {
            type += "s"
        }
        // The folder's name value is used as the image source, and ic_logo is shown until it
        // loads.
        Glide.with(context).load(mediaFolder!!.name).placeholder(R.drawable.ic_logo).into(myViewHolder.thumbnail)
        myViewHolder.videoCount?.text = mediaFolder!!.sortOrder.toString() + "" + type
        // The menu button's listener is built with this adapter, the row position, the holder and
        // the row view.
        myViewHolder.menuButton?.setOnClickListener(
            FolderPopupClickListener(
                this,
                i,
                myViewHolder,
                main_view
            )
        )
        return main_view
    }

    /**
     * Returns true below API 23 or when write permission is already held. Otherwise it starts a
     * permission request with code 1 and returns false; the result arrives later through the
     * activity.
     */
    fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            false
        } else {
            true
        }
    }

    fun getActivity(): Activity {
        return context
    }

    fun getMediaFiles(): ArrayList<ArrayList<FileInfo>> {
        return mediaFiles
    }
    fun getmediaFolders(): ArrayList<FolderItem>{
        return mediaFolders
    }

    /** The files of a folder, matched by path: the folder list may be sorted or filtered. */
    fun filesOf(folder: FolderItem): ArrayList<FileInfo> {
        // Empty groups are skipped, and first throws NoSuchElementException when no group matches
        // the folder's path.
        return mediaFiles.first { it.isNotEmpty() && it[0].folderPath == folder.path }
    }

}
