/*
 * Dialog button handler for renaming. It hides the keyboard, then renames the current album to the
 * entered text, or shows a "nothing changed" message when the field is empty.
 */
package app.listener;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.SingleMediaActivity;

import app.media.model.MessageUtil;

public class RenameDialogClickListener implements DialogInterface.OnClickListener {
    public final SingleMediaActivity activity;
    public final EditText editText;

    public RenameDialogClickListener(SingleMediaActivity activity, EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.hideKeyboard();
        // Only an empty field is rejected. Text made of spaces alone is passed to rename as it is.
        if(editText.length() != 0)
            activity.getAlbum().rename(activity.getApplicationContext(), editText.getText().toString());
        else
            MessageUtil.showMessage(activity.getApplicationContext(), activity.getString(R.string.nothing_changed));
    }
}
