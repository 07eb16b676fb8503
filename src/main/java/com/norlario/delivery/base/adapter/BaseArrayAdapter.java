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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Object viewHolder;
        if (view == null) {
            view = inflater.inflate(setLayoutId(), viewGroup, false);
            viewHolder = setViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = view.getTag();
        }
        final T t = getItem(i);
        if (t != null) {
            setData(viewHolder, t, i);
        }
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract Object setViewHolder(View view);

    protected abstract void setData(Object viewHolder, T t, int position);
}
