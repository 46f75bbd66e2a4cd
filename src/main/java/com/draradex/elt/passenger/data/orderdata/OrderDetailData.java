/*
 * Holds one order's detail for display: type, phase, status, return, payment and abnormal codes as
 * ints, money amounts mostly as Strings, creation time, passenger count, products, and completed
 * and commented flags. Every accessor stores or returns a field unchanged, with no range checks on
 * the status codes and no constants giving their meaning. Unlike EnsureOrderData and
 * FreedomCharterProductData, the class is not Serializable.
 */
package com.draradex.elt.passenger.data.orderdata;

import java.util.List;

/**
 * Description: 订单详情 数据模型
 */
public class OrderDetailData {

    /**
     * Status-like ints default to 0 when never set, so a 0 here cannot be told apart from an unset
     * value.
     */
    private int orderType;
    private int phase;
    private int orderStatus; // 订单状态
    private int returnStatus; // 退订状态
    private int productMode; // 商品模式
    /**
     * returnFee is a String while returnAmount below is an int, so combining the two needs a
     * conversion on one side.
     */
    private String returnFee;
    private int returnAmount;
    /**
     * Amounts from here through amountByAddPlace are Strings; compare or add them only after
     * parsing, and expect null when unset.
     */
    private String saleAmount; // 销售价
    private String payAmount; // 支付价格
    private String couponAmount; // 优惠
    private String amountByAddPlace; // 加价票
    /**
     * A boxed Long: it is null when unset, and unboxing it then throws NullPointerException.
     */
    private Long createTimestamp; // 下单时间
    private String phaseText;
    private int ridership; // 乘客人数
    /**
     * Elements are typed only as Object, so each must be cast or converted before use. Nothing
     * here guarantees they are OrderDetailProductsData.
     */
    private List<Object> products; // 产品信息
    private int payStatus; // 支付状态
    private String orderNumber; // 订单编号
    private int payMode;
    private String typeText; // 产品类型名称

    /**
     * Boolean flags default to false, so an object that was never filled in reports not completed
     * and not commented.
     */
    private boolean completed;
    private boolean commented; // 是否评论

    private int abnormalStatus;
    private String abnormalInfoText;
    /**
     * The two GPS values are independent Strings; nothing here links or parses them.
     */
    private String gpsInfo1;
    private String gpsInfo2;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }

    public int getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(int returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getAmountByAddPlace() {
        return amountByAddPlace;
    }

    public void setAmountByAddPlace(String amountByAddPlace) {
        this.amountByAddPlace = amountByAddPlace;
    }

    public Long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(Long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    /**
     * Returns the list itself, so a caller that adds or removes items changes this order's
     * products.
     */
    public List<Object> getProducts() {
        return products;
    }

    public void setProducts(List<Object> products) {
        this.products = products;
    }

    public int getProductMode() {
        return productMode;
    }

    public void setProductMode(int productMode) {
        this.productMode = productMode;
    }

    public String getAbnormalInfoText() {
        return abnormalInfoText;
    }

    public void setAbnormalInfoText(String abnormalInfoText) {
        this.abnormalInfoText = abnormalInfoText;
    }

    public int getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(int abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getRidership() {
        return ridership;
    }

    public void setRidership(int ridership) {
        this.ridership = ridership;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getGpsInfo1() {
        return gpsInfo1;
    }

    public void setGpsInfo1(String gpsInfo1) {
        this.gpsInfo1 = gpsInfo1;
    }

    public String getGpsInfo2() {
        return gpsInfo2;
    }

    public void setGpsInfo2(String gpsInfo2) {
        this.gpsInfo2 = gpsInfo2;
    }

    public String getPhaseText() {
        return phaseText;
    }

    public void setPhaseText(String phaseText) {
        this.phaseText = phaseText;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }
}
