// Stand-in for the Baidu search SDK (not served by any registry): reverse-geocodes from the fixed place list (StandInPlaces), answering on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    /** How many nearby places a reverse geocode lists. */
    private static final int POI_COUNT = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The address is the nearest place's; its district and street describe the position. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PoiInfo> places = StandInPlaces.nearest(option.location);
        PoiInfo nearest = places.get(0);
        String[] districtStreet = StandInPlaces.districtAndStreet(nearest);
        result.location = option.location;
        result.address = StandInPlaces.PROVINCE + StandInPlaces.CITY + nearest.address;
        result.businessCircle = nearest.name;
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.province = StandInPlaces.PROVINCE;
        result.addressDetail.city = StandInPlaces.CITY;
        result.addressDetail.district = districtStreet[0];
        result.addressDetail.street = districtStreet[1];
        result.poiList = new ArrayList<>(places.subList(0, POI_COUNT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
