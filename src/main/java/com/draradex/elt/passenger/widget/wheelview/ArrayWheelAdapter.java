/*
 * WheelAdapter backed by the given List without copying it. Count, lookup and indexOf go straight
 * to the list, so indexOf returns -1 for an item that is not there and getItem throws for an index
 * out of range.
 */
package com.draradex.elt.passenger.widget.wheelview;

import java.util.List;

/**
 * 以List为数据的WheelAdapter。
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(T mObject) {
        return items.indexOf(mObject);
    }
}
