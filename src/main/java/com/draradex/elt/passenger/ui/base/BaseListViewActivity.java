/*
 * Activity base for a single ListView: initListView looks up the list inside the given view, takes
 * the subclass adapter from getAdapter and attaches it, which fills mlistview and madapter.
 */
package com.draradex.elt.passenger.ui.base;

import android.view.View;
import android.widget.ListView;

public abstract  class BaseListViewActivity<T> extends BaseActivity {
    protected ListView mlistview;
    protected BaseListViewAdapter<T> madapter;

    protected void initListView(View v,int listId) {
        mlistview = (ListView)v.findViewById(listId);
        madapter = getAdapter();
        mlistview.setAdapter(madapter);
    }

    public abstract BaseListViewAdapter<T> getAdapter();
}
