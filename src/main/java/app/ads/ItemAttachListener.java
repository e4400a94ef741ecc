package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAttachListener implements RecyclerView.k {

    public final ItemClickSupport itemClickSupport;

    public ItemAttachListener(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    /**
     * Registered on the RecyclerView by ItemClickSupport; this callback does nothing.
     */
    public void a(View view) {

    }
}
