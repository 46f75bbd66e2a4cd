/*
 * Lets the passenger pick an address on a Baidu map, either by dragging the map under a fixed pin
 * image or by typing a place name. When a map move ends, the point under the pin is
 * reverse-geocoded; a result that passes preCheckAddList fills the list with the current spot
 * followed by nearby POIs. A typed query goes to a server place-search endpoint, and its results
 * replace the list. Tapping a row calls showAddAddressDialog, which may reverse-geocode again for
 * missing fields or check a free-line start with the server, and then calls sendBackData to return
 * the choice as the activity result.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.reflect.TypeToken;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.address.AddressData;
import com.draradex.elt.passenger.data.address.BaiduAddress;
import com.draradex.elt.passenger.data.address.RoutePlanBean;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseListViewAdapter;
import com.draradex.elt.passenger.ui.base.BaseLocationActivity;
import com.draradex.elt.passenger.ui.common.WaitDialog;
import com.draradex.elt.passenger.ui.order.OrderTypeEnum;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地址页面
 *
 */
public class GetAddressActivity extends BaseLocationActivity {


    @Bind(R.id.chooseaddress_map)
    MapView mMapView;
    @Bind(R.id.getaddress_search_input)
    EditText etSerachInput;
    /**
     * The pin whose bottom centre marks the picked point; getPointImag reads its bounds, and
     * changeSearchMethord hides it while typed search is open.
     */
    @Bind(R.id.chooseraddress_img_center)
    ImageView imgCenter;
    @Bind(R.id.chooseaddress_bigname)
    TextView tvBigName;
    @Bind(R.id.getaddress_search_continer_active)
    RelativeLayout relativeSearchContinerActive;
    @Bind(R.id.chooseaddress_tv_tips)
    TextView scopeTip;
    @Bind(R.id.chooseaddress_listview)
    ListView listView;
    @Bind(R.id.getaddress_search_continer_notactive)
    LinearLayout llSearchContinerNotActive;
    @Bind(R.id.chooseaddress_smallname)
    TextView tvSmallName;
    /**
     * One adapter serves both modes; setList points it at mGeolist in pin mode or at
     * mBackSearchlist in typed mode.
     */
    private MyAdapter adapter;
    /**
     * Argument values for changeSearchMethord: 1 shows the pin and ends typed search, and 2 opens
     * the typed-search panel.
     */
    private static final int TAG_USE_GEO_SEARCH = 1;//地理编码搜索
    private static final int TAG_USE_BACK_SEARCH = 2;//反地理编码搜索
    /**
     * Rebuilt on each accepted reverse geocode of the pin point, with the current spot first and
     * then the POIs; mBackSearchlist holds the server search rows.
     */
    private ArrayList<AddressData> mGeolist;//地理编码搜索结果
    private ArrayList<AddressData> mBackSearchlist;//反地理编码搜索结果
    private GeoCoder mGeoSearch = null; // 地址搜索模块
    public static final String EXTRA_TAG = "city";
    private static final String EXTRA_FROM_FREE = "from_free";
    private static final String EXTRA_IS_FREE_FIRSTSTART = "extra_is_free_start";
    private static final String EXTRA_IS_FREE_ADDRESS = "extra_is_free_address";
    public static final String EXTRA_SCOPE_DESCRIPTION = "scope_description";
    private OrderTypeEnum mOrderType;
    private AddressData mIntentAddressBeanTag;//传递进来的位置

    /**
     * True only in special-line mode when an AddressData was passed in; preCheckAddList then
     * accepts only cities that match that bean's region.
     */
    private boolean isNeedLockMap;     //标记标签/专车接送
    /**
     * Set when the map finishes loading and cleared by the next location fix that carries an
     * address, so only that fix recentres the map.
     */
    private boolean isActiveLoc; //标记是否主动定位一次
    /**
     * True while the typed-search panel is open; it stops map moves from starting reverse geocodes
     * that would overwrite the typed results.
     */
    private boolean isUseBackSearch;// 标记是否使用反地理编码进行搜索
    private String mIntentCity;//意图市
    private String scopeDescription;//接送范围说明
    private boolean isFirstStation;//自由行 标记起点还是终点

