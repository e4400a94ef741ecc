/*
 * Applies a font picked from a list to the text preview. The font adapter's item at the clicked
 * position is loaded as a Typeface from the app assets, stored on the activity, and then set on
 * the preview text. The position must therefore index fontAdapter.items.
 */
package app.listener;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.lanbetec.galleryapp.activity.TextActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        TextActivity.setTypeface(activity, Typeface.createFromAsset(activity.getAssets(), activity.fontAdapter.items.get(i)));
        activity.previewText.setTypeface(TextActivity.getTypeface(activity));
    }


    public FontItemClickListener(TextActivity activity){
        this.activity = activity;
    }
}
