/*
 * LoopView subclass that fills the wheel from a WheelAdapter and passes LoopView's selection
 * callback on to an OnItemSelectedListener.
 */
package com.draradex.elt.passenger.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.draradex.elt.passenger.listener.OnItemSelectedListener;
import com.draradex.elt.passenger.utils.loopview.LoopListener;
import com.draradex.elt.passenger.utils.loopview.LoopView;

import java.util.ArrayList;

/**
 * 滚轮：LoopView加上WheelAdapter数据和OnItemSelectedListener。
 * setItemNum、setLoop、setCurrentItem来自LoopView，setCurrentItem可在setAdapter之前调用。
 */
public class WheelView extends LoopView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 每项显示getItem(i)的文字。
     */
    public void setAdapter(WheelAdapter adapter) {
        // Copies the texts once, so later changes to the adapter's data don't show until
        // setAdapter is called again; String.valueOf turns a null item into "null".
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            list.add(String.valueOf(adapter.getItem(i)));
        }
        setArrayList(list);
    }

    /**
     * 滚轮停下时回调选中的位置。
     */
    public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
        // Replaces any earlier listener; the position passed on is LoopView's selected index.
        setListener(new LoopListener() {
            @Override
            public void onItemSelect(int position) {
                onItemSelectedListener.onItemSelected(position);
            }
        });
    }
}
