/*
 * Describes one charter product: its code and title, icons, vehicle type and images, price
 * figures, estimated amounts, booking limits and usable dates. Each property is a private field
 * with a plain getter and setter and no validation. Money and mileage figures kept as String
 * cannot be summed or compared until they are parsed, while beginHour, workHours and mileage are
 * ints. The class is Serializable, and the same product type is used in both the estimate data and
 * the order base info lists.
 */
package com.draradex.elt.passenger.data.freedomcharter;

import java.io.Serializable;

/**
 * Description: 自由包车 产品数据
 */
public class FreedomCharterProductData implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * current value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4642215647724241393L;

    private String productCode; // 产品编码
    private String title; // 产品名称
    private String selectedIcon; // 选中图标
    private String unselectedIcon; // 未选中图标
    /**
     * Price fields from here through noloadAmount are Strings, so arithmetic such as multiplying
     * pricePerKM by a mileage needs parsing first, and a null or non-numeric value fails at that
     * point rather than when it is set.
     */
    private String timePrice; // 时间计费价格
    private String mileagePrice; // 里程计费价格
    private String vehicleTypeText; // 车型名称 suv等
    private String desc; // 描述
    private String startingPriceAverage; // 初乘价
    private String pricePerKM; // 里程单价
    private String noloadPricePerKM; // 空驶里程单价
    private String estimatedAmount; // 预估订单金额
    private String orderTimeAmount; // 计时费用
    private String orderMileageAmount; // 里程费用
    private String noloadAmount; // 空驶费用

    /**
     * beginHour and workHours are ints and default to 0, so a product that was never given them
     * reads as zero hours.
     */
    private int beginHour; // 最小包车小时数
    private String timePriceHalf; // 时间计费价格（半日）
    private String vehicleImage; // 车型图片
    /**
     * The array is stored and returned by reference, so changing an element through the getter's
     * result changes this object's dates too; it is null when never set.
     */
    private long[] usableDate; // 可用日期
    private int workHours; // 包车时长（小时）

    /**
     * Unlike the String baseMileage below, this is an int, so it can be used in arithmetic
     * directly and defaults to 0.
     */
    private int mileage; // 里程
    private String baseMileage; // 里程费起步里程
    /**
     * A separate field from vehicleImage above, with its own accessors; setting one leaves the
     * other unchanged, so readers must use the same one that writers fill.
     */
    private String vechicleImage; // 车型图片


    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    public void setUnselectedIcon(String unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }

    public String getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(String timePrice) {
        this.timePrice = timePrice;
    }

    public String getMileagePrice() {
        return mileagePrice;
    }

    public void setMileagePrice(String mileagePrice) {
        this.mileagePrice = mileagePrice;
    }

    public String getVehicleTypeText() {
        return vehicleTypeText;
    }

    public void setVehicleTypeText(String vehicleTypeText) {
        this.vehicleTypeText = vehicleTypeText;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public String getTimePriceHalf() {
        return timePriceHalf;
    }

    public void setTimePriceHalf(String timePriceHalf) {
        this.timePriceHalf = timePriceHalf;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public long[] getUsableDate() {
        return usableDate;
    }

    public void setUsableDate(long[] usableDate) {
        this.usableDate = usableDate;
    }

    public int getWorkHours() {
        return workHours;
    }

    public void setWorkHours(int workHours) {
        this.workHours = workHours;
    }

    public String getVechicleImage() {
        return vechicleImage;
    }

    public void setVechicleImage(String vechicleImage) {
        this.vechicleImage = vechicleImage;
    }

    public String getStartingPriceAverage() {
        return startingPriceAverage;
    }

    public void setStartingPriceAverage(String startingPriceAverage) {
        this.startingPriceAverage = startingPriceAverage;
    }

    public String getPricePerKM() {
        return pricePerKM;
    }

    public void setPricePerKM(String pricePerKM) {
        this.pricePerKM = pricePerKM;
    }

    public String getNoloadPricePerKM() {
        return noloadPricePerKM;
    }

    public void setNoloadPricePerKM(String noloadPricePerKM) {
        this.noloadPricePerKM = noloadPricePerKM;
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public String getOrderTimeAmount() {
        return orderTimeAmount;
    }

    public void setOrderTimeAmount(String orderTimeAmount) {
        this.orderTimeAmount = orderTimeAmount;
    }

    public String getOrderMileageAmount() {
        return orderMileageAmount;
    }

    public void setOrderMileageAmount(String orderMileageAmount) {
        this.orderMileageAmount = orderMileageAmount;
    }

    public String getNoloadAmount() {
        return noloadAmount;
    }

    public void setNoloadAmount(String noloadAmount) {
        this.noloadAmount = noloadAmount;
    }

    /**
     * Static accessor that reads the serialization constant and no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getBaseMileage() {
        return baseMileage;
    }

    public void setBaseMileage(String baseMileage) {
        this.baseMileage = baseMileage;
    }
}
