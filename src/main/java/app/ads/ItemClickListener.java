/*
 * Turns a click on a row view into an onItemClick call that carries the RecyclerView, the row's
 * adapter position and the view.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener implements View.OnClickListener  {

    public final ItemClickSupport itemClickSupport;

    public ItemClickListener(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    @Override
    public void onClick(View v) {

        // Without a registered listener the click is ignored. getAdapterPosition can return
        // NO_POSITION (-1) while the adapter has pending changes.
        if(itemClickSupport.itemClickListener !=null) {
            RecyclerView.ViewHolder holder = itemClickSupport.recyclerView.getChildViewHolder(v);
            itemClickSupport.itemClickListener.onItemClick(itemClickSupport.recyclerView, holder.getAdapterPosition(), v);
        }
    }
}
