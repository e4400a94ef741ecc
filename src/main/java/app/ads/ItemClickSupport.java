/*
 * Adds item click handling to one RecyclerView. The instance stores itself in the view's tag and
 * registers ItemAttachListener, which gives each attaching row the listeners defined here.
 * ItemClickListener then forwards clicks to whatever OnItemClickListener has been set.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.galleryapp.R;

public class ItemClickSupport {

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * attachListener is registered.
     */
    public View.OnClickListener clickListener = new ItemClickListener(this);
    public OnItemClickListener itemClickListener;
    public View.OnLongClickListener longClickListener = new ItemLongClickListener(this);
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new ItemAttachListener(this);
    public interface OnItemClickListener{
        void onItemClick(RecyclerView parent, int position, View v);
    }
    public final RecyclerView recyclerView;

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Reuses the instance stored in the tag and creates one only when it is absent, so repeated
     * calls never register a second attach listener.
     */
    public static ItemClickSupport get(RecyclerView recyclerView){
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);

        if(itemClickSupport == null)
        {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }

        return itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener value)
    {
        itemClickListener = value;
        return this;
    }
}
