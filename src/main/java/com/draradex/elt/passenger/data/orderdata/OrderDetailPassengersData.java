/*
 * Read-only passenger entry in an order detail: contact name and phone, plus pickup and drop-off
 * AddressData objects.
 */
package com.draradex.elt.passenger.data.orderdata;

import com.draradex.elt.passenger.data.address.AddressData;

/**
 * 订单详情中乘客数据。
 */
public class OrderDetailPassengersData {

    private String name; // 联系人
    private String phone; // 联系电话
    /**
     * Either address can be null if unset, so check before reading coordinates.
     */
    private AddressData addressOn; // 上车地点
    private AddressData addressOff; // 下车地点

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public AddressData getAddressOn() {
        return addressOn;
    }

    public AddressData getAddressOff() {
        return addressOff;
    }
}
