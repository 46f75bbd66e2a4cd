/*
 * Read-only refundable product line with product code, type and mode codes, per-ticket fee,
 * refundable quantity, price and trip details.
 */
package com.draradex.elt.passenger.data.orderdata;

/**
 * 退订基础数据中产品数据。
 */
public class UnsubscribeProductsData {

    private String productCode; // 产品编码
    private int productType; // 订单类型
    private int productMode; // 商品模式
    /**
     * A double, so the fee for n tickets is returnFee times n. For example, 2.5 with 3 tickets
     * gives 7.5, subject to floating-point rounding.
     */
    private double returnFee; // 每张手续费
    /**
     * Upper bound on how many tickets may be refunded; 0 means none are refundable.
     */
    private int canReturnQuantity; // 可退数量
    private String price; // 产品价格
    private String areaStart; // 开始城市
    private String areaEnd; // 结束城市
    private String tripTimescopeText; // 出行时间范围

    public String getProductCode() {
        return productCode;
    }

    public int getProductType() {
        return productType;
    }

    public int getProductMode() {
        return productMode;
    }

    public double getReturnFee() {
        return returnFee;
    }

    public int getCanReturnQuantity() {
        return canReturnQuantity;
    }

    public String getPrice() {
        return price;
    }

    public String getAreaStart() {
        return areaStart;
    }

    public String getAreaEnd() {
        return areaEnd;
    }

    public String getTripTimescopeText() {
        return tripTimescopeText;
    }
}
