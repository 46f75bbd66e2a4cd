/*
 * Read-only label and value pair for one refund reason; it has no setters, so it is never edited
 * locally.
 */
package com.draradex.elt.passenger.data.orderdata;

/**
 * 退订原因：key 为显示文字，value 为提交值。
 */
public class ReasonsData {

    private String key; // 显示文字
    private String value; // 提交值

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
