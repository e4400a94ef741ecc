/*
 * Applies each move of the speed bar to the dialog's MediaPlayer and shows the new speed.
 */
package app.dialog;

import android.media.PlaybackParams;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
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

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (seekBar == null) {
            Intrinsics.throwNpe("seekBar");
            throw null;
        } else {
            SpeedDialog speedDialog = dialog;
            // The speed is stored on the dialog first, then read back for both the player and the
            // text, so all three hold the same value; step 4 gives 2.0.
            SpeedDialog.setSpeed(speedDialog, speedDialog.progressToSpeed(i));
            // Starts from the player's current params, so only the speed changes before they are
            // set back.
            PlaybackParams speed = SpeedDialog.getMediaPlayer(dialog).getPlaybackParams().setSpeed(SpeedDialog.getSpeed(dialog));
            SpeedDialog.getMediaPlayer(dialog).setPlaybackParams(speed);
            TextView speedText = dialog.speedText;
            if (speedText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speedText");
                throw null;
            }
            // Throws if onCreate has not yet bound the dialog's views.
            speedText.setText("" + String.valueOf(SpeedDialog.getSpeed(dialog)));
        }
    }

    public SpeedSeekBarListener(SpeedDialog dialog) {
        this.dialog = dialog;
    }

    public final SpeedDialog dialog;
}
