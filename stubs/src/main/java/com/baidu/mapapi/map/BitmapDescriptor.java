// Stand-in for the Baidu map SDK (not served by any registry): a marker image (the stand-in draws none).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }

    public void recycle() {
    }
}
