/*
 * Builds the brightness dialog. onCreate inflates the layout, binds the bar, text and close icon,
 * shows the starting brightness, and only then attaches BrightnessChangeListener and
 * BrightnessCloseListener. The constructor stores the starting value in percent. If that value is
 * above 100, the text shows it unchanged while the bar stops at 100.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanbetec.galleryapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessDialog extends Dialog {

    /**
     * These view fields stay null until onCreate runs, and the listeners throw if they read them
     * earlier.
     */
    public SeekBar brightnessSeekBar;
    public TextView brightnessText;
    public ImageView closeButton;
    /**
     * Starting value in percent, shown as text and as progress when the dialog is created.
     */
    public int brightness = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_max_palyer_brightness_dialog);
        View seekBarView = findViewById(R.id.britSeekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekBarView, "findViewById(R.id.britSeekbar)");
        this.brightnessSeekBar = (SeekBar) seekBarView;
        View closeView = findViewById(R.id.brightness_dailog_close);
        Intrinsics.checkExpressionValueIsNotNull(closeView, "findViewById(R.id.brightness_dailog_close)");
        this.closeButton = (ImageView) closeView;
        View brightnessTextView = findViewById(R.id.britText);
        Intrinsics.checkExpressionValueIsNotNull(brightnessTextView, "findViewById(R.id.britText)");
        this.brightnessText = (TextView) brightnessTextView;
        TextView textView = this.brightnessText;
        if (textView != null) {
            textView.setText("" + String.valueOf(this.brightness));
            SeekBar maxSeekBar = this.brightnessSeekBar;
            if (maxSeekBar != null) {
                // This range must match the division by 100 in BrightnessChangeListener. Setting
                // it before the progress keeps the starting value checked against 100.
                maxSeekBar.setMax(100);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("britSeekbar");
                throw null;
            }
            SeekBar progressSeekBar = this.brightnessSeekBar;
            if (progressSeekBar != null) {
                progressSeekBar.setProgress(this.brightness);
                SeekBar listenerSeekBar = this.brightnessSeekBar;
                if (listenerSeekBar != null) {
                    // Attached after setProgress, so the starting value does not trigger a
                    // brightness write when the dialog opens.
                    listenerSeekBar.setOnSeekBarChangeListener(new BrightnessChangeListener(this));
                    ImageView imageView = this.closeButton;
                    if (imageView != null) {
                        imageView.setOnClickListener(new BrightnessCloseListener(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brightness_dailog_close");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("britSeekbar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("britSeekbar");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("britText");
            throw null;
        }
    }

    public BrightnessDialog(Context context, int brightness) {
        super(context);
        if (context == null) {
            Intrinsics.throwNpe("context");
            throw null;
        }
        this.brightness = brightness;
    }

    /**
     * Returns the starting value stored by the constructor, not the current bar position.
     */
    public static final int getBrightness(BrightnessDialog dialog) {
        return dialog.brightness;
    }
}
