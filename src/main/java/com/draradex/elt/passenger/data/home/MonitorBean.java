/*
 * Read-only monitoring record for one vehicle. It joins the product name, the pickup AddressData,
 * and the driver and vehicle identifiers.
 */
package com.draradex.elt.passenger.data.home;

import com.draradex.elt.passenger.data.address.AddressData;

/**
 * 车辆监控信息（location/monitoring 的返回项）。
 */
public class MonitorBean {

    private String productName; // 产品名称
    /**
     * An AddressData rather than a string, so callers get coordinates and address parts. It stays
     * null if never filled, and the getter returns the same object.
     */
    private AddressData addressOn; // 上车地点
    private String driverName; // 司机姓名
    private String driverPhone; // 司机电话
    private String licensePlate; // 车牌号
    private String vehicleCode; // 车辆编号

    public String getProductName() {
        return productName;
    }

    public AddressData getAddressOn() {
        return addressOn;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }
}
