// Stand-in for the Baidu map SDK (not served by any registry): how the my-location layer is drawn (the stand-in does not draw it).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
