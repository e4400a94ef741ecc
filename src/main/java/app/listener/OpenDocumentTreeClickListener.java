/*
 * Dialog button handler that launches the system folder picker, with the result expected under the
 * activity's tree request code.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.lanbetec.galleryapp.activity.MainActivity;

public class OpenDocumentTreeClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_OPEN_DOCUMENT_TREE is available only from Lollipop on, so on older devices the
        // click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            activity.startActivityForResult(intent, MainActivity.getTreeRequestCode(activity));
        }
    }

    public OpenDocumentTreeClickListener(MainActivity activity){
        this.activity=activity;
    }
}
