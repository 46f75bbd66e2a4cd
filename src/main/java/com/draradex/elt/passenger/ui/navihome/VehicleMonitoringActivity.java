/*
 * Shows a map that tracks the vehicle assigned to one order. onCreate takes the order number from
 * the launch intent or else from SharedPref, sets up the Baidu map and calls getInfo. getInfo
 * fetches the order's monitoring record, fills the title and address views, then calls getGps,
 * whose responses draw the car marker with a driver info window. Polling runs through handler:
 * MSG_GET_GPS triggers getGps and reschedules itself with the interval from the last GpsCarBean.
 * onStop removes pending messages, and onStart reschedules once a first position has arrived,
 * while the location callback draws the user's own position.
 */
package com.draradex.elt.passenger.ui.navihome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.home.GpsCarBean;
import com.draradex.elt.passenger.data.home.MonitorBean;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseLocationActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：监控车辆页
 */
public class VehicleMonitoringActivity extends BaseLocationActivity {
    /**
     * Created in initData, and handed by getInfo to HttpUtils so the info request can drive the
     * empty and retry view.
     */
    private EmptyViewProxy mEmptyViewProxy;
    /**
     * Last successfully parsed car position; its time value is the delay in milliseconds used for
     * every poll, and it stays null until the first parsed response.
     */
    private GpsCarBean gpsCarBean;
    /**
     * 定位图层
     */
    private BitmapDescriptor mLocationDescriptor;
    /**
     * Car marker icon, loaded once in setUpBaiDuMap, reused by each showInfoWindow redraw and
     * recycled in onDestroy.
     */
    private BitmapDescriptor mCarDescriptor;
    //是否第一次定位
    private boolean isFirstLoc = true;
    /**
     * Cleared by the first parsed GPS response, so the scheduling in getGps happens only once.
     */
    private boolean isFirstGetGps = true;
    /**
     * Set with the first parsed position; onStart checks it before reading gpsCarBean, which is
     * null until then.
     */
    protected boolean isSuccessGetGpsTime;
    /**
     * The only message value that handler acts on.
     */
    private final int MSG_GET_GPS = 100;

    private BaiduMap mBaiduMap;
    /**
     * Order being monitored, taken from the intent extra or from SharedPref; getInfo sends nothing
     * while it is empty.
     */
    private String mOrderNumber;
    private MonitorBean mMonitorBean;

    @Bind(R.id.vehicle_monitoring_contioner)
    LinearLayout mContinerLayout;
    @Bind(R.id.vehicle_monitoring_info_title)
    TextView infoTitleText;
    @Bind(R.id.vehicle_monitoring_info_content)
    TextView infoContentText;
    @Bind(R.id.vehicle_monitoring_map)
    MapView mMapView;

    /**
     * The extra key here must match the one read back in onCreate.
     */
    public static void start(Activity activity, String orderNumber) {
        Intent intent = new Intent(activity, VehicleMonitoringActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mOrderNumber = getIntent().getStringExtra("orderNumber");
            log("intent mOrderNumber" + mOrderNumber);
        }
        setContentView(R.layout.activity_vehicle_monitoring);

        // A launch without the extra falls back to the order number stored in SharedPref.
        if (mOrderNumber == null) {
            mOrderNumber = SharedPref.getOrderNum(this);
            log("push mOrderNumber" + mOrderNumber);
        }
        // Resets the IsNeedtoVeh preference to false once this screen opens.
        SharedPref.setIsNeedtoVeh(this, false);
        // The map must exist before getInfo, because its responses draw on mBaiduMap with
        // mCarDescriptor.
        setUpBaiDuMap();
        getInfo();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Restarts polling after a stop, but only once a position exists, because the delay is
        // read from gpsCarBean.
        if (isSuccessGetGpsTime)
            handler.sendEmptyMessageDelayed(MSG_GET_GPS, gpsCarBean.getTime());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any queued poll so no further requests are scheduled while the screen is stopped.
        handler.removeMessages(MSG_GET_GPS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off the location layer enabled in setUpBaiDuMap and frees both marker bitmaps. The
        // user icon exists only after a first location fix, hence the null checks.
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationDescriptor != null)
            mLocationDescriptor.recycle();
        if (mCarDescriptor != null)
            mCarDescriptor.recycle();
    }

