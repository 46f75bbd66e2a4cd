/*
 * Base fragment holding a FragmentTabHost; addTabForHost wraps newTabSpec/addTab, and mTabHost
 * must be set up first.
 */
package com.draradex.elt.passenger.ui.base;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

/**
 * 带FragmentTabHost的Fragment基类，子类在onCreateViewInit中setup mTabHost后添加标签
 */
public abstract class BaseTabHostFragment extends BaseFragment {

    protected FragmentTabHost mTabHost;

    /**
     * indicator为标签视图，tag为标签的唯一标识，clss为标签内容的Fragment
     */
    protected void addTabForHost(View indicator, String tag, Class<?> clss) {
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(indicator), clss, null);
    }
}
