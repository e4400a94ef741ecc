/*
 * Click handler that runs the main activity's storage permission check, then closes the activity's
 * current dialog.
 */
package app.media.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_MainActivity;

public final class DismissDialogClickListener implements View.OnClickListener
{
    public final Max_Player_MainActivity activity;

    public final void onClick(View it)
    {
        Dialog vc;
        this.activity.hasStoragePermissions();

        vc = this.activity.getDialog();
        // The dialog must exist at click time; a null dialog throws a null-pointer exception after
        // the permission check has already run.
        if (vc != null)
        {
            vc.dismiss();
        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

    }

    public DismissDialogClickListener(Max_Player_MainActivity activity) {
        this.activity = activity;
    }
}
