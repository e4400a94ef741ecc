/*
 * Handles a pick in the audio track dialog. The picked row index is saved on the video activity
 * through VideoShow.setAudioTrackIndex, and the music stream is muted or unmuted to match. The
 * activity is reached through the owning AudioTrackClickListener and its SettingsClickListener.
 */
package app.gallery.video;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class AudioTrackChoiceListener
  implements DialogInterface.OnClickListener
{
  public final AudioTrackClickListener owner;
  public final CharSequence[] choices;
  
  public AudioTrackChoiceListener(AudioTrackClickListener owner, CharSequence[] choices)
  {
    this.owner = owner;
    this.choices = choices;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    AudioManager audioManager;
    boolean mute;
    // The branch is chosen by the row's label text. "Enabled" (row 0) unmutes, and any other
    // label, such as "Disable" at row 1, mutes.
    if (choices[which].equals("Enabled"))
    {
      VideoShow.setAudioTrackIndex(owner.owner.activity, which);
      audioManager = (AudioManager)owner.owner.activity.getSystemService(Context.AUDIO_SERVICE);
      mute = false;
    }
    else
    {
      VideoShow.setAudioTrackIndex(owner.owner.activity, which);
      audioManager = (AudioManager)owner.owner.activity.getSystemService(Context.AUDIO_SERVICE);
      mute = true;
    }
    // The chosen index is stored before muting in both branches.
    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
    // Closing the dialog here lets a single tap both choose a track and dismiss the list.
    dialog.dismiss();
  }
}
