/*
 * Closes the dialog kept in the shared holder when the view is clicked; the holder is read at
 * click time, so it must hold a dialog by then.
 */
package app.gallery.actions;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogDismissListener implements View.OnClickListener {
    public final Ref.ObjectRef dialog;

    public DialogDismissListener(Ref.ObjectRef dialogHolder) {
        this.dialog = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "v");
            throw null;
        }
        ((Dialog) this.dialog.element).dismiss();
    }
}
