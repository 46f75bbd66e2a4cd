/*
 * Read-only result of a place keyword search, holding a name, an address and a nested coordinate
 * pair.
 */
package com.draradex.elt.passenger.data.address;

/**
 * 关键字搜索地点的结果项（common/baiduapi/place 返回的 results）。
 */
public class BaiduAddress {

    private String name; // 名称
    private String address; // 地址
    /**
     * Stays null if never filled, so getLocation() can return null.
     */
    private Location location; // 坐标

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Static nested class, so it can be created without an outer BaiduAddress instance.
     */
    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
