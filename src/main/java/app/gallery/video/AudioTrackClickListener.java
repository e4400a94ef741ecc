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
    CharSequence[] arrayOfCharSequence = new CharSequence[2];
    arrayOfCharSequence[0] = "Enabled";
    arrayOfCharSequence[1] = "Disable";
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(owner.activity);
    localBuilder.setTitle("audio track");
    localBuilder.setSingleChoiceItems(arrayOfCharSequence, -1, new AudioTrackChoiceListener(this, arrayOfCharSequence));
    AlertDialog localAlertDialog = localBuilder.create();
    localAlertDialog.show();
    localAlertDialog.getListView().setItemChecked(VideoShow.getAudioTrackIndex(owner.activity), true);
  }
}
