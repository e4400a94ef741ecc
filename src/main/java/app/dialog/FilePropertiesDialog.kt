/*
 * Shows a centred, cancellable dialog that puts the fields of a MediaDetails record into text
 * views. The constructor stores the activity and the model and then calls show(). On the first
 * show(), Dialog runs onCreate, which reads both lateinit fields, so they must be assigned before
 * show(). Only the OK button is wired to onClick, and a click on any view dismisses the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import app.model.MediaDetails
import com.lanbetec.galleryapp.R

class FilePropertiesDialog : Dialog, View.OnClickListener {
    lateinit var activity : Activity
    lateinit var propertiesModel : MediaDetails

    constructor(a : Activity, propertiesModel : MediaDetails) : super(a) {
        this.activity = a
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

    @SuppressLint("StringFormatInvalid")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because a window feature has to be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_max_palyer__media_file_properties_dialog)
        findViewById<TextView>(R.id.ok_button).setOnClickListener(this)
        // The title is the file name without its extension. This throws if artist is null.
        findViewById<TextView>(R.id.dialog_title).text = propertiesModel.artist!!.substringBeforeLast('.')
        findViewById<TextView>(R.id.file_name).text = propertiesModel.artist
        findViewById<TextView>(R.id.file_location).text = propertiesModel.album
        findViewById<TextView>(R.id.file_duration).text = propertiesModel.title
        findViewById<TextView>(R.id.file_size).text = propertiesModel.year
        findViewById<TextView>(R.id.file_resolution).text = propertiesModel.genre

        // Calculate the dimensions
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        // The width is the screen width minus 8%, using integer division. For 1080 px, padding is
        // 8640 / 100 = 86, so the dialog is 994 px wide.
        val padding = (activity.resources.displayMetrics.widthPixels * 8) / 100
        params.width = (activity.resources.displayMetrics.widthPixels - padding)
        window.attributes = params
        // A transparent window background removes the default frame, so only the inflated layout
        // is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
    }
}
