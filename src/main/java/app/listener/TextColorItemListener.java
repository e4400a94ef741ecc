/*
 * Applies a color picked from the palette to the text preview. The isUseGradient flag decides
 * which slot the color fills: primary when true, secondary when false. The gradient is then
 * redrawn, with the primary color at both ends in single-color mode or from primary to secondary
 * otherwise. Finally both color buttons are tinted to match.
 */
package app.listener;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanbetec.galleryapp.activity.TextActivity;

public class TextColorItemListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Log.i("check", "in textcolor text"+i);
        if (TextActivity.isUseGradient(activity)) {
            TextActivity.setPrimaryColor(activity, activity.colorAdapter.items.get(i));

        } else {
            TextActivity.setSecondaryColor(activity, activity.colorAdapter.items.get(i));
        }
        if (TextActivity.isSingleColor(activity)) {
            activity.applyGradient(TextActivity.getPrimaryColor(activity), TextActivity.getPrimaryColor(activity));
        } else {
            activity.applyGradient(TextActivity.getPrimaryColor(activity), TextActivity.getSecondaryColor(activity));
        }
        // The tinting sits in a try block, so a color string that Color.parseColor rejects leaves
        // the buttons untinted instead of crashing.
        try {
            activity.singleColorButton.setColorFilter(Color.parseColor(TextActivity.getPrimaryColor(activity)));
            activity.multiColorButton.setColorFilter(Color.parseColor(TextActivity.getSecondaryColor(activity)));
        } catch (Exception unused) {

        }
    }

    public TextColorItemListener(TextActivity activity){
        this.activity = activity;
    }
}
