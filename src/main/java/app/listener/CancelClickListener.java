/*
 * Cancel button of TextActivity's text dialog. It holds the activity and the dialog given at
 * construction, and only the dialog is used.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.galleryapp.activity.TextActivity;

public class CancelClickListener implements View.OnClickListener {
    public final TextActivity activity;
    public final Dialog dialog;

    public CancelClickListener(TextActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the text dialog and leaves the preview text unchanged.
        dialog.dismiss();
    }
}
