/*
 * Mutable location record that joins a display alias, a street address, a latitude and longitude
 * pair, and province, city and county parts. It also carries tag and region strings used to filter
 * addresses by area. Every field except region has a setter.
 */
package com.draradex.elt.passenger.data.address;

import java.io.Serializable;

/**
 * 地址：线路的城市/区域（region 为所属区域）、上下车点、用户保存的常用地址。
 * Serializable：作为 Intent extra 在选址页面之间传递，并作为 SpecialLinefData 的字段。
 */
public class AddressData implements Serializable {

    /**
     * Keep unchanged: instances serialized under a different value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6208318795524419930L;

    private String anothername; // 别名（大字显示）
    private String address; // 地址
    /**
     * Both coordinates default to 0.0 when never set. That reads the same as a real point at the
     * equator and prime meridian.
     */
    private double lat; // 纬度
    private double lng; // 经度
    private String tag; // 标签：所在城市等，用于按区域筛选
    private String region; // 所属区域
    private String name; // 名称（自由行使用）
    private String province; // 省
    private String city; // 市
    private String county; // 区县

    /**
     * Leaves every string null and both coordinates at 0.0 until the setters fill them.
     */
    public AddressData() {
    }

    /**
     * Fills only the alias, address, coordinates and tag. Name, region and the province, city and
     * county fields stay null.
     */
    public AddressData(String anothername, String address, double lat, double lng, String tag) {
        this.anothername = anothername;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.tag = tag;
    }

    public String getAnothername() {
        return anothername;
    }

    public void setAnothername(String anothername) {
        this.anothername = anothername;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * There is no setRegion, so code here never assigns region. It keeps whatever value the object
     * was created or deserialized with.
     */
    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
