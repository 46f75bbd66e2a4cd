/*
 * Describes one product line inside an order detail: route areas, name and code, use date, time
 * range, price, vehicle type and level, original and returned quantities, product mode,
 * passengers, vehicles and an image path. Most fields have a plain getter and setter. vehicles and
 * imagePath have only getters, so within this class they are read but never written, and they stay
 * null unless filled by other means.
 */
package com.draradex.elt.passenger.data.orderdata;

import java.util.List;

/**
 * Description: 订单详情中产品数据
 */
public class OrderDetailProductsData {

    private String areaStart; // 开始城市
    private String areaEnd; // 结束城市
    private String productName; // 产品名称
    private String productCode; // 产品编号
    /**
     * A boxed Long, so it may be null; unboxing an unset value throws NullPointerException.
     */
    private Long useDate; // 使用日期
    private String tripTimescopeText; // 出行时间范围
    /**
     * The price is a String, so it must be parsed before it can be multiplied by a quantity.
     */
    private String price; // 产品价格
    private String vehicleTypeText; // 车型 suv等
    private String vehicleLevelText; // 尊享型 豪华型等
    /**
     * Quantities are ints: the detail screen subtracts them to get the tickets still held.
     */
    private int returnQuantity; // 退订数量
    /**
     * Nothing enforces returnQuantity <= originalQuantity; with 3 bought and 1 returned, 3 - 1
     * gives 2, but unchecked values can give a negative result.
     */
    private int originalQuantity; // 原始数量
    /**
     * A String here, while OrderDetailData also keeps productMode as an int, so matching this
     * against either order class needs Integer.parseInt or String.valueOf.
     */
    private String productMode; // 产品模式
    /**
     * Passenger and vehicle entries are typed as Object, so each must be cast or converted before
     * use.
     */
    private List<Object> passengers; // 乘客信息
    private List<Object> vehicles; // 车辆信息
    private String imagePath; // 车型图片

    public String getAreaStart() {
        return areaStart;
    }

    public void setAreaStart(String areaStart) {
        this.areaStart = areaStart;
    }

    public String getAreaEnd() {
        return areaEnd;
    }

    public void setAreaEnd(String areaEnd) {
        this.areaEnd = areaEnd;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Long getUseDate() {
        return useDate;
    }

    public void setUseDate(Long useDate) {
        this.useDate = useDate;
    }

    public String getTripTimescopeText() {
        return tripTimescopeText;
    }

    public void setTripTimescopeText(String tripTimescopeText) {
        this.tripTimescopeText = tripTimescopeText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVehicleTypeText() {
        return vehicleTypeText;
    }

    public void setVehicleTypeText(String vehicleTypeText) {
        this.vehicleTypeText = vehicleTypeText;
    }

    public String getVehicleLevelText() {
        return vehicleLevelText;
    }

    public void setVehicleLevelText(String vehicleLevelText) {
        this.vehicleLevelText = vehicleLevelText;
    }

    public int getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(int returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public int getOriginalQuantity() {
        return originalQuantity;
    }

    public void setOriginalQuantity(int originalQuantity) {
        this.originalQuantity = originalQuantity;
    }

    public String getProductMode() {
        return productMode;
    }

    public void setProductMode(String productMode) {
        this.productMode = productMode;
    }

    public List<Object> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Object> passengers) {
        this.passengers = passengers;
    }

    public List<Object> getVehicles() {
        return vehicles;
    }

    public String getImagePath() {
        return imagePath;
    }
}
