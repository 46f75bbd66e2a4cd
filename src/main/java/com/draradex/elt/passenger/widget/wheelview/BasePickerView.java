/*
 * Base class that only keeps the Context passed to its constructor, for subclasses to use.
 */
package com.draradex.elt.passenger.widget.wheelview;

import android.content.Context;

/**
 * 选择器的基类，保存所在的Context。
 */
public class BasePickerView {

    protected Context context;

    public BasePickerView(Context context) {
        this.context = context;
    }
}
