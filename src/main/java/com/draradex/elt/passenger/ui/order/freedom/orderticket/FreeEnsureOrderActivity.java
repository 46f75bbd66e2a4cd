/*
 * Shows a read-only summary of a chartered car order before it is sent, and submits it when the
 * confirm button is tapped. A caller starts it through the static launcher with the order detail
 * and the chosen day span, both passed as Serializable extras. initData reads them back, fills the
 * text views, loads the vehicle image and builds one row per route stop. onClick calls
 * commitOrderRequest, which posts the order fields to the server. When the response carries
 * orderNumber, the screen returns RESULT_OK to its caller, broadcasts that the order count changed
 * and opens the detail screen for the new order.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.address.RoutePlanBean;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterWriteOrderScopeAndDaysData;
import com.draradex.elt.passenger.data.orderdata.freedomcharter.FreedomCharterOrderDetailData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.receiver.OrderChangedReceiver;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自由包车提交订单
 */
public class FreeEnsureOrderActivity extends BaseActivity {
    @Bind(R.id.freedom_charter_order_detail_total_fee)
    TextView totalFeeText;
    @Bind(R.id.freedom_charter_order_detail_line_start_city)
    TextView startPointText;
    @Bind(R.id.freedom_charter_order_detail_car_text)
    TextView carText;
    @Bind(R.id.freedom_charter_order_derail_type_text)
    TextView orderTypeText;
    @Bind(R.id.freedom_charter_oreder_detail_contact)
    TextView contactText;
    @Bind(R.id.freedom_charter_order_detail_num)
    TextView usingDaysText;
    @Bind(R.id.freedom_charter_order_detail_km_fee)
    TextView kmFeeText;
    @Bind(R.id.freedom_order_detail_point_container_layout)
    LinearLayout containerLayout;
    @Bind(R.id.freedom_charter_order_detail_car_img)
    ImageView carImage;
    @Bind(R.id.freedom_charter_order_detail_line_end_city)
    TextView endPointText;
    @Bind(R.id.freedom_charter_order_detail_time_fee)
    TextView timeFeeText;
    @Bind(R.id.freedom_charter_order_detail_date)
    TextView dateText;


    /**
     * Extra keys shared by the launcher and initData; changing one side without the other makes
     * initData read null.
     */
    private static final String INTENT_EXTRA_KAY_ENSURE_DATA = "ensuredata";
    private static final String INTENT_EXTRA_KAY_ENSURE_DAYS = "usedays";

    /**
     * 跳转
     *
     * @param context
     * @param orderData
     * @param days
     */
    public static void startFreedomCharterEnsureOrderActivity(Activity context, FreedomCharterOrderDetailData orderData, FreedomCharterWriteOrderScopeAndDaysData days) {
        // Starting for result with the ensure-order request code lets the calling activity detect
        // a successful submission through the RESULT_OK set after the server replies.
        Intent intent = new Intent(context, FreeEnsureOrderActivity.class);
        intent.putExtra(INTENT_EXTRA_KAY_ENSURE_DATA, orderData);
        intent.putExtra(INTENT_EXTRA_KAY_ENSURE_DAYS, days);
        context.startActivityForResult(intent, C.REQUST_CODE_INTENT_ENSURE_ORDER);
    }


