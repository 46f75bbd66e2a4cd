/*
 * Quick-comment tag on the rating screen. It pairs the shown text with the value that is
 * submitted.
 */
package com.draradex.elt.passenger.data.freedomcharter;

/**
 * 评价页的快捷评语标签（saleorder/quickcomment 的返回项）；select 为本地选中状态。
 */
public class QuickCommentData {

    private String text; // 显示文字
    private String value; // 提交值
    /**
     * Starts false and is the only field with a setter, so toggling selection never alters text or
     * value.
     */
    private boolean select; // 是否选中

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
