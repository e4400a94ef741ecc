/*
 * Turns each move of the volume bar into a music stream volume through the given AudioManager and
 * shows the bar value as text.
 */
package app.dialog;

import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeSeekBarListener  implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            Intrinsics.throwNpe("seekBar");
            throw null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            Intrinsics.throwNpe("seekBar");
            throw null;
        }
    }

    /**
     * Integer division rounds down: with a stream maximum of 15, progress 50 gives 750 / 100 = 7.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (seekBar == null) {
            Intrinsics.throwNpe("seekBar");
            throw null;
        } else {
            // Progress in percent is mapped onto the stream's volume index range. No flags are passed.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);
            TextView volumeText = dialog.volumeText;
            if (volumeText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("volumeText");
                throw null;
            }
            // The text shows the bar's percentage, not the stream index that was set.
            volumeText.setText("" + String.valueOf(i));
        }
    }

    /**
     * Both references are used on every progress change, so the dialog must have its volume text
     * bound before the first change.
     */
    public VolumeSeekBarListener(VolumeDialog dialog, AudioManager audioManager) {
        this.dialog = dialog;
        this.audioManager = audioManager;
    }

    public final VolumeDialog dialog;
    public final AudioManager audioManager;
}
