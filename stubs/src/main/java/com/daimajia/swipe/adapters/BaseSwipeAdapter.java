// Working replacement of the swipe-layout library (com.daimajia.swipe), written for this project
// from the app's calls (no registry serves it): an adapter whose rows hold a SwipeLayout.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** 行内 SwipeLayout 的 id */
    public abstract int getSwipeLayoutResourceId(int position);

    /** 创建一行 view（只在没有可复用的 view 时调用） */
    public abstract View generateView(int position, ViewGroup parent);

    /** 给一行 view 填数据 */
    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? generateView(position, parent) : convertView;
        fillValues(position, view);
        return view;
    }
}
