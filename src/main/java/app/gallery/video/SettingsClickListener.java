/*
 * Opens the settings dialog over VideoShow. It first pauses playback, sets viewMode to 1, posts
 * the progress updater and shows the paused button image. It then builds a translucent, untitled
 * dialog from setting_dialog whose two buttons open the audio track chooser and the file
 * properties box. Each button listener gets this object and the dialog, so it can dismiss the
 * dialog and reach the activity and context.
 */
package app.gallery.video;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.state.SharedState;

import com.lanbetec.galleryapp.AllVideo.VideoShow;
import com.lanbetec.galleryapp.R;

public class SettingsClickListener
  implements View.OnClickListener
{
  public final VideoShow activity;
  public final Context context;
  
  public SettingsClickListener(VideoShow paramVideoShow, Context paramContext)
  {
    activity = paramVideoShow;
    context = paramContext;
  }
  
  @Override
  public void onClick(View paramView)
  {
    SharedState.viewMode = 1;
    activity.videoView.pause();
    activity.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(activity), 1000L);
    activity.playPushButton.setBackground(VideoShow.getActivity(activity).getResources().getDrawable(R.drawable.cricle));
    // The translucent no-title theme keeps the video visible behind the dialog.
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
    // The dialog can be dismissed with back without a choice, and playback stays paused because
    // nothing here restarts it.
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.setting_dialog);
    ((ImageButton)dialog.findViewById(R.id.btnaudio)).setOnClickListener(new AudioTrackClickListener(this, dialog));
    ((ImageButton)dialog.findViewById(R.id.btnpro)).setOnClickListener(new ShowPropertiesClickListener(this, dialog));
    dialog.show();
  }
}
