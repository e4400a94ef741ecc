/*
 * Hands each row view of the RecyclerView, as it attaches, the click and long-click listeners held
 * by its ItemClickSupport, so adapters never set them.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final ItemClickSupport itemClickSupport;

    public ItemAttachListener(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    /**
     * Registered on the RecyclerView by ItemClickSupport; gives each attached row the shared
     * click listeners.
     */
    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(itemClickSupport.clickListener);
        view.setOnLongClickListener(itemClickSupport.longClickListener);
    }

    /**
     * Nothing is removed on detach. A recycled view gets the same listeners again when it
     * reattaches.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
