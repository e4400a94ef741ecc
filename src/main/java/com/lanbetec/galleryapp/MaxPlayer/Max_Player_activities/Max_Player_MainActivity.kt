/*
 * Asks for storage read and write access when the screen opens and, once access is held, opens the
 * video folder list after a short delay. onCreate calls hasStoragePermissions, which either
 * schedules navigation at once or requests both permissions. The platform then answers in
 * onRequestPermissionsResult, which for each permission shows an explanation dialog, schedules
 * navigation, or shows a denial dialog that closes the screen. scheduleNavigation keeps a flag, so
 * the several paths that reach it post the runnable only once.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.media.listeners.DismissDialogClickListener
import app.media.listeners.OpenVideoFoldersRunnable
import com.lanbetec.galleryapp.R

class Max_Player_MainActivity : AppCompatActivity() {

    /**
     * Replaced on every permission result, so it refers only to the dialog of the latest answer.
     */
    var dialog: Dialog? = null
    private var navigationScheduled = false
    /**
     * The request code is not checked. Each permission in the answer is handled in turn by one of
     * three branches.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        dialog = Dialog(this@Max_Player_MainActivity)
        for (permission in permissions) {
            // True when the user refused but can still be asked again, so the explanation dialog
            // is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this@Max_Player_MainActivity, permission)) {
                dialog!!.setContentView(R.layout.permission_dialog)
                val button = dialog!!.findViewById<Button>(R.id.ok)
                button.setOnClickListener(DismissDialogClickListener(this))
                dialog!!.window!!.attributes.windowAnimations = R.style.animation
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.show()
            } else if (ContextCompat.checkSelfPermission(this@Max_Player_MainActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                Log.e("alloweddana", permission)
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog!!.dismiss()
                scheduleNavigation()
            } else {
                // Refused and no longer askable: the button on this dialog ends the activity.
                var denyDialog: Dialog? = Dialog(this@Max_Player_MainActivity)
                denyDialog!!.setContentView(R.layout.permission_dialog_deny)
                val ok_1 = denyDialog!!.findViewById<Button>(R.id.ok1)
                ok_1.setOnClickListener {
                    denyDialog!!.dismiss()
                    finish()
                }
                denyDialog!!.window!!.attributes.windowAnimations = R.style.animation
                denyDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                denyDialog!!.show()
            }
        }
    }

    fun scheduleNavigation() {
        // Reached from onCreate and once per granted permission: the folder list opens only once.
        if (navigationScheduled) return
        navigationScheduled = true
        try {
            // Handler() binds to the calling thread's looper; called on the main thread, the
            // runnable runs there 1500 ms later.
            android.os.Handler().postDelayed(OpenVideoFoldersRunnable(this), 1500)
        } catch (ex: Exception) {
            Log.e("danaexceptiion", ex.toString())
        }

    }

    fun hasStoragePermissions(): Boolean {
        // Below M storage is granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            scheduleNavigation()
            return true
        }

        // Both permissions must be granted. If either is missing, both are requested together
        // under code 1, and the answer arrives in onRequestPermissionsResult.
        return if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("yespermissioncheck", "yes")
            scheduleNavigation()
            true
        } else {
            Log.e("yespermissionelse", "yes")
            val strings = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(this@Max_Player_MainActivity, strings, 1)
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_max_palyer_main)
        // When this is true, hasStoragePermissions has already scheduled navigation, so this call
        // returns at the flag.
        if (hasStoragePermissions()) {
            scheduleNavigation()
        }
    }

}
