/*
 * Dialog list handler for font style. Positions 1, 2 and 3 apply bold, italic and bold italic to
 * the preview's current typeface, and any other position applies normal. The chosen index is
 * stored, the preview is redrawn, and then the font dialog is dismissed.
 */
package app.listener;

import android.content.DialogInterface;
import android.graphics.Typeface;

import com.lanbetec.galleryapp.activity.TextActivity;

public class TextStyleDialogListener implements DialogInterface.OnClickListener {
    public final TextActivity activity;

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 3:
                TextActivity.setFontStyleIndex(activity, 3);
                activity.previewText.setTypeface(activity.previewText.getTypeface(), Typeface.BOLD_ITALIC);
                break;
            case 2:
                TextActivity.setFontStyleIndex(activity, 2);
                activity.previewText.setTypeface(activity.previewText.getTypeface(), Typeface.ITALIC);
                break;
            case 1:
                TextActivity.setFontStyleIndex(activity, 1);
                activity.previewText.setTypeface(activity.previewText.getTypeface(), Typeface.BOLD);
                break;
            default:
                TextActivity.setFontStyleIndex(activity, 0);
                // Typeface.create with NORMAL derives a plain variant of the current typeface.
                // Passing style 0 to setTypeface would leave an already bold or italic typeface as
                // it is.
                activity.previewText.setTypeface(Typeface.create(activity.previewText.getTypeface(), Typeface.NORMAL));
                break;
        }
        activity.previewText.invalidate();
        TextActivity.dismissFontDialog(activity);
    }


    public TextStyleDialogListener(TextActivity activity){
        this.activity = activity;
    }
}
