// Stand-in for the Baidu map SDK (not served by any registry): a view shown above a map position.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;

    /** Only the view is kept: the stand-in shows it without placing it (see BaiduMap.showInfoWindow). */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
