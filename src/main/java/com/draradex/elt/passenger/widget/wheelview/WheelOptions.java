package com.draradex.elt.passenger.widget.wheelview;

/**
 * 选项选择器
 */
public class WheelOptions<T> {
}
