/*
 * Long-click handler set on every row. It returns false, so a long press is never consumed.
 */
package app.ads;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final ItemClickSupport itemClickSupport;

    public ItemLongClickListener(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
