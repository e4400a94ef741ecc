/*
 * Applies the choice made in the audio track dialog built by AudioTrackDialogClickListener. The
 * chosen index is stored through VideoShowTmp.setAudioTrackIndex so the dialog can re-check it
 * when reopened. The music stream is unmuted for "Enabled" and muted for any other choice.
 */
package app.gallery.video;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

public class AudioTrackDialogChoiceListener implements DialogInterface.OnClickListener {
    public final CharSequence[] choices;
    public final AudioTrackDialogClickListener parent;

    public AudioTrackDialogChoiceListener(AudioTrackDialogClickListener parent, CharSequence[] choices) {
        this.parent = parent;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AudioManager audioManager;
        boolean mute;
        // With choices {"Enabled", "Disable"}, tapping index 1 stores 1 and mutes STREAM_MUSIC.
        if (choices[which].equals("Enabled")) {
            VideoShowTmp.setAudioTrackIndex(parent.parent.show, which);
            audioManager = (AudioManager) parent.parent.show.getSystemService(Context.AUDIO_SERVICE);
            mute = false;
        } else {
            VideoShowTmp.setAudioTrackIndex(parent.parent.show, which);
            audioManager = (AudioManager) parent.parent.show.getSystemService(Context.AUDIO_SERVICE);
            mute = true;
        }
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
        dialog.dismiss();
    }
}
