// Stand-in for the Baidu map SDK (not served by any registry): turns a point of the map view into a position (Web Mercator scale around the map centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
        double lng = status.target.longitude + (point.x - width / 2.0) * degreesPerPixel;
        double lat = status.target.latitude
                - (point.y - height / 2.0) * degreesPerPixel * Math.cos(Math.toRadians(status.target.latitude));
        return new LatLng(lat, lng);
    }
}
