/*
 * Mutable bundle of order facts shown on the rating screen: order number, use date, vehicle, start
 * and end city, and type text. All are plain strings set one by one. Every field has a getter and
 * a setter, so the sender fills it before passing it on.
 */
package com.draradex.elt.passenger.data.orderdata.freedomcharter;

import java.io.Serializable;

/**
 * 评价页显示的订单信息。
 * Serializable：作为 Intent extra 传给 EvaluateOrderActivity。
 */
public class FreedomCharterEvaluateOrderData implements Serializable {

    /**
     * Keep unchanged: a copy serialized under a different value fails to deserialize.
     */
    private static final long serialVersionUID = 8830264511823370165L;

    private String orderNum; // 订单编号
    /**
     * A preformatted string, so no parsing or time zone handling happens here.
     */
    private String date; // 用车日期
    private String car; // 车辆
    private String start; // 开始城市
    private String end; // 结束城市
    private String typeText; // 类型名称

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
