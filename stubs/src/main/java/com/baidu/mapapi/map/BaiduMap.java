// Stand-in for the Baidu map SDK (not served by any registry): keeps the map status it is given, shows the info window's view on the map view, and tells its listeners on the main looper when the code moves the map.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StandInPlaces;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapView mapView;
    private MapStatus mapStatus = new MapStatus(StandInPlaces.defaultCentre(), 12);
    private OnMapStatusChangeListener statusListener;
    private InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update);
    }

    private void moveTo(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        final MapStatus status = mapStatus;
        final OnMapStatusChangeListener listener = statusListener;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapStatusChangeStart(status);
                listener.onMapStatusChange(status);
                listener.onMapStatusChangeFinish(status);
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** The stand-in has nothing to load: the callback runs on the main looper right away. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public Projection getProjection() {
        return new Projection(mapStatus, mapView.getWidth(), mapView.getHeight());
    }

    /** Overlays are not drawn: the map keeps none. */
    public Overlay addOverlay(OverlayOptions options) {
        return new Overlay();
    }

    /** Shows the window's view on the map view (its position is not drawn). */
    public void showInfoWindow(InfoWindow window) {
        removeInfoWindow();
        infoWindow = window;
        mapView.addView(window.view);
    }

    private void removeInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void clear() {
        removeInfoWindow();
    }

    /** The my-location layer is not drawn: its settings are accepted and not kept. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }
}
