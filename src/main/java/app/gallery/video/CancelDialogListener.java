/*
 * Cancels the dialog its button belongs to, and PropertiesClickListener uses it for the Ok button.
 */
package app.gallery.video;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(PropertiesClickListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
