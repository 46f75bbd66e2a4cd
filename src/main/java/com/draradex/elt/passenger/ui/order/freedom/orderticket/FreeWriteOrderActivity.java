/*
 * Charter order form. On setup it loads the bookable days, the car products and the usable date
 * range, then shows the cars in a gallery. The user picks days, start time, start and end address
 * and contact through child screens, whose results come back through onActivityResult. Each pick
 * sets a flag, and once all four flags are set, each further pick or a toggle of the return
 * checkbox requests a priced estimate that replaces the car list. Gallery selection copies the
 * chosen car's code, image and fees into fields, and isDefaultData decides whether the price label
 * shows a daily unit price or the estimate. Submitting validates the form, packs those fields into
 * an order detail and opens the confirm screen.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.address.RoutePlanBean;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterGetEstimateData;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterProductData;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterWriteOrderBaseInfoData;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterWriteOrderScopeAndDaysData;
import com.draradex.elt.passenger.data.orderdata.freedomcharter.FreedomCharterOrderDetailData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderAddContact;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.widget.SelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自由包车的订单填写
 */

public class FreeWriteOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Request codes passed to GetAddressActivity for the start and end address and matched again
     * in onActivityResult.
     */
    private static final int FIRST_INPUT = 1000;
    private static final int LAST_INPUT = 1001;
    /**
     * Bounds of the usable date range, filled from the options response and handed to the time
     * picker. They are 0 until that response succeeds.
     */
    private long startTime;//开始日期时间
    private long endTime;//结束日期时间
    /**
     * Time string returned by the time picker. It is shown as is and sent with ":00" appended.
     */
    private String useDate;
    @Bind(R.id.freedom_charter_write_order_choose_days)
    TextView daysText;//包车使用天数选择的TextView
    @Bind(R.id.freedom_charter_write_order_choose_start_time)
    TextView startTimeText;//使用车辆日期时间选择的TextView
    @Bind(R.id.freedom_charter_write_order_choose_start_city)
    TextView startPointText;
    @Bind(R.id.freedom_charter_write_order_choose_end_city)
    TextView endPointText;
    @Bind(R.id.freedom_charter_write_order_need_back_checkbox)
    CheckBox needBackBox;
    @Bind(R.id.write_order_checkbox)
    CheckBox mBox;
    @Bind(R.id.freedom_charter_write_order_gallery)
    Gallery mGallery;//车源选择
    /**
     * Same list the gallery adapter copies from, so a gallery position indexes both. It is
     * replaced wholesale by the options response and then by each estimate.
     */
    private List<FreedomCharterProductData> prCharterProductDatas;//存放获取到的车源数据，getView中和点击车源的时候要用到
    private String kmUnitPrice;//千米的价格
    private String dayUnitPrice;//天数的价格
    /**
     * Mileage of the selected car, passed to the car info screen. It is 0 until a car is selected.
     */
    private int mileage = 0;
    @Bind(R.id.freedom_charter_write_order_unit_price_car)
    TextView carPriceText;
    /**
     * Snapshot of needBackBox taken when an estimate is requested, and sent with the order.
     */
    private boolean wantToReturn;
    @Bind(R.id.freedom_charter_write_order_contact)
    TextView contactText;
    /**
     * Default to the logged-in user's name and mobile, and replaced by the contact picker result.
     */
    private String contact;
    private String contactPhone;

    private boolean isDefaultData = true;//默认的是否是走价格驱动中用到的数据
    private FreedomCharterWriteOrderBaseInfoData baseInfoData;
    private List<RoutePlanBean> mRoutePlanBeans;
    /**
     * Day options from the options response, handed to the days picker.
     */
    private ArrayList<FreedomCharterWriteOrderScopeAndDaysData> daysData;
    private FreedomCharterWriteOrderScopeAndDaysData scopeAndDaysData;//对象全选择数据
    /**
     * Each flag is set once its value is chosen. An estimate is requested only when all four are
     * true, and submitting requires all four.
     */
    private boolean isSelectdays = false;
    private boolean isSelectTime = false;
    private boolean isSelectStartPoint = false;
    private boolean isSelectEndPoint = false;

    /**
     * Numeric value of the chosen day option, sent as usingDays.
     */
    private int daysValue;
    /**
     * Code of the chosen car. It is sent with the estimate and set again from whichever car ends
     * up selected.
     */
    private String productCode;
    private String vehicleImage;//车源的图片路径
    private String vehicleTypeText;//车源图片对应的车源名字，例如：小型面包车
    private RoutePlanBean firstPlanBean;
    private RoutePlanBean lastPlanBean;
    /**
     * Fee split and total from the last successful estimate for the selected car. A null
     * estimatedAmount blocks submission.
     */
    private String timeFee;
    private String kmFee;
    private String estimatedAmount;

    private GalleryAdapter galleryAdapter;
    /**
     * Route areas returned by the estimate and passed on with the order.
     */
    private String areaStart;
    private String areaEnd;
    /**
     * Stands in for the form while the options load or fail, and offers a retry.
     */
    private EmptyViewProxy mEmptyViewProxy;
    private String linaName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here. Listeners and data loading happen in initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_freesdom_charter_order);
    }

    @Override
    protected void initData() {
        super.initData();
        needBackBox.setOnCheckedChangeListener(this);
        // The agreement starts accepted. Unchecking it makes isPreper refuse the order.
        mBox.setChecked(true);
        prCharterProductDatas = new ArrayList<>();
        // dayData is an empty placeholder until a day option is chosen, so the car info screen
        // reads its text without a null check.
        dayData = new FreedomCharterWriteOrderScopeAndDaysData();
        contact = GlobalData.getInstance().getUserInfo().getName();
        contactPhone = GlobalData.getInstance().getUserInfo().getMobile();
        mEmptyViewProxy = new EmptyViewProxy(this);
        // A retry repeats the same options request.
        mEmptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                asyncCanUseDate();
            }
        });
        LinearLayout contentView = (LinearLayout) findViewById(R.id.freedom_charter_write_order_replace_layout);
        // Inserted at index 0 and full size, so it sits in front of the form content while it
        // shows a loading or failure state.
        contentView.addView(mEmptyViewProxy.getProxyView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        galleryAdapter = new GalleryAdapter();
        // Starts the options load. The gallery gets its adapter only when that load succeeds.
        asyncCanUseDate();

        // The default label shows only the mobile number. The picker result later replaces it with
        // name and phone.
        contactText.setText(getString(R.string.str_freedom_charter_contact_default, GlobalData.getInstance().getUserInfo().getMobile()));
        mRoutePlanBeans = new ArrayList<>();
    }

    @OnClick({R.id.freedom_charter_write_order_contact, R.id.freedom_charter_write_order_choose_days,
            R.id.freedom_charter_write_order_choose_start_time, R.id.freedom_charter_write_order_choose_end_city,
            R.id.freedom_charter_write_order_choose_start_city, R.id.freedom_charter_write_order_unit_price_car,
            R.id.freedom_charter_write_order_rule, R.id.freedom_charter_write_order_commit_btn,
            R.id.freedom_charter_write_order_need_back_checkbox})
    public void onClick(View v) {
        // Every bound clickable view reaches this switch. The return checkbox has no case here and
        // is handled by onCheckedChanged instead.
        switch (v.getId()) {
            case R.id.freedom_charter_write_order_contact:
                Forword(SpecialWriteOrderAddContact.class, C.REQUST_CODE_INTENT_REPLACE_CONTACT);
                break;
            case R.id.freedom_charter_write_order_choose_days:
                //天数的选择
                SelectActivity.startSelectActivity(this, daysData, SelectActivity.selectType.SELECTTYPE_DAYS);
                break;
            case R.id.freedom_charter_write_order_choose_start_time:
                // The picker is limited to the usable date range. Both bounds are 0 if the options
                // have not loaded.
                FreeTimeSelectedActivity.startFreedomCharterTimeSelectedActivity(this, startTime, endTime);
                break;
            case R.id.freedom_charter_write_order_choose_start_city:
                // The previous bean is passed back so the address screen can start from the last
                // choice. The result returns under FIRST_INPUT or LAST_INPUT.
                GetAddressActivity.startFree(this, true, FIRST_INPUT, firstPlanBean);
                break;
            case R.id.freedom_charter_write_order_choose_end_city:
                GetAddressActivity.startFree(this, false, LAST_INPUT, lastPlanBean);
                break;
            case R.id.freedom_charter_write_order_unit_price_car:
                // The sheet needs at least one car to show.
                if (galleryAdapter.getCount() > 0)
                    FreeWriteOrderCarInfoActivity.startFreedomCharterWriteOrderCarInfoActivity(this, prCharterProductDatas, isDefaultData, dayData.getText(), mileage);
                break;
            case R.id.freedom_charter_write_order_rule:
                DealActivity.startDealActivity(
                        this, getString(R.string.str_use_car_aggrement_view_title),
                        RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_USER_CAR));
                break;
            case R.id.freedom_charter_write_order_commit_btn:
                // Every value below comes from the fields filled by the estimate, the gallery
                // selection and the pickers. The route list is the one rebuilt by the last
                // estimate request.
                if (isPreper()) {
                    FreedomCharterOrderDetailData data = new FreedomCharterOrderDetailData();
                    data.setRoutePlans(mRoutePlanBeans);
                    data.setContacts(contact);//联系人姓名
                    data.setContactsMobile(contactPhone);//联系人电话号码
                    data.setEstimatedAmount(estimatedAmount);//预估金额
                    data.setTimePriceAmount(timeFee);//天数价格
                    data.setMileagePriceAmount(kmFee);//公里数价格
                    data.setVehicleImage(vehicleImage);//车源的url
                    data.setOrderName(linaName);
                    data.setVehicleTypeText(vehicleTypeText);
                    data.setUseDate(useDate);//选择的时候日期字符串
                    data.setProductCode(productCode);//选择的车种型号的代号
                    data.setAreaStart(areaStart);
                    data.setAreaEnd(areaEnd);
                    data.setWantToReturn(wantToReturn);
                    // The day option travels separately so the confirm screen gets the whole
                    // object and not just its text.
                    FreeEnsureOrderActivity.startFreedomCharterEnsureOrderActivity(this, data, dayData);
                }
                break;
        }
    }

    /**
     * Checks the steps in form order and shows a tip only for the first one missing. Returns true
     * only when days, time, start, end, an estimate and the agreement are all set.
     */
    private boolean isPreper() {
        // Example: with days and time chosen but no start address, only the start address tip
        // shows and false is returned.
        boolean b = false;
        if (!isSelectdays) {
            toastShort(R.string.str_freedom_charter_no_days_tip);
        } else if (!isSelectTime) {
            toastShort(R.string.str_freedom_charter_no_time_tip);
        } else if (!isSelectStartPoint) {
            toastShort(R.string.str_freedom_charter_no_start_point_tip);
        } else if (!isSelectEndPoint) {
            toastShort(R.string.str_freedom_charter_no_end_point_tip);
        } else if (estimatedAmount == null) {
            toastShort(R.string.str_freedom_charter_no_estimate_tip);
        } else if (!mBox.isChecked()) {
            toastShort(R.string.str_freedom_charter_no_select_rule);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Starts as an empty object from initData and is replaced by each valid day choice.
     */
    private FreedomCharterWriteOrderScopeAndDaysData dayData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the serializable "data" extra when one is present, whatever the request.
        if (data != null && data.getSerializableExtra("data") != null) {
            log("onActivityResult\u5f97\u5230\uff1a" + data.getSerializableExtra("data").toString());
        }
        // Results other than RESULT_OK are ignored. super runs afterwards in both cases.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case C.REQUST_CODE_INTENT_ENSURE_ORDER:
                    // The confirm screen reports success, so this form closes as well.
                    finish();
                    break;
                case C.REQUST_CODE_INTENT_CHOOSE_DAYS:
                    scopeAndDaysData = (FreedomCharterWriteOrderScopeAndDaysData) data.getSerializableExtra("chooseData");
                    // A value of -1 opens the timeout reminder and leaves the days unchosen, so
                    // the flag and label stay as before.
                    if (scopeAndDaysData.getValue() == -1) {//值为-1时跳转到超时提醒页面
                        Forword(FreeOrderTimeOutRemindAtivity.class);
                    } else {
                        daysText.setText(scopeAndDaysData.getText());
                        daysValue = scopeAndDaysData.getValue();
                        dayData = scopeAndDaysData;
                        isSelectdays = true;
                        // A new day count re-prices only when the other three choices are already
                        // made.
                        if (isSelectEndPoint && isSelectTime && isSelectStartPoint)
                            asyncCanUsedProducts();
                    }
                    break;
                case C.REQUST_CODE_INTENT_REPLACE_CONTACT:
                    // Both fields take the returned values, but the label changes only when name
                    // and phone are both non-empty.
                    contact = data.getStringExtra(SpecialWriteOrderAddContact.INTENT_KEY_NAME);
                    contactPhone = data.getStringExtra(SpecialWriteOrderAddContact.INTENT_KEY_PHONE);
                    if (!TextUtils.isEmpty(contact) && !TextUtils.isEmpty(contactPhone)) {
                        contactText.setText(getString(R.string.str_freedom_charter_contact, contact, contactPhone));
                    }
                    break;
                case C.REQUST_CODE_INTENT_CHOOSE_START_TIME:
                    // The string is shown as returned and kept for the estimate and the order.
                    useDate = data.getStringExtra("timestring");
                    startTimeText.setText(useDate);
                    isSelectTime = true;
                    if (isSelectEndPoint && isSelectdays && isSelectStartPoint)
                        asyncCanUsedProducts();
                    break;
                case FIRST_INPUT:
                    firstPlanBean = (RoutePlanBean) data.getSerializableExtra("data");
                    log("FIRST_INPUT=" + firstPlanBean);
                    // A null result sets no flag and requests no estimate.
                    if (firstPlanBean != null) {
                        isSelectStartPoint = true;
                        startPointText.setText(firstPlanBean.getAddress());
                        if (isSelectdays && isSelectTime && isSelectEndPoint)
                            asyncCanUsedProducts();
                    }
                    break;
                case LAST_INPUT:
                    lastPlanBean = (RoutePlanBean) data.getSerializableExtra("data");
                    log("LAST_INPUT=" + lastPlanBean);
                    // Same rule for the end address: only a non-null bean marks it as chosen.
                    if (lastPlanBean != null) {
                        isSelectEndPoint = true;
                        endPointText.setText(lastPlanBean.getAddress());
                        if (isSelectdays && isSelectTime && isSelectStartPoint)
                            asyncCanUsedProducts();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void asyncCanUseDate() {
        // The empty view proxy shows the request's loading and failure state. On failure the form
        // keeps its previous data and the user can retry.
        HttpUtils.excuteWithEmptyViewNormal(this, mEmptyViewProxy, RequestUrl.getUrlCharteredOptions(), new HashMap(), new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                baseInfoData = JsonUtils.fromJson(data, FreedomCharterWriteOrderBaseInfoData.class);
                // The cast requires the parsed day list to be an ArrayList at runtime. The list is
                // handed to the days picker.
                daysData = (ArrayList<FreedomCharterWriteOrderScopeAndDaysData>) baseInfoData.getOptionalDays();
                prCharterProductDatas = baseInfoData.getProducts();
                if (!prCharterProductDatas.isEmpty())
                    log("getTimePrice()=" + prCharterProductDatas.get(0).getTimePrice());
                // The adapter and listener are attached here, not in initData, so the gallery
                // stays empty until products exist. A retry attaches them again.
                mGallery.setAdapter(galleryAdapter);
                mGallery.setOnItemSelectedListener(new MyGalleryListener());
                // The adapter copies this list, so positions in both lists line up.
                galleryAdapter.resetListInfo(prCharterProductDatas);
                // These bounds feed the time picker.
                startTime = baseInfoData.getUsableDateBegin();
                endTime = baseInfoData.getUsableDateEnd();
            }

            @Override
            public void onFail(VolleyError error) {
            }
        });
    }


    /**
     * Rebuilds the route from scratch each time, start first and then end. Example: with only an
     * end address the list holds one bean.
     */
    private void ensureAddress() {
        mRoutePlanBeans.clear();
        if (firstPlanBean != null) {
            log("firstPlanBean != null=" + JsonUtils.toJson(firstPlanBean));
            mRoutePlanBeans.add(firstPlanBean);
            mRoutePlanBeans.toString();
        }
        if (lastPlanBean != null) {
            mRoutePlanBeans.add(lastPlanBean);
        }
    }

    /**
     * Requested only after all four choices are made, from a picker result or a toggle of the
     * return checkbox.
     */
    private void asyncCanUsedProducts() {
        ensureAddress();
        // The checkbox is read at request time, so each toggle re-prices with the new state.
        wantToReturn = needBackBox.isChecked();
        HashMap<String, Object> parems = new HashMap<>();
        parems.put("usingDays", daysValue);
        // Appends seconds to the picker's time string before sending it.
        parems.put("useDate", useDate + ":00");
        // productCode is null before any car has been selected or estimated.
        parems.put("productCode", productCode);
        parems.put("wantToReturn", wantToReturn);
        parems.put("routePlans", mRoutePlanBeans);
        parems.put("routeScope", 2);
        HttpUtils.excuteWithDialog(true, false, this, R.string.str_loading, RequestUrl.getUrlCharertedEstimates(), parems, new VolleyClient.VolleyCallBack() {

            @Override
            public void onSuccess(String data, MyStringRequest request) {
                // Once any estimate succeeds, the gallery shows estimates and no longer daily
                // prices. Nothing shown sets this back to true.
                isDefaultData = false;//改变标识，表示这些数据是走订单试算得到的
                FreedomCharterGetEstimateData estimateData = JsonUtils.fromJson(data, FreedomCharterGetEstimateData.class);
                areaStart = estimateData.getAreaStart();
                areaEnd = estimateData.getAreaEnd();
                prCharterProductDatas = estimateData.getProducts();
                // The estimate's car list replaces the default one in both the field and the
                // adapter.
                galleryAdapter.resetListInfo(prCharterProductDatas);
                // No car for this route: no estimate, so the order can't be submitted.
                if (galleryAdapter.getCount() == 0) {
                    estimatedAmount = null;
                    carPriceText.setText("");
                    return;
                }
                carPriceText.setText(getString(R.string.str_freedom_charter_one_day_price_red, prCharterProductDatas.get(0).getEstimatedAmount()));
                // The first car becomes the selected one. Its fields are copied directly below, so
                // they are current even if no selection event fires.
                mGallery.setSelection(0);
                estimatedAmount = prCharterProductDatas.get(0).getEstimatedAmount();
                carPriceText.setText(getString(R.string.str_freedom_charter_estimate, estimatedAmount));
                kmFee = prCharterProductDatas.get(0).getOrderMileageAmount();
                timeFee = prCharterProductDatas.get(0).getOrderTimeAmount();
                productCode = prCharterProductDatas.get(0).getProductCode();
                vehicleImage = prCharterProductDatas.get(0).getVehicleImage();
                vehicleTypeText = prCharterProductDatas.get(0).getVehicleTypeText();
            }

            @Override
            public void onFail(VolleyError error) {
                // If the estimate fails, the previous amount is cleared so that an outdated price
                // cannot be submitted.
                estimatedAmount = null;//试算失败，不能用旧的预估提交
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isSelectdays && isSelectEndPoint && isSelectStartPoint && isSelectTime)
            asyncCanUsedProducts();
    }

    /**
     * Holds its own copy of the car list, so clearing or refilling it does not touch the list
     * passed in.
     */
    public class GalleryAdapter extends BaseAdapter {
        private List<FreedomCharterProductData> list = new ArrayList<>();

        /**
         * A null or empty list leaves the adapter empty, and getCount then returns 0.
         */
        public void resetListInfo(List<FreedomCharterProductData> toList) {
            list.clear();
            if (toList != null && toList.size() > 0) {
                list.addAll(toList);
            }
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return (list == null ? 0 : list.size());
        }

        @Override
        public Object getItem(int position) {
            // Returns null when empty. Otherwise the position must be in range.
            return (list.size() == 0 ? null : list.get(position));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Item views are reused through the holder stored in the view's tag, so each one is
            // inflated only once.
            if (convertView == null) {
                convertView = View.inflate(FreeWriteOrderActivity.this, R.layout.gallery_item_layout, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The selected cell gets the selected icon at full opacity (alpha 255). Every other
            // cell gets the unselected icon at alpha 150. The default car image stands in while
            // loading or on error.
            if (mGallery.getSelectedItemPosition() == position) {
                ImageCacheManger.loadImage(list.get(position).getSelectedIcon(), holder.img, R.drawable.icon_default_car_img, R.drawable.icon_default_car_img);
                holder.img.setAlpha(255);
            } else {
                ImageCacheManger.loadImage(list.get(position).getUnselectedIcon(), holder.img, R.drawable.icon_default_car_img, R.drawable.icon_default_car_img);
                holder.img.setAlpha(150);
            }
            holder.text.setText(list.get(position).getVehicleTypeText());
            return convertView;
        }


        class Holder {
            @Bind(R.id.gallery_test_text)
            TextView text;
            @Bind(R.id.gallery_test_img)
            ImageView img;

            public Holder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * Copies the chosen car's details into the activity's fields by position. This relies on
     * prCharterProductDatas matching the adapter's list order.
     */
    private class MyGalleryListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            kmUnitPrice = prCharterProductDatas.get(position).getMileagePrice();
            dayUnitPrice = prCharterProductDatas.get(position).getTimePrice();
            log("onItemSelected=" + dayUnitPrice + kmUnitPrice);
            productCode = prCharterProductDatas.get(position).getProductCode();
            vehicleImage = prCharterProductDatas.get(position).getVehicleImage();
            vehicleTypeText = prCharterProductDatas.get(position).getVehicleTypeText();
            mileage = prCharterProductDatas.get(position).getMileage();
            // Redraws the cells so that the highlight moves to the new selection.
            galleryAdapter.notifyDataSetChanged();
            // Before any estimate, the label shows the car's daily unit price. After one, the
            // label shows that car's estimate, and the fees used for submission switch to that
            // car.
            if (isDefaultData) {//如果是默认的数据，则默认的数据的形式是：例如18.00元/天
                carPriceText.setText(getString(R.string.str_freedom_charter_one_day_price_red, dayUnitPrice));
            } else {//走订单试算得到的数据，显示预估金额
                kmFee = prCharterProductDatas.get(position).getOrderMileageAmount();
                timeFee = prCharterProductDatas.get(position).getOrderTimeAmount();
                estimatedAmount = prCharterProductDatas.get(position).getEstimatedAmount();
                carPriceText.setText(getString(R.string.str_freedom_charter_estimate, estimatedAmount));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
