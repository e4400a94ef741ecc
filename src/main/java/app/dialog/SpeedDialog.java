/*
 * Shows a playback speed bar for a given MediaPlayer. onCreate binds the views, sets a range of 0
 * to 4, places the bar at the player's current speed, and then attaches SpeedSeekBarListener. That
 * listener writes each new speed to the player and to this dialog's speed field through the static
 * accessors. progressToSpeed is the mapping from bar steps to speeds.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanbetec.galleryapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialog extends Dialog {

    /**
     * Last speed chosen on the bar; it stays 0.0 until the listener first fires.
     */
    public float speed;
    /**
     * Required at construction; the constructor throws if it is null.
     */
    public final MediaPlayer mediaPlayer;
    public TextView speedText;
    public SeekBar speedSeekBar;
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_max_palyer_speed_dialog);
        View closeView = findViewById(R.id.speed_dailog_close);
        Intrinsics.checkExpressionValueIsNotNull(closeView, "findViewById(R.id.speed_dailog_close)");
        this.closeButton = (ImageView) closeView;
        View speedTextView = findViewById(R.id.speedText);
        Intrinsics.checkExpressionValueIsNotNull(speedTextView, "findViewById(R.id.speedText)");
        this.speedText = (TextView) speedTextView;
        View seekBarView = findViewById(R.id.speedSeekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekBarView, "findViewById(R.id.speedSeekbar)");
        this.speedSeekBar = (SeekBar) seekBarView;
        SeekBar seekBar = this.speedSeekBar;
        if (seekBar != null) {
            // Five steps, 0 to 4, which progressToSpeed turns into 0.0 to 2.0 in steps of 0.5.
            seekBar.setMax(4);
            SeekBar progressSeekBar = this.speedSeekBar;
            if (progressSeekBar != null) {
                // The bar opens at the player's current speed (1.0 is progress 2); nothing is set here.
                int current = (int) (mediaPlayer.getPlaybackParams().getSpeed() / 0.5f);
                // Set before the listener is attached, so opening the dialog does not change the
                // player's speed.
                progressSeekBar.setProgress(current);
                TextView textView = this.speedText;
                if (textView != null) {
                    // The text shows the truncated step, not the exact speed: a player at 1.25
                    // gives step 2 and shows 1.0.
                    textView.setText("" + String.valueOf(progressToSpeed(current)));
                    SeekBar listenerSeekBar = this.speedSeekBar;
                    if (listenerSeekBar != null) {
                        listenerSeekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
                        ImageView imageView = this.closeButton;
                        if (imageView != null) {
                            imageView.setOnClickListener(new SpeedCloseListener(this));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("speed_dailog_close");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("speedSeekbar");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("speedText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("speedSeekbar");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("speedSeekbar");
            throw null;
        }
    }

    /**
     * Maps a step to a speed by halving it; for example, step 3 gives 1.5.
     */
    public final float progressToSpeed(int progress) {
        return (float) progress * 0.5f;
    }

    /**
     * Java requires the super call first, so the context check runs only after Dialog's
     * constructor.
     */
    public SpeedDialog(Context context, MediaPlayer mediaPlayer) {
        super(context);
        if (context == null) {
            Intrinsics.throwNpe("context");
            throw null;
        } else if (mediaPlayer != null) {
            this.mediaPlayer = mediaPlayer;
        } else {
            Intrinsics.throwNpe("mediaPlayer");
            throw null;
        }
    }

    public static final MediaPlayer getMediaPlayer(SpeedDialog dialog) {
        return dialog.mediaPlayer;
    }

    /**
     * Used by SpeedSeekBarListener to record the speed before applying it; getSpeed then reads the
     * same value back.
     */
    public static final void setSpeed(SpeedDialog dialog, float speed) {
        dialog.speed = speed;
    }

    public static final float getSpeed(SpeedDialog dialog) {
        return dialog.speed;
    }
}
