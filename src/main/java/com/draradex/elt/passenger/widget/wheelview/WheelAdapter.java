package com.draradex.elt.passenger.widget.wheelview;

/**
 * Wheel adapter.
 */

public interface WheelAdapter<T> {

    /**
     * 获取Item的个数
     */
    int getItemsCount();

    /**
     * 获取指定位置的条目
     */
    T getItem(int index);

    /**
     * 从0开始
     */
    int indexOf(T mObject);
}
