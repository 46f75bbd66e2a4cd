/*
 * Read-only snapshot of one vehicle position, plus the polling delay sent with it. All three
 * fields are zero if never assigned.
 */
package com.draradex.elt.passenger.data.home;

/**
 * 车辆实时位置（location/gps）；time 为下次查询的间隔（毫秒）。
 */
public class GpsCarBean {

    private double lat; // 纬度
    private double lng; // 经度
    private long time; // 下次查询间隔（毫秒）

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }
}
