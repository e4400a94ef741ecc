/*
 * Dismisses the brightness dialog when its close icon is clicked; BrightnessDialog attaches it in
 * onCreate.
 */
package app.dialog;

import android.view.View;

public final class BrightnessCloseListener  implements View.OnClickListener{
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
    public  BrightnessCloseListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }
    public final BrightnessDialog dialog;
}
