/*
 * Opens the player's settings dialog from VideoShowTmp. It holds the player and a context, which
 * the dialog's button listeners reach through their parent field. The audio button goes to
 * AudioTrackDialogClickListener and the properties button to PropertiesClickListener. Each of them
 * receives this dialog so it can dismiss it before opening its own.
 */
package app.gallery.video;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import app.state.SharedState;
import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

public class SettingsDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoShowTmp show;


    public SettingsDialogClickListener(VideoShowTmp show, Context context) {
        this.show = show;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Pauses playback, posts the progress updater for 1000 ms later, and resets the play button
        // before the dialog covers the screen.
        SharedState.viewMode = 1;
        show.videoView.pause();
        show.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(show), 1000);
        show.playPauseButton.setBackground(VideoShowTmp.getActivity(show).getResources().getDrawable(R.drawable.cricle));
        // Theme_Translucent_NoTitleBar gives the dialog a see-through window with no title bar.
        final Dialog dialog = new Dialog(show, android.R.style.Theme_Translucent_NoTitleBar);
        // The dialog is cancelable, so back dismisses it without choosing either option.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.setting_dialog);
        ImageButton newAudio = (ImageButton) dialog.findViewById(R.id.btnaudio);
        newAudio.setOnClickListener(new AudioTrackDialogClickListener(this, dialog));
        ImageButton proId = (ImageButton) dialog.findViewById(R.id.btnpro);
        proId.setOnClickListener(new PropertiesClickListener(this, dialog));
        dialog.show();
    }
}
