/*
 * Confirm button of TextActivity's text dialog. It is built with the activity, the dialog's
 * EditText and the dialog itself.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanbetec.galleryapp.activity.TextActivity;

public class OkClickListener implements View.OnClickListener {
    public final TextActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public OkClickListener(TextActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The typed text becomes the preview text, then the dialog closes.
        activity.previewText.setText(editText.getText());
        // dismiss(), unlike cancel(), does not fire the dialog's cancel listener.
        dialog.dismiss();
    }
}