    @Override
    public void initData() {
        super.initData();
        mEmptyViewProxy = new EmptyViewProxy(this);
        // Inserted at index 0 with MATCH_PARENT in both directions. The retry button reruns
        // the whole order lookup.
        mContinerLayout.addView(mEmptyViewProxy.getProxyView(), 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mEmptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                getInfo();
            }
        });
    }


    @Override
    protected void onReceiveBaiDuLocation(BDLocation location) {
        super.onReceiveBaiDuLocation(location);
        // The user icon is loaded lazily on the first fix. The configuration and location data are
        // applied again on every fix, with the direction fixed at 100.
        if (mLocationDescriptor == null)
            mLocationDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_monitor_location3x);
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .accuracy(location.getRadius())
                .direction(100).build();
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, mLocationDescriptor));
        mBaiduMap.setMyLocationData(locData);
        // Only the first fix recentres the map, on mlatitudeLoc and mlongitudeLoc held by the base
        // class, so later fixes leave the view where it is.
        if (isFirstLoc) {
            LatLng ll = new LatLng(mlatitudeLoc, mlongitudeLoc);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);
            isFirstLoc = false;
        }
    }

    @Override
    protected void upDateUI() {
        super.upDateUI();
        // Runs only after getInfo has stored a non-null mMonitorBean; getAddressOn must also
        // return non-null here.
        infoTitleText.setText(mMonitorBean.getProductName());
        infoContentText.setText(mMonitorBean.getAddressOn().getAddress());
    }

    private void setUpBaiDuMap() {
        mBaiduMap = mMapView.getMap();
        // Makes the map's zoom controls and image children invisible; they keep their layout
        // space.
        int count = mMapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls || child instanceof ImageView) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        // Starts at zoom level 15 before any position is known.
        MapStatus mapStatus = new MapStatus.Builder().zoom(15).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        mBaiduMap.setMyLocationEnabled(true);
        mCarDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_monitor_driver_car3x);
    }

    @SuppressLint("InflateParams")
    private void showInfoWindow() {
        // Clearing first removes the previous marker and window, so each response leaves a single
        // car marker and window on the map.
        mBaiduMap.clear();
        LatLng llpoint = new LatLng(gpsCarBean.getLat(), gpsCarBean.getLng());
        // Inflated with no parent; the phone view reads the driver's number from mMonitorBean at
        // tap time, not at inflation.
        View view = LayoutInflater.from(this).inflate(R.layout.infowindow_car, null);
        view.findViewById(R.id.infowindow_car_tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(mMonitorBean.getDriverPhone());
            }
        });
        TextView nameTv = (TextView) view.findViewById(R.id.infowindow_car_tv_name);
        nameTv.setText(mMonitorBean.getDriverName() + " " + mMonitorBean.getLicensePlate());
        // A y offset of 0 places the window directly at the car's point.
        InfoWindow mInfoWindow = new InfoWindow(view, llpoint, 0);
        mBaiduMap.addOverlay(new MarkerOptions().position(llpoint).icon(mCarDescriptor));//标记位置和样式
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    private void getInfo() {
        // Without an order number no request is made, so the screen stays empty and no polling
        // starts.
        if (TextUtils.isEmpty(mOrderNumber))
            return;
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        parms.put("orderNumber", mOrderNumber);
        // Failures are left to HttpUtils and the empty view; this onFail adds nothing of its own.
        HttpUtils.excuteWithEmptyViewNormal(this, mEmptyViewProxy, RequestUrl.getUrlLocationMonitoring(), parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                List<MonitorBean> list = JsonUtils.fromJson(data, new TypeToken<List<MonitorBean>>() {
                }.getType());
                // Only the first record of the list is used; an empty or unparsable list just
                // logs, so no GPS polling starts.
                if (list == null || list.size() == 0) {
                    log("解析失败 mMonitorBean");
                } else {
                    mMonitorBean = list.get(0);
                    if (mMonitorBean != null) {
                        upDateUI();
                        // getGps reads the vehicle code from mMonitorBean, so it runs only after a
                        // record has been stored.
                        getGps();
                    } else {
                        log("得到null  mMonitorBean");
                    }
                }
            }

            @Override
            public void onFail(VolleyError error) {

            }
        });
    }

    /**
     * Requests the current position of this order's vehicle. onFail does nothing, so a failed poll
     * keeps the last marker on screen.
     */
    private void getGps() {
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        parms.put("vehicleCode", mMonitorBean.getVehicleCode());
        parms.put("orderNumber", mOrderNumber);
        HttpUtils.excuteWithNothingNormal(RequestUrl.getUrlLocationGps(), parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                GpsCarBean bean = JsonUtils.fromJson(data, GpsCarBean.class);
                // A response that fails to parse keeps the last position, whose time onStart and
                // the handler go on using.
                if (bean == null) {
                    log("解析失败 GpsCarBean 了");
                } else if (bean != null) {
                    gpsCarBean = bean;
                    log("not null gpsCarBean");
                    showInfoWindow();
                    // Only the first successful response schedules a follow-up request. Later
                    // responses only redraw the car: each poll schedules the next one, and onStart
                    // starts polling again.
                    if (isFirstGetGps) {
                        isSuccessGetGpsTime = true;
                        isFirstGetGps = false;
                        // For example, a time of 5000 puts the next poll 5 seconds later.
                        handler.sendEmptyMessageDelayed(MSG_GET_GPS, gpsCarBean.getTime());
                    }
                } else {
                    log("null gpsCarBean");
                }
            }

            @Override
            public void onFail(VolleyError error) {

            }
        }, this);
    }

    /**
     * Built without a Looper, so it runs on the thread that creates the activity, the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_GET_GPS) {
                // Each message sends one request and queues the next message straight away,
                // without waiting for the response, using the interval from the last stored
                // position.
                getGps();
                handler.sendEmptyMessageDelayed(MSG_GET_GPS, gpsCarBean.getTime());
            }
            // Returning false lets the Handler's own handleMessage run as well, which adds nothing
            // here because it is not overridden.
            return false;
        }
    });
}
