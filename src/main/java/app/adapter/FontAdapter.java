/*
 * Fills a Gallery with the sample text "Abc", drawn in each listed asset font. A recycled TextView
 * is reused when one is passed, and it is restyled on every call.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

/**
 * Gallery adapter of fonts: each item is an asset font path, shown as sample text in that font.
 */
public class FontAdapter extends StringListAdapter {
    public FontAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sample = convertView != null ? (TextView) convertView : new TextView(context);
        sample.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sample.setGravity(Gravity.CENTER);
        sample.setPadding(16, 0, 16, 0);
        // Size 20 is in sp, the unit setTextSize(float) uses, while the padding above is in raw
        // pixels.
        sample.setTextSize(20);
        sample.setTextColor(Color.WHITE);
        sample.setText("Abc");
        // A new Typeface is loaded from assets on every call, and a path with no matching asset
        // throws.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), items.get(position)));
        return sample;
    }
}
