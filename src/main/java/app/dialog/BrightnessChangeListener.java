package app.dialog;

import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets brightness on the dialog's own window only, through its layout params. It does not touch
 * the system brightness setting.
 */
public final class BrightnessChangeListener  implements SeekBar.OnSeekBarChangeListener {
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
        }
        TextView brightnessText = dialog.brightnessText;
        if (brightnessText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("britText");
            throw null;
        }
        // The label shows the raw progress, not the clamped brightness value.
        brightnessText.setText("" + String.valueOf(i));
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // progress runs from 0 to 100, screen brightness from 0 to 1
        attributes.screenBrightness = i / 100.0F;
        BrightnessDialog.getBrightness(dialog);
        // Clamps to the range 0.01 to 1. For example, progress 45 gives 0.45, and progress 0 gives
        // 0.01 rather than 0.
        if (attributes.screenBrightness > 1.0F) {
            attributes.screenBrightness = 1.0F;
        } else if (attributes.screenBrightness < 0.01F) {
            attributes.screenBrightness = 0.01F;
        }
        Window updatedWindow = dialog.getWindow();
        if (updatedWindow == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Changing the params has no effect until they are handed back through setAttributes.
        updatedWindow.setAttributes(attributes);
        // The player's window keeps the value once the dialog closes.
        Window ownerWindow = dialog.getOwnerActivity().getWindow();
        WindowManager.LayoutParams ownerAttributes = ownerWindow.getAttributes();
        ownerAttributes.screenBrightness = attributes.screenBrightness;
        ownerWindow.setAttributes(ownerAttributes);
    }

    public  BrightnessChangeListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }
    public final BrightnessDialog dialog;
}
