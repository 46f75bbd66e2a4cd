/*
 * Holds the result of a charter fee estimate: day count, mileage and empty mileage as ints, an
 * order name, start and end area strings, and the list of FreedomCharterProductData entries on
 * offer. There is no logic; each getter returns its field and each setter overwrites it with no
 * checks. Fields read as 0 or null until they are set.
 */
package com.draradex.elt.passenger.data.freedomcharter;

import java.util.List;

/**
 * Description: 自由包车 预估费用数据
 */
public class FreedomCharterGetEstimateData {

    private int usingDays; // 预计用车天数
    private int mileage; // 预估里程
    private String orderName; // 订单名称
    private int noloadMileage; // 空驶里程
    /**
     * The setter keeps the list reference it is given and the getter returns that same list, so
     * edits made through either side change what every holder sees.
     */
    private List<FreedomCharterProductData> products; // 商品信息
    private String areaEnd; // 终点城市区域
    private String areaStart; // 起点城市区域

    public int getUsingDays() {
        return usingDays;
    }

    public void setUsingDays(int usingDays) {
        this.usingDays = usingDays;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getNoloadMileage() {
        return noloadMileage;
    }

    public void setNoloadMileage(int noloadMileage) {
        this.noloadMileage = noloadMileage;
    }

    public List<FreedomCharterProductData> getProducts() {
        return products;
    }

    public void setProducts(List<FreedomCharterProductData> products) {
        this.products = products;
    }


    public String getAreaEnd() {
        return areaEnd;
    }

    public void setAreaEnd(String areaEnd) {
        this.areaEnd = areaEnd;
    }

    public String getAreaStart() {
        return areaStart;
    }

    public void setAreaStart(String areaStart) {
        this.areaStart = areaStart;
    }
}
