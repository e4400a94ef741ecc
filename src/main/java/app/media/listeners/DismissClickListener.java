/*
 * Closes the given dialog and then calls the activity's static triggerPipMode with the same
 * activity, so the dialog is already dismissed before that call runs when the button is clicked.
 */
package app.media.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final Max_Player_VideoViewActivity activity;
    public final Dialog dialog;

    public DismissClickListener(Max_Player_VideoViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Max_Player_VideoViewActivity.triggerPipMode(activity);
    }
}
