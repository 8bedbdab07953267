/*
 * Base adapter backed by an ArrayList, which leaves only getView to subclasses.
 */
package com.zenmevan.imageselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context        context;
    protected ArrayList<T> items;

    public BaseListAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        // A null argument becomes an empty list, so getItem and replaceItems can use items without
        // checks.
        if (items == null) {
            this.items = new ArrayList<T>();
        } else {
            // The caller's list is kept, not copied, so changes to it appear in the adapter.
            this.items = items;
        }
    }

    public int getCount() {
        if (items != null) {
            return items.size();
        } else
            return 0;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    };

    @Override
    abstract public View getView(int position, View convertView, ViewGroup parent);

    public void replaceItems(List<T> items) {
        if (items != null) {
            // Clears and refills the same list object, so it also changes the list the constructor
            // was given; a null argument leaves the contents untouched and sends no change
            // notification.
            this.items.clear();
            for (T t : items) {
                this.items.add(t);
            }
            notifyDataSetChanged();
        }
    }

}
