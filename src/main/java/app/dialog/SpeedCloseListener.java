/*
 * Dismisses the speed dialog when its close icon is clicked; SpeedDialog attaches it in onCreate.
 */
package app.dialog;

import android.view.View;

public final class SpeedCloseListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public SpeedCloseListener(SpeedDialog dialog) {
        this.dialog = dialog;
    }

    public final SpeedDialog dialog;
}
