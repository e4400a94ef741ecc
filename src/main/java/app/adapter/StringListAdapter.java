/*
 * Base for the Gallery adapters. It holds the Context and a list of strings, reports their count
 * and entries, and uses each position as the item id.
 */
package app.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery adapter over a list of strings; subclasses draw an item in getView.
 */
public abstract class StringListAdapter extends BaseAdapter {
    public final Context context;
    public List<String> items = new ArrayList<>();

    public StringListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<String> items) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through.
        this.items = items;
        // Makes the Gallery redraw with the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
