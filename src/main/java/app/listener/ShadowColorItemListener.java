/*
 * Applies a shadow color picked from a list to the text preview. It stores the color string,
 * removes any gradient shader, reapplies the shadow layer and a solid primary text color, then
 * redraws.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.lanbetec.galleryapp.activity.TextActivity;

public class ShadowColorItemListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        TextActivity.setShadowColor(activity, activity.shadowColorAdapter.items.get(i));
        activity.previewText.getPaint().setShader(null);
        // The getTextOpacity value is passed as the shadow radius, and the offset is used for both
        // x and y. Each color string must be accepted by Color.parseColor, or this line throws.
        activity.previewText.setShadowLayer((float) TextActivity.getTextOpacity(activity), (float) TextActivity.getShadowOffset(activity), (float) TextActivity.getShadowOffset(activity), Color.parseColor(TextActivity.getShadowColor(activity)));
        activity.previewText.setTextColor(Color.parseColor(TextActivity.getPrimaryColor(activity)));
        activity.previewText.invalidate();
    }


    public ShadowColorItemListener(TextActivity activity){
        this.activity=activity;
    }
}
