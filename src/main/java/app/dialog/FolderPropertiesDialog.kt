/*
 * Shows a centred, cancellable dialog with a FolderItem's name, its parent path, its formatted
 * duration and size, and its sortOrder value. As in the media dialog, the constructor assigns both
 * lateinit fields before show(), because the first show() runs onCreate, which reads them.
 * MediaMenuFactory formats the duration and the size. The click handler dismisses the dialog for
 * any view id.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.model.FolderItem
import app.menu.MediaMenuFactory
import com.lanbetec.galleryapp.R

class FolderPropertiesDialog : Dialog, View.OnClickListener {
    lateinit var activity: Activity
    lateinit var propertiesModel: FolderItem

    constructor(activity: Activity, propertiesModel: FolderItem) : super(activity) {
        this.activity = activity
        this.propertiesModel = propertiesModel
        show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            else -> {
                dismiss()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_max_palyer_media_folder_properties_dialog)
        findViewById<TextView>(R.id.ok_button).setOnClickListener(this)

        findViewById<TextView>(R.id.dialog_title).text = propertiesModel.displayName
        // path must be non-null and contain '/', or this throws. The text is everything before the
        // last slash, the folder's parent.
        findViewById<TextView>(R.id.file_location).text = propertiesModel.path!!.let { it.substring(0, it.lastIndexOf("/")) }
        findViewById<TextView>(R.id.file_duration).text = MediaMenuFactory.formatDuration(propertiesModel.duration)
        findViewById<TextView>(R.id.file_size).text = MediaMenuFactory.formatFileSize(propertiesModel.size)
        // Prefixing an empty string turns sortOrder into its text form before it reaches the view.
        findViewById<TextView>(R.id.no_of_files).text = "" + propertiesModel.sortOrder

        // Calculate the dimensions
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        // This uses the same sizing as the file dialog. For a 720 px screen, padding is 5760 / 100
        // = 57, so the dialog is 663 px wide.
        val padding = (activity.resources.displayMetrics.widthPixels * 8) / 100
        params.width = (activity.resources.displayMetrics.widthPixels - padding)
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This lets the back key cancel the dialog.
        setCancelable(true)
    }
}
