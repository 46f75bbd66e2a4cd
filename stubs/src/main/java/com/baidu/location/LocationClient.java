// Stand-in for the Baidu location SDK (not served by any registry): reports one position per start() to its listeners on the main looper, taken from the system properties elt.location.lat, elt.location.lng, elt.location.city and elt.location.address (default: Changsha, see StandInPlaces).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation currentLocation() {
        double lat = Double.parseDouble(System.getProperty("elt.location.lat", String.valueOf(StandInPlaces.DEFAULT_LAT)));
        double lng = Double.parseDouble(System.getProperty("elt.location.lng", String.valueOf(StandInPlaces.DEFAULT_LNG)));
        String city = System.getProperty("elt.location.city", StandInPlaces.CITY);
        String address = System.getProperty("elt.location.address", StandInPlaces.DEFAULT_ADDRESS);
        // The radius is always 30 here, and the province is always StandInPlaces.PROVINCE whatever
        // the city property says; the Baidu client reports the fix's own accuracy and address.
        return new BDLocation(lat, lng, 30f, new Address(StandInPlaces.PROVINCE, city, address));
    }
}
