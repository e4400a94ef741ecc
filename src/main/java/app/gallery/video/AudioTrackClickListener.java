/*
 * Opens the audio track chooser from the settings dialog. It closes that dialog, shows a two-row
 * single-choice list, and pre-checks the row stored on the activity; AudioTrackChoiceListener
 * handles the pick.
 */
package app.gallery.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class AudioTrackClickListener
  implements View.OnClickListener
{
  public final SettingsClickListener owner;
  public final Dialog dialog;
  
  public AudioTrackClickListener(SettingsClickListener paramSettingsClickListener, Dialog paramDialog)
  {
    owner = paramSettingsClickListener;
    dialog = paramDialog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    dialog.dismiss();
    CharSequence[] choices = new CharSequence[2];
    choices[0] = "Enabled";
    choices[1] = "Disable";
    AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
    builder.setTitle("audio track");
    // The same array goes to the choice listener, which compares the picked row's label. The -1
    // leaves no row checked until the call below runs.
    builder.setSingleChoiceItems(choices, -1, new AudioTrackChoiceListener(this, choices));
    AlertDialog audioDialog = builder.create();
    audioDialog.show();
    // getListView is used after show(), once the dialog's list exists; a stored index of 0 checks
    // "Enabled" and 1 checks "Disable".
    audioDialog.getListView().setItemChecked(VideoShow.getAudioTrackIndex(owner.activity), true);
  }
}
