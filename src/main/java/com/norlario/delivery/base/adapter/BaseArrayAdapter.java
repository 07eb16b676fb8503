/*
 * Fills in getView with the view-holder pattern. A new row is inflated from setLayoutId, the
 * holder from setViewHolder is stored as the view's tag, and recycled rows take the holder back
 * from that tag before setData binds the item.
 */
package com.norlario.delivery.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
    protected LayoutInflater inflater;

    public BaseArrayAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public BaseArrayAdapter(Context context, List<T> objects) {
        super(context, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Object viewHolder;
        if (convertView == null) {
            // Passing the parent with false takes the parent's layout params without attaching the
            // row, since the list attaches it itself.
            convertView = inflater.inflate(setLayoutId(), parent, false);
            viewHolder = setViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = convertView.getTag();
        }
        final T item = getItem(position);
        // getItem gives null when the adapter holds no list.
        if (item != null) {
            setData(viewHolder, item, position);
        }
        return convertView;
    }

    protected abstract int setLayoutId();

    protected abstract Object setViewHolder(View view);

    protected abstract void setData(Object viewHolder, T item, int position);
}
