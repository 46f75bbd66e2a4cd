// Stand-in for the Baidu search SDK (not served by any registry): reverse-geocodes from the fixed place list (StandInPlaces), the nearest place's city with its places nearby, answering on the main looper.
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
        String province = StandInPlaces.province(nearest);
        result.address = province + (province.equals(nearest.city) ? "" : nearest.city) + nearest.address;
        result.businessCircle = nearest.name;
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.province = province;
        result.addressDetail.city = nearest.city;
        result.addressDetail.district = districtStreet[0];
        result.addressDetail.street = districtStreet[1];
        // The nearby places are those of the same city.
        result.poiList = new ArrayList<>();
        for (PoiInfo place : places) {
            if (place.city.equals(nearest.city) && result.poiList.size() < POI_COUNT) {
                result.poiList.add(place);
            }
        }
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
