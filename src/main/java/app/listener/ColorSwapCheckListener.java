/*
 * Click handler for a checkbox that switches the text preview between one color and a two-color
 * gradient. When checked, it clears single-color mode and blends the primary color into the
 * secondary. When unchecked, it sets single-color mode and passes the primary color as both
 * gradient ends.
 */
package app.listener;

import android.view.View;
import android.widget.CheckBox;

import com.lanbetec.galleryapp.activity.TextActivity;

public class ColorSwapCheckListener implements View.OnClickListener {
    public final TextActivity activity;

    public void onClick(View view) {
        if (((CheckBox) view).isChecked()) {
            TextActivity.setSingleColor(activity, false);
            activity.applyGradient(TextActivity.getPrimaryColor(activity), TextActivity.getSecondaryColor(activity));
            return;
        }
        TextActivity.setSingleColor(activity, true);
        activity.applyGradient(TextActivity.getPrimaryColor(activity), TextActivity.getPrimaryColor(activity));
    }



    public ColorSwapCheckListener(TextActivity activity){
        this.activity = activity;
    }
}
