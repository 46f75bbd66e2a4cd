package com.draradex.elt.passenger.data.freedomcharter;

import java.io.Serializable;

/**
 * 自由包车可选天数/包车范围的一项：text 为显示文字，value 为取值（-1 表示超出可选天数）。
 * Serializable：作为 Intent extra 传递。
 */
public class FreedomCharterWriteOrderScopeAndDaysData implements Serializable {

    private static final long serialVersionUID = 3342875049196130524L;

    private String text; // 显示文字
    private int value; // 取值

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