    /*----------------标准生命周期-------------------*/
    private FreedomCharterOrderDetailData orderData;
    /**
     * orderData and days are read from the launching intent in initData and used again by
     * commitOrderRequest, so both must be present before the confirm button can work.
     */
    private FreedomCharterWriteOrderScopeAndDaysData days;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here holds every view id that the @Bind fields name.
        setContentView(R.layout.activity_freedom_charter_ensure_order);
    }

    @Override
    protected void initData() {
        super.initData();
        // The order type row is hidden on this screen whatever the order data holds.
        Utils.setGone(orderTypeText);
        // Both extras are cast to the types the launcher put in; a missing extra leaves the field
        // null, and the first getter call on it below throws.
        orderData = (FreedomCharterOrderDetailData) getIntent().getSerializableExtra(INTENT_EXTRA_KAY_ENSURE_DATA);
        days = (FreedomCharterWriteOrderScopeAndDaysData) getIntent().getSerializableExtra(INTENT_EXTRA_KAY_ENSURE_DAYS);
        log("orderData = " + orderData);

        //设置数据
        carText.setText(orderData.getVehicleTypeText());
        // Each getString call fills a format resource with one value, so the screen shows the
        // resource's text with that value placed in it.
        usingDaysText.setText(getString(R.string.str_freedom_charter_ensure_order_type, days.getText()));
        dateText.setText(getString(R.string.str_freedom_charter_order_detail_use_time, orderData.getUseDate()));
        timeFeeText.setText(getString(R.string.str_freedom_charter_order_detail_time_fee, orderData.getTimePriceAmount()));
        kmFeeText.setText(getString(R.string.str_freedom_charter_order_detail_km_fee, orderData.getMileagePriceAmount()));
        totalFeeText.setText(getString(R.string.str_freedom_charter_order_detail_total_fee, orderData.getEstimatedAmount()));
        //加载图片
        ImageCacheManger.loadImage(orderData.getVehicleImage(), carImage,
                R.drawable.icon_default_car_img, R.drawable.icon_default_car_img);


        //设置地点
        startPointText.setText(orderData.getAreaStart());
        endPointText.setText(orderData.getAreaEnd());
        //联系人
        contactText.setText(getString(R.string.str_order_contact, orderData.getContacts(), orderData.getContactsMobile()));

        // Stops are drawn in list order: the first entry as the start stop, the last as the end
        // stop and any between as intermediate stops. With three stops the rows get the start,
        // next-station and end icons in turn. With one stop only the start branch runs, since i ==
        // 0 is tested first, and an empty list adds no rows.
        List<RoutePlanBean> routePlanBeans = orderData.getRoutePlans();
        log("list" + routePlanBeans);
        for (int i = 0; i < routePlanBeans.size(); i++) {

            //添加中途站
            TextView textView = new TextView(FreeEnsureOrderActivity.this);
            // Each row is a new TextView sized to its content and appended to containerLayout, so
            // rows stack in stop order.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.color_gray));
            textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.border_space_half));
            // setPadding takes pixels, so the 4 above and below are not scaled by screen density,
            // unlike the drawable padding read from a dimension resource.
            textView.setPadding(0,4,0,4);

            //如果为头部
            if(i==0) {
                Drawable drawable = getResources().getDrawable(R.drawable.orderdetail_position_start);
                // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be
                // set first or the icon is drawn with zero size; here they are its minimum width
                // and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable,null,null,null);
                // Gravity.TOP aligns the text with the top of the icon for the start and end rows;
                // middle rows keep the default gravity.
                textView.setGravity(Gravity.TOP);
                textView.setText(getString(R.string.str_freedom_charter_order_detail_start_address,routePlanBeans.get(i).getAddress()));
            }else if(i == routePlanBeans.size()-1){
                //如果为尾部
                Drawable drawable = getResources().getDrawable(R.drawable.orderdetail_position_end);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable,null,null,null);
                textView.setGravity(Gravity.TOP);
                textView.setText(getString(R.string.str_freedom_charter_order_detail_end_address,routePlanBeans.get(i).getAddress()));
            }else{
                //属于中间
                Drawable drawable = getResources().getDrawable(R.drawable.freedrom_nextstation_next);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable,null,null,null);
                textView.setText(routePlanBeans.get(i).getAddress());
            }
            //添加
            containerLayout.addView(textView);
        }
    }

    /**
     * The binder sends only the confirm button here, so the single case is the only path.
     */
    @OnClick(R.id.freedom_charter_order_ensure_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.freedom_charter_order_ensure_btn:
                commitOrderRequest();
                break;
        }
    }

    /**
     * 提交订单请求
     */
    private void commitOrderRequest() {
        // userCode comes from the logged-in user in GlobalData, usingDays from the selected span's
        // value rather than its display text, and routePlans is the list object itself.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        map.put("productCode", orderData.getProductCode());
        map.put("usingDays", days.getValue());
        map.put("contacts", orderData.getContacts());
        map.put("contactsMobile", orderData.getContactsMobile());
        // Appending seconds turns a minute-precision time such as 08:30 into 08:30:00.
        map.put("useDate", orderData.getUseDate() + ":00");     //缺少秒
        map.put("routePlans", orderData.getRoutePlans());
        map.put("wantToReturn", orderData.getWantToReturn());


        HttpUtils.excuteWithDialog(this, RequestUrl.getUrlCharteredOrder(), map, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                // The reply is expected to be a JSON object with an orderNumber string.
                String orderNumber;
                try {
                    JSONObject object = new JSONObject(data);
                    // getString throws JSONException when orderNumber is missing. That skips the
                    // result, finish, broadcast and navigation below and keeps this screen open.
                    orderNumber = object.getString("orderNumber");
                    //设置返回码
                    setResult(RESULT_OK);
                    //结束当前页面
                    finish();


                    //在跳转订单详情之前发送广播，更新订单数量
                    OrderChangedReceiver.sendNumChangedBroadcast(FreeEnsureOrderActivity.this);
                    //跳转订单详情
                    FreeOrderDetailActivity.startFreedomCharterOrderDetailActivity(FreeEnsureOrderActivity.this, orderNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(VolleyError error) {

            }
        });
    }
}
