/*
 * Read-only refund detail for one order. It holds the original and refund order numbers, type and
 * product mode codes, refund method, trip time and cities, status, amount, quantity, expected
 * refund time, application time and reason.
 */
package com.draradex.elt.passenger.data.orderdata;

/**
 * 退订详情（returnorder/detail）。
 */
public class UnsubOrderDeatilData {

    private String orderNumber; // 订单编号
    private String returnOrderNum; // 退订单号
    /**
     * type, productMode and returnStatus are int codes that default to 0 when unset. A value of 0
     * cannot be told apart from a missing one.
     */
    private int type; // 订单类型
    private String typeText; // 类型名称
    private int productMode; // 商品模式
    private String payMode; // 退款方式
    private String dateTime; // 用车时间
    private String areaStart; // 开始城市
    private String areaEnd; // 结束城市
    private int returnStatus; // 退订状态
    /**
     * Money and times are strings, passed through without parsing or formatting.
     */
    private String returnAmount; // 退款金额
    /**
     * Defaults to 0 when the refund carries no quantity.
     */
    private int returnQuantity; // 退订数量
    private String returnTime; // 预计退款时间
    private String applyTime; // 申请时间
    private String returnReason; // 退订原因

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getReturnOrderNum() {
        return returnOrderNum;
    }

    public int getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public int getProductMode() {
        return productMode;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getAreaStart() {
        return areaStart;
    }

    public String getAreaEnd() {
        return areaEnd;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public int getReturnQuantity() {
        return returnQuantity;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getReturnReason() {
        return returnReason;
    }
}
