/*
 * Mutable waypoint on a free charter route, holding coordinates, a name, an address, and province,
 * city and county parts. Province, city and county have setters but no getters. Within this class
 * they are only written, and they travel with the object when it is serialized.
 */
package com.draradex.elt.passenger.data.address;

import java.io.Serializable;

/**
 * 自由包车的路线点（起点、终点）。
 * Serializable：作为 Intent extra 在选址页面之间传递，并作为 FreedomCharterOrderDetailData 的字段。
 */
public class RoutePlanBean implements Serializable {

    /**
     * Keep unchanged: serialized copies written under another value fail to deserialize.
     */
    private static final long serialVersionUID = -4370964271598412760L;

    /**
     * Latitude and longitude default to 0.0 when never set.
     */
    private double lat; // 纬度
    private double lng; // 经度
    private String address; // 地址
    private String name; // 名称
    /**
     * Write-only here; no getter exposes province, city or county.
     */
    private String province; // 省
    private String city; // 市
    private String county; // 区县

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
