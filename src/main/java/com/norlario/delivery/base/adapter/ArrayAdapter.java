/*
 * Base list adapter that keeps its rows in a List and reports count, items and ids from it,
 * leaving getView to subclasses. addAll, setDataSet and setObjects adopt the caller's list itself,
 * while setDataSetContent copies the elements into a list the adapter holds. Only addAll, clearAll
 * (when a list exists) and setDataSetContent call notifyDataSetChanged, so after the other setters
 * the caller must refresh.
 */
package com.norlario.delivery.base.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapter
 */
public abstract class ArrayAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> objects;
    /**
     * Holds one listener per view id; setting a second listener for the same id replaces the
     * first.
     */
    protected SparseArray<OnClickLisnter> lisnters = new SparseArray<OnClickLisnter>();

    public ArrayAdapter(Context context) {
        this.context = context;
    }

    public ArrayAdapter(Context context, List<T> objects) {
        this.objects = objects;
        this.context = context;
    }

    public void addAll(List<T> list) {
        this.objects = list;
        notifyDataSetChanged();
    }

    public void clearAll() {
        if (objects != null) {
            objects.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnClickListener(OnClickLisnter listener, int viewId) {
        lisnters.put(viewId, listener);
    }

    @Override
    public int getCount() {
        return objects == null ? 0 : objects.size();
    }

    @Override
    public T getItem(int position) {
        return objects == null ? null : objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are inserted or removed.
        return position;
    }

    public List<T> getObjects() {
        return objects;
    }

    public void setDataSet(List<T> objects) {
        this.objects = objects;
    }

    public void setDataSetContent(@Nullable List<T> objects) {
        // A null argument empties the current list instead of dropping it, then refreshes.
        if (objects == null) {
            if (this.objects != null) {
                this.objects.clear();
            }
            notifyDataSetChanged();
            return;
        }
        if (this.objects == null) {
            this.objects = new ArrayList<>();
        }
        this.objects.clear();
        this.objects.addAll(objects);
        notifyDataSetChanged();
    }


    @Override
    public boolean isEnabled(int position) {
        return position < objects.size();
    }

    public void setObjects(List<T> objects) {
        this.objects = objects;
    }

    public interface OnClickLisnter<T> {
        void onClick(T t, View v, int action);
    }

}
