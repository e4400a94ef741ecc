/*
 * Calls the activity's onResume directly whenever the attached dialog is dismissed, whether by a
 * button, back press or code.
 */
package app.media.listeners;

import android.content.DialogInterface;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;

public final class ResumeOnDismissListener implements DialogInterface.OnDismissListener {
    public final Max_Player_VideoViewActivity activity;

    public ResumeOnDismissListener(Max_Player_VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.onResume();
    }
}