    /**
     * When true, the next successful reverse geocode fills in mNeedAddAddressInfoBean and returns
     * it, instead of rebuilding the list.
     */
    private boolean isNeedAddressInfoAgain;//标记是否需要再次获取地址详情
    private AddressData mNeedAddAddressInfoBean;//要需要增加详细地址的bean,防止数据丢失

    private RoutePlanBean mIntentFreeBean;//自由行传入的bean
    private BaiduMap mBaiduMap;

    /**
     * Special-line entry: a null bean leaves the map unlocked; the choice comes back under
     * SIMPLE_CODE as an AddressData extra named data.
     */
    public static void start(Activity activity, AddressData bean, String scopeDescription) {
        Intent intent = new Intent(activity, GetAddressActivity.class);
        intent.putExtra(EXTRA_TAG, bean);
        intent.putExtra(EXTRA_SCOPE_DESCRIPTION, scopeDescription);
        activity.startActivityForResult(intent, SIMPLE_CODE);
    }

    /**
     * Free-line entry: isStart makes the chosen point go through asyncCharteredPlancheck first;
     * the choice comes back under requestCode as a RoutePlanBean extra named data.
     */
    public static void startFree(Activity activity, boolean isStart, int requestCode, RoutePlanBean bean) {
        Intent intent = new Intent(activity, GetAddressActivity.class);
        intent.putExtra(EXTRA_FROM_FREE, true);
        intent.putExtra(EXTRA_IS_FREE_FIRSTSTART, isStart);
        intent.putExtra(EXTRA_IS_FREE_ADDRESS, bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("获取到 inetnt：" + "startFromFree" + getIntent().getBooleanExtra(EXTRA_FROM_FREE, false));
        // EXTRA_FROM_FREE alone chooses the mode; the other extras are read only for their own
        // mode.
        if (getIntent().getBooleanExtra(EXTRA_FROM_FREE, false)) {
            mOrderType = OrderTypeEnum.freeLine;
            isNeedLockMap = false;//自由行不需要锁定地块
            isFirstStation = getIntent().getBooleanExtra(EXTRA_IS_FREE_FIRSTSTART, false);
            mIntentFreeBean = (RoutePlanBean) getIntent().getSerializableExtra(EXTRA_IS_FREE_ADDRESS);
        } else {
            mOrderType = OrderTypeEnum.sepecialLine;
            mIntentAddressBeanTag = (AddressData) getIntent().getSerializableExtra(EXTRA_TAG);
            if (mIntentAddressBeanTag != null) {
                mIntentCity = mIntentAddressBeanTag.getRegion();
            }
            isNeedLockMap = mIntentAddressBeanTag != null;
            if (isNeedLockMap) {
                log("获取到 inetnt：" + mIntentAddressBeanTag.toString());
            }
            scopeDescription = getIntent().getStringExtra(EXTRA_SCOPE_DESCRIPTION);
        }
        // The layout has to be set before setUpBaiDuMap, which uses the map view from it.
        setContentView(R.layout.activity_get_address);
        // Dismissed in onGetReverseGeoCodeResult, so it stays until the first reverse geocode
        // answers, whether that answer succeeds or fails.
        WaitDialog.getInstance(this, true).showWaitDialog(R.string.str_getaddress_loading);
        setUpBaiDuMap();
    }


    /**
     * MapView has to receive destroy, resume and pause from the activity to manage its rendering.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    public void initData() {
        super.initData();
        // The tip appears only when the special-line launch passed a non-empty scope description;
        // free-line launches never set one.
        if (TextUtils.isEmpty(scopeDescription)) {
            Utils.setGone(scopeTip);
        } else {
            Utils.setVisible(scopeTip);
            scopeTip.setText(scopeDescription);
        }

        // Both lists are created once; later code only clears them and refills them.
        mGeolist = new ArrayList<>();
        mBackSearchlist = new ArrayList<>();
        adapter = new MyAdapter(this);
        listView.setAdapter(adapter);
        tvBigName.getPaint().setFakeBoldText(true);
        // The soft keyboard follows the input's focus, so the requestFocus in changeSearchMethord
        // also opens it.
        etSerachInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Utils.KeyBordShow(GetAddressActivity.this);
                } else {
                    Utils.KeyBordHide(GetAddressActivity.this);
                }
            }
        });
    }


    @Override
    protected void initBaiduLoc() {
        super.initBaiduLoc();
        LocationClientOption option = new LocationClientOption();
        // Asks for a fix every 2000 ms; onReceiveBaiDuLocation stops the client once a fix carries
        // an address.
        option.setScanSpan(2000);
        mLocationClient.setLocOption(option);
    }

    /**
     * A fix without an Address is ignored, and the client keeps running. The first fix with an
     * address fills a missing mIntentCity from mCityLoc and stops the client. It recentres the map
     * only when the map has already loaded.
     */
    @Override
    protected void onReceiveBaiDuLocation(BDLocation bdLocation) {
        super.onReceiveBaiDuLocation(bdLocation);
        Address address = bdLocation.getAddress();
        if (address != null) {
            if (mIntentCity == null) {
                mIntentCity = mCityLoc;
            }
            //移动到定位点
            if (isActiveLoc) {
                animationToMyLocation();
                isActiveLoc = false;
                mLocationClient.stop();
            } else {
                mLocationClient.stop();
            }
        }
    }


    @OnClick({R.id.getaddress_search_notactive,
            R.id.getaddress_search_cancel_btn,
            R.id.getaddress_search_serach_btn})
    public void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.getaddress_search_notactive:
                changeSearchMethord(TAG_USE_BACK_SEARCH);
                break;
            case R.id.getaddress_search_cancel_btn:
                changeSearchMethord(TAG_USE_GEO_SEARCH);//切换到地理编码搜索
                break;
            case R.id.getaddress_search_serach_btn:
                // An empty query is ignored; otherwise the typed text goes to the server place
                // search.
                if (!TextUtils.isEmpty(Utils.getEditTextString(etSerachInput))) {//用户点击搜索键进行搜索
                    asyncSearchAddress(Utils.getEditTextString(etSerachInput));
                }
                break;
        }
    }


    /**
     * The target is chosen in this order: the coordinates of the passed special-line bean, then
     * those of the passed free-line bean, then the last located mlatitudeLoc/mlongitudeLoc. The
     * animation ends in onMapStatusChangeFinish, which reverse-geocodes the new centre unless
     * typed search is open.
     */
    private void animationToMyLocation() {
        MapStatusUpdate update = null;
        switch (mOrderType) {
            case sepecialLine:
                if (mIntentAddressBeanTag != null) {
                    update = MapStatusUpdateFactory.newLatLng(new LatLng(mIntentAddressBeanTag.getLat(), mIntentAddressBeanTag.getLng()));
                }
                break;
            case freeLine:
                if (mIntentFreeBean != null) {
                    update = MapStatusUpdateFactory.newLatLng(new LatLng(mIntentFreeBean.getLat(), mIntentFreeBean.getLng()));
                }
                break;
        }
        if (update == null) {
            update = MapStatusUpdateFactory.newLatLng(new LatLng(mlatitudeLoc, mlongitudeLoc));
        }
        //移动地图
        mBaiduMap.animateMapStatus(update);
    }

    /**
     * 设置百度地图属性
     */
    private void setUpBaiDuMap() {
        // 获取地图对象
        mBaiduMap = mMapView.getMap();
        //隐藏百度LOGO
        //获取地图中的所有View
        int childCount = mMapView.getChildCount();
        // Hides every ZoomControls or ImageView that is a direct child of MapView, which covers
        // the SDK's own zoom buttons and logo image.
        View child;
        for (int i = 0; i < childCount; i++) {
            child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls || child instanceof ImageView) {//如果View是ZoomControls或ImageView的实例
                //隐藏
                child.setVisibility(View.INVISIBLE);
            }
        }

        //改变地图状态
        MapStatus mapStatus = new MapStatus.Builder().zoom(16).build();
        // Sets a fixed starting zoom of 16; moves later in the code change only the centre.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // 地理编码
        mGeoSearch = GeoCoder.newInstance();
        // This single listener serves both the map-move lookups and the row-completion lookups
        // from showAddAddressDialog; isNeedAddressInfoAgain tells their answers apart.
        mGeoSearch.setOnGetGeoCodeResultListener(coderResultListener);
        //mapview 中心点变化监听器
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                mBaiduMap.clear();
                //当mapView停止拖拽的时候，掉用反编译接口
                // 反Geo搜索
                LatLng ll = mBaiduMap.getProjection().fromScreenLocation(getPointImag(imgCenter));
                log("图钉对应 map lat：" + ll.latitude + "," + ll.longitude);
                if (!isUseBackSearch) {//标记非搜索状态
                    mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(ll));
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

        //设置地图加载完成后的回调监听
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                isActiveLoc = true;//标记一次主动定位
                // A fix that came before the map loaded stopped the client uncentred: locate again
                startBaduduLoc();
                log("mBaiduMap 初始化成功回调 set isActiveLoc :" + isActiveLoc);
            }
        });
    }

    /**
     * 获取图钉底部中心坐标
     *
     * @param imgCenter
     * @return
     */
    private Point getPointImag(ImageView imgCenter) {
        // Returns the horizontal middle of the pin's bottom edge: left 500, right 560, bottom 900
        // gives 560 - 60/2 = 530, so the point is (530, 900). The window location is only logged.
        int[] location = new int[2];
        imgCenter.getLocationInWindow(location); //获取在当前窗口内的绝对坐标，含虚拟键位的影响
        log("图钉的屏幕坐标：" + location[0] + "," + location[1]);
        int left = imgCenter.getLeft();
        int right = imgCenter.getRight();
        int bottom = imgCenter.getBottom();
        return new Point(right - (right - left) / 2, bottom);
    }


    /**
     * 反地理编码
     */
    private OnGetGeoCoderResultListener coderResultListener = new OnGetGeoCoderResultListener() {
        //反编译结果
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failure clears any pending row completion and recentres the map. A success either
            // completes the pending row or rebuilds mGeolist from the current spot and its POIs.
            log("==>GeoCoder");
            WaitDialog.getInstance(GetAddressActivity.this, true).dismissWaitDialog();
            // On failure the map returns to the default centre; outside search mode, that asks
            // again when the move ends. A tapped row's lookup is dropped, so that later answer
            // rebuilds the list instead of filling the row.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                isNeedAddressInfoAgain = false;
                toastShort(R.string.str_getaddress_error);
                animationToMyLocation();//主动定位
            } else {
                if (isNeedAddressInfoAgain) {
                    WaitDialog.getInstance(GetAddressActivity.this).dismissWaitDialog();
                    isNeedAddressInfoAgain = false;
                    // Only the tag, city and province are filled in; an address already on the
                    // bean is kept, and the formatted address is used only when it is empty.
                    mNeedAddAddressInfoBean.setTag(result.getAddressDetail().city);
                    mNeedAddAddressInfoBean.setCity(result.getAddressDetail().city);
                    mNeedAddAddressInfoBean.setProvince(result.getAddressDetail().province);
                    if (TextUtils.isEmpty(mNeedAddAddressInfoBean.getAddress())) {
                        mNeedAddAddressInfoBean.setAddress(result.getAddress());
                    }
                    // This path returns directly, without the free-line start check that the other
                    // branch of showAddAddressDialog applies.
                    sendBackData(mNeedAddAddressInfoBean);
                    log("增加 tag city province");
                } else {
                    log("返回的address：" + result.getAddress() +
                            ",商圈名称：" + result.getBusinessCircle() +
                            "位置的lat:" + result.getLocation().latitude + "," + result.getLocation().longitude +
                            "city:" + result.getAddressDetail().city);//city唯一 主要判断是否越界
                    String _city = result.getAddressDetail().city;//用于范围比较
                    List<PoiInfo> list = result.getPoiList();
                    // preCheckAddList has already cleared mGeolist, so a rejected result leaves
                    // the list empty rather than showing the previous spot.
                    if (preCheckAddList(_city, list)) {
                        // The current spot's display name is district followed by street, joined
                        // with no separator.
                        String _currentAnotherName = result.getAddressDetail().district + result.getAddressDetail().street;
                        String _currentAddressInfo = result.getAddress();
                        AddressData _currentAddress = new AddressData(_currentAnotherName,
                                _currentAddressInfo,
                                result.getLocation().latitude,
                                result.getLocation().longitude,
                                result.getAddressDetail().city);
                        // Only free-line rows carry city, name, county and province, because
                        // getRotePlanBean copies those fields into the returned RoutePlanBean.
                        if (mOrderType.isFreeLine()) {//自由行独有标记
                            _currentAddress.setCity(result.getAddressDetail().city);
                            _currentAddress.setName(_currentAnotherName);//自由行使用name
                            _currentAddress.setCounty(result.getAddressDetail().district);
                            _currentAddress.setProvince(result.getAddressDetail().province);
                        }
                        log("当前地点：address=" + _currentAddressInfo + "======" + _currentAddress.toString());
                        mGeolist.add(_currentAddress);
                        for (PoiInfo poiInfo : list) {
                            log("poiInfo:city:" + poiInfo.city + ",address," + poiInfo.address + ",name:" + poiInfo.name);
                            AddressData addressData = new AddressData(poiInfo.name,
                                    poiInfo.address,
                                    poiInfo.location.latitude,
                                    poiInfo.location.longitude,
                                    getTag(poiInfo, _city));
                            if (mOrderType.isFreeLine()) {//自由行独有标记
                                log("startFromFree 设置city:" + _city);
                                addressData.setCity(_city);
                                addressData.setName(poiInfo.name);//自由行使用name
                                addressData.setCounty(result.getAddressDetail().district);
                                addressData.setProvince(result.getAddressDetail().province);
                            }
                            mGeolist.add(addressData);
                        }
                        adapter.setList(mGeolist);
                    }
                }
            }
        }

        //地理编译结果
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }
    };

    /***
     * 定位点中心点返回处理
     * @param bean
     */
    protected void showAddAddressDialog(final AddressData bean) {
        // A row without an address or a display name is completed by a reverse geocode of its
        // coordinates first; the answer then returns it through the listener above.
        if (TextUtils.isEmpty(bean.getAddress()) ||
                TextUtils.isEmpty(bean.getAnothername())) {
            isNeedAddressInfoAgain = true;
            mNeedAddAddressInfoBean = bean;
            WaitDialog.getInstance(this).showWaitDialog();
            mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(bean.getLat(), bean.getLng())));
        } else {
            // Only a free-line start goes to the server check; free-line end points and
            // special-line rows return at once.
            if (mOrderType.isFreeLine() && isFirstStation) {//起点需要check
                asyncCharteredPlancheck(bean);
            } else {
                sendBackData(bean);
            }
        }
    }

    /**
     * 生成自由行数据Bean
     *
     * @param bean
     * @return
     */
    protected RoutePlanBean getRotePlanBean(AddressData bean) {
        // Copies position, address, name, province, city and county; the display name and tag of
        // the AddressData are not carried over.
        RoutePlanBean routeBean = new RoutePlanBean();
        routeBean.setLat(bean.getLat());
        routeBean.setLng(bean.getLng());
        routeBean.setAddress(bean.getAddress());
        routeBean.setName(bean.getName());
        routeBean.setProvince(bean.getProvince());
        routeBean.setCity(bean.getCity());
        routeBean.setCounty(bean.getCounty());
        return routeBean;
    }

    /**
     * 返回数据至上一个activity
     *
     * @param bean
     */
    private void sendBackData(final AddressData bean) {
        // Free-line results are returned as a RoutePlanBean and special-line results as the
        // AddressData itself, both under the key data with RESULT_OK.
        Intent data = new Intent();
        if (mOrderType.isFreeLine()) {
            data.putExtra("data", getRotePlanBean(bean));
        } else if (mOrderType.isSpecialLine()) {
            data.putExtra("data", bean);
        }
        setResult(RESULT_OK, data);
        log("返回：" + bean.toString());
        finishWithAnim();
    }

    /**
     * Tag 1 returns to pin mode and shows the last mGeolist again. Tag 2 opens typed search with
     * an emptied mBackSearchlist. The panels are swapped only when the target panel is not already
     * visible.
     */
    private void changeSearchMethord(int tag) {
        switch (tag) {
            case TAG_USE_GEO_SEARCH://显示图钉
                isUseBackSearch = false;//标记不使用反Geo编码搜索
                // Clears the map overlays before pin mode resumes; the next map move starts
                // reverse geocoding again now that isUseBackSearch is false.
                mBaiduMap.clear();//清除图层 开启图钉监听
                if (llSearchContinerNotActive.getVisibility() != View.VISIBLE) {
                    Utils.setVisible(llSearchContinerNotActive);
                    Utils.setGone(relativeSearchContinerActive);
                }
                Utils.setVisible(imgCenter);
                adapter.setList(mGeolist);
                Utils.hideSoftKeyBord(this);
                break;
            case TAG_USE_BACK_SEARCH://隐藏图钉
                isUseBackSearch = true;//标记使用反Geo编码搜索
                if (relativeSearchContinerActive.getVisibility() != View.VISIBLE) {
                    Utils.setVisible(relativeSearchContinerActive);
                    Utils.setGone(llSearchContinerNotActive);
                    // Focusing the input opens the keyboard through the focus listener set in
                    // initData.
                    etSerachInput.requestFocus();
                }
                Utils.setGone(imgCenter);
                mBackSearchlist.clear();
                adapter.setList(mBackSearchlist);
                break;
        }
    }


    /**
     * 生成tag
     *
     * @param poiInfo
     * @return
     */
    private String getTag(PoiInfo poiInfo, String city) {
        // Concatenates the reverse-geocoded city, the POI address and the POI's city with no
        // separators; an empty city or POI city is left out.
        StringBuffer _tag = new StringBuffer();
        if (!TextUtils.isEmpty(city)) {
            _tag.append(city);
        }
        _tag.append(poiInfo.address);
        if (!TextUtils.isEmpty(poiInfo.city)) {
            _tag.append(poiInfo.city);
        }
        log(" getTag() " + "Pcity:" + city + "poiCity:" + poiInfo.city + ";" + "tag:" + _tag.toString());
        return _tag.toString();
    }

    /**
     * 检查是否在范围内且有附近位置，可添加到列表
     */
    private boolean preCheckAddList(String city, List<PoiInfo> list) {
        // Clears mGeolist and shows the empty list before deciding. An unlocked map passes the
        // city check. A locked map passes when either the city or the region contains the other,
        // so a city of AB passes with a region of A. An empty POI list fails either way. A failed
        // special-line check recentres the map.
        boolean returnTag;
        mGeolist.clear();
        adapter.setList(mGeolist);
        if (!isNeedLockMap) {//如果不锁定地块 就return ture
            log("preCheckAddList()新增地址" + mGeolist.size());
            returnTag = true;
        } else if (city.contains(mIntentAddressBeanTag.getRegion())
                || mIntentAddressBeanTag.getRegion().contains(city)) { //此处容易造成BUG 有可能存在city了少一个字 或多一个字的情况
            log("preCheckAddList()手动选择" + mGeolist.size());
            returnTag = true;
        } else {
            log("preCheckAddList()超出范围");
            toastShort("超出乘车范围");
            returnTag = false;
        }
        if (list == null || list.isEmpty()) {
            log(" preCheckAddList 附近位置 null");
            returnTag = false;
        }
        if (mOrderType.isSpecialLine() && !returnTag) { //专车接送  不需要return false,返回false 定位点就不返回更新
            animationToMyLocation();//主动定位
        }
        return returnTag;
    }

    /**
     * 异步反地理位置搜索
     */
    private void asyncSearchAddress(String qname) {
        // Sends qname to the server place-search URL behind a wait dialog. The results array is
        // parsed into BaiduAddress objects and becomes the typed-search rows. An empty or missing
        // list keeps the rows already shown.
        final HashMap<String, Object> parms = new HashMap<>();
        parms.put("qname", qname);
        HttpUtils.excuteWithDialog(true, false, this,
                R.string.str_getaddress_loading,
                RequestUrl.getUrlCommonBaiduapiPlace(), parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    log("jsonArray=" + jsonArray);
                    List<BaiduAddress> list = JsonUtils.fromJson(jsonArray.toString(), new TypeToken<List<BaiduAddress>>() {
                    }.getType());
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    mBackSearchlist.clear();
                    for (BaiduAddress address : list) {
                        // Typed rows get a null tag and blank province, city and county; their
                        // address and name come from the search result.
                        AddressData addressData = new AddressData(address.getName(),
                                address.getAddress(), address.getLocation().getLat(),
                                address.getLocation().getLng(), null);
                        //省市区置空
                        addressData.setCounty("");
                        addressData.setProvince("");
                        addressData.setCity("");
                        addressData.setName(address.getName());//自由行使用name
                        mBackSearchlist.add(addressData);
                    }
                    adapter.setList(mBackSearchlist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(VolleyError error) {

            }
        });
    }

    /**
     * 验证地址是否可达
     *
     * @param bean
     */
    private void asyncCharteredPlancheck(final AddressData bean) {
        // Wraps the chosen point in a one-element routePlans list; the choice is returned only on
        // success, and on failure the activity stays open.
        final HashMap<String, Object> parms = new HashMap<>();
        ArrayList<RoutePlanBean> list = new ArrayList<>();
        list.add(getRotePlanBean(bean));
        parms.put("routePlans", list);
        HttpUtils.excuteWithDialog(true, false, this, R.string.str_loading,
                RequestUrl.getUrlCharteredPlancheck(), parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                sendBackData(bean);
            }

            @Override
            public void onFail(VolleyError error) {

            }
        });
    }


    /**
     * 自定义内部类adapter
     */
    protected class MyAdapter extends BaseListViewAdapter<AddressData> {

        public MyAdapter(Context context) {
            super(context);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles convertView and its tagged ViewHolder, so the layout is inflated only for
            // new rows.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_chooseaddress, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final AddressData bean = getItem(position);
            // The small line shows the address, or the display name when the address is empty. The
            // bold big line shows only when a display name exists.
            if (!TextUtils.isEmpty(bean.getAddress())) {
                holder.tvSmallName.setText(bean.getAddress());
            } else {
                holder.tvSmallName.setText("");
            }
            if (!TextUtils.isEmpty(bean.getAnothername())) {
                Utils.setVisible(holder.tvBigName);
                holder.tvBigName.setText(bean.getAnothername());
                if (TextUtils.isEmpty(bean.getAddress())) {
                    holder.tvSmallName.setText(bean.getAnothername());
                }
            } else {
                Utils.setGone(holder.tvBigName);
            }
            // The listener is set again on every bind so that a recycled row opens the bean now at
            // this position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddAddressDialog(bean);
                }
            });
            return convertView;
        }

        protected class ViewHolder {
            @Bind(R.id.chooseaddress_item_bigname)
            TextView tvBigName;
            @Bind(R.id.chooseaddress_item_smallname)
            TextView tvSmallName;

            public ViewHolder(View layout) {
                // Fills tvBigName and tvSmallName through the generated ViewHolder binder; the
                // null check guards the bold setting.
                ButterKnife.bind(this, layout);
                if (tvBigName != null) {
                    tvBigName.getPaint().setFakeBoldText(true);
                }
            }
        }
    }

}
