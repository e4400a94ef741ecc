package app.gallery.video;

import android.content.DialogInterface;
import android.media.AudioManager;

import com.lanbetec.galleryapp.AllVideo.VideoShow;

public class AudioTrackChoiceListener
  implements DialogInterface.OnClickListener
{
  public final AudioTrackClickListener owner;
  public final CharSequence[] choices;
  
  public AudioTrackChoiceListener(AudioTrackClickListener paramAudioTrackClickListener, CharSequence[] paramArrayOfCharSequence)
  {
    owner = paramAudioTrackClickListener;
    choices = paramArrayOfCharSequence;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    AudioManager localAudioManager;
    boolean bool;
    // Must match the "Enabled" label built in AudioTrackClickListener. Choosing it unmutes; any
    // other choice mutes.
    if (choices[paramInt].equals("Enabled"))
    {
      VideoShow.setAudioTrackIndex(owner.owner.activity, paramInt);
      localAudioManager = (AudioManager)owner.owner.activity.getSystemService("audio");
      bool = false;
    }
    else
    {
      VideoShow.setAudioTrackIndex(owner.owner.activity, paramInt);
      localAudioManager = (AudioManager)owner.owner.activity.getSystemService("audio");
      bool = true;
    }
    // 3 is AudioManager.STREAM_MUSIC. The chosen index is stored before muting in both branches.
    localAudioManager.setStreamMute(3, bool);
    paramDialogInterface.dismiss();
  }
}
