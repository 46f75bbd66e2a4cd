/*
 * A generic picker view built on BasePickerView that serves as a click listener; its click handler
 * takes no action.
 */
package com.draradex.elt.passenger.widget.wheelview;

import android.content.Context;
import android.view.View;

/**
 * 选项选择器
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public OptionsPickerView(Context context) {
        super(context);
    }


    @Override
    public void onClick(View view) {

    }
}
