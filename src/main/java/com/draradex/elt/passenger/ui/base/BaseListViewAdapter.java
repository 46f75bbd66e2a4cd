/*
 * Abstract ListView adapter that keeps its own copy of the data list and answers count, item and
 * id lookups from it; subclasses supply only getView.
 */
package com.draradex.elt.passenger.ui.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView适配器基类，持有数据列表，子类只需实现getView
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * The list is never null, so getCount returns 0 before setList is first called.
     */
    private List<T> list = new ArrayList<T>();

    public BaseListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 复制一份数据并刷新列表，之后调用者改动自己的列表不影响显示
     */
    public void setList(List<T> list) {
        this.list.clear();
        // Passing null clears the list, so the view shows no rows.
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids are not stable across calls to setList.
        return position;
    }
}
