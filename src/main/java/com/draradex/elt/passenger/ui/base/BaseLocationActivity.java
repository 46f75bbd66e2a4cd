/*
 * Activity base that tracks the device location. onCreate builds the location client unless the
 * subclass opts out, onStart starts it, and onStop and onDestroy stop it. Each fix updates the
 * city and coordinate fields before it reaches onReceiveBaiDuLocation.
 */
package com.draradex.elt.passenger.ui.base;

import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaseLocationActivity extends BaseActivity {
    protected LocationClient mLocationClient = null;
    protected String mCityLoc;
    protected double mlatitudeLoc;
    protected double mlongitudeLoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!wangChangeLocInitPosition()) {
            initBaiduLoc();
        }
    }

    protected BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location!=null){
                mCityLoc = location.getCity();
                mlatitudeLoc = location.getLatitude();
                mlongitudeLoc = location.getLongitude();
                log("City:" + mCityLoc + "," + mlatitudeLoc + "," + mlongitudeLoc);
                // A zero latitude or longitude is logged as a failed fix but is still passed on,
                // so subclasses must check the coordinates themselves.
                if (mlatitudeLoc==0||mlongitudeLoc==0) {
                    log("定位失败");
                }
                onReceiveBaiDuLocation(location);
            }

        }
    };

    protected void onReceiveBaiDuLocation(BDLocation location) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        startBaduduLoc();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
    }


    /**
     * Return true to skip creating the location client in onCreate.
     */
    protected boolean wangChangeLocInitPosition() {
        return false;
    }

    /**
     * 初始化百度定位
     */
    protected void initBaiduLoc() {

        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Requests a fix every 10000 ms, as BD-09 latitude and longitude, with the address and the
        // device direction.
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 开启百度定位
     */
    protected void startBaduduLoc() {
        // The null check covers subclasses that skipped initBaiduLoc, and the started check keeps
        // repeated onStart calls from restarting the client.
        if ((mLocationClient != null) && !mLocationClient.isStarted())
            mLocationClient.start();
    }

    protected void upDateUI() {
    }

}
