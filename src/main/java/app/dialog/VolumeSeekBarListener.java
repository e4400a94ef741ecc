package app.dialog;

import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import d.b.b.b_2;

/**
 * Sends each progress change straight to the audio stream and echoes it in the dialog's label.
 */
public final class VolumeSeekBarListener  implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            b_2.a("seekBar");
            throw null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            b_2.a("seekBar");
            throw null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (seekBar == null) {
            b_2.a("seekBar");
            throw null;
        } else {
            // Progress is passed directly as the volume index, so the bar's range must match that
            // stream's volume range. No flags are passed.
            audioManager.setStreamVolume(3, i, 0);
            TextView volumeText = dialog.volumeText;
            if (volumeText == null) {
                b_2.b("volumeText");
                throw null;
            }
            volumeText.setText("" + String.valueOf(i));
        }
    }

    public VolumeSeekBarListener(VolumeDialog dialog, AudioManager audioManager) {
        this.dialog = dialog;
        this.audioManager = audioManager;
    }

    public final VolumeDialog dialog;
    public final AudioManager audioManager;
}
