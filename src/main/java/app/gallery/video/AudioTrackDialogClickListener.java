/*
 * Replaces the settings dialog with a single-choice "audio track" dialog listing "Enabled" and
 * "Disable". The settings dialog is dismissed first, the new dialog is built on the VideoShowTmp
 * screen, and AudioTrackDialogChoiceListener handles the pick.
 */
package app.gallery.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class AudioTrackDialogClickListener implements View.OnClickListener {
    public final SettingsDialogClickListener parent;
    public final Dialog dialog;

    public AudioTrackDialogClickListener(SettingsDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        final CharSequence[] choices = {"Enabled", "Disable"};
        AlertDialog.Builder displayBuilder = new AlertDialog.Builder(parent.show);
        displayBuilder.setTitle("audio track");
        // -1 starts with no item checked, and the stored index is applied after show() below.
        displayBuilder.setSingleChoiceItems(choices, -1, new AudioTrackDialogChoiceListener(this, choices));
        AlertDialog disableDisplay = displayBuilder.create();
        disableDisplay.show();
        // Re-checks the index AudioTrackDialogChoiceListener last stored, so reopening reflects the
        // previous choice.
        disableDisplay.getListView().setItemChecked(VideoShowTmp.getAudioTrackIndex(parent.show), true);
    }
}
