/*
 * Fills a Gallery with square colour swatches, one per string in the inherited items list. A
 * recycled View is reused when the Gallery passes one.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

/**
 * Gallery adapter of colour swatches, one per "#RRGGBB" item.
 */
public class ColorAdapter extends StringListAdapter {
    public ColorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView != null ? convertView : new View(context);
        // 40 dp converted to pixels, e.g. density 2.0 gives 80 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new Gallery.LayoutParams(size, size));
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        swatch.setBackgroundColor(Color.parseColor(items.get(position)));
        return swatch;
    }
}
