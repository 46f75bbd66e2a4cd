/*
 * Read-only vehicle assignment in an order detail: brand, plate, and the driver's name and mobile
 * number.
 */
package com.draradex.elt.passenger.data.orderdata;

import java.io.Serializable;

/**
 * 订单详情中车辆数据。
 * Serializable：作为 FreedomCharterOrderDetailData 的字段。
 */
public class OrderVehiclesData implements Serializable {

    /**
     * Keep unchanged: objects holding these vehicles deserialize only while this value matches.
     */
    private static final long serialVersionUID = -1905262937164618442L;

    private String brand; // 品牌
    private String licensePlates; // 车牌号
    private String driverName; // 司机姓名
    private String driverMobile; // 司机手机号

    public String getBrand() {
        return brand;
    }

    public String getLicensePlates() {
        return licensePlates;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }
}
