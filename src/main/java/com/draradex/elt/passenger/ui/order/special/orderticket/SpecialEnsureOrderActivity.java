/*
 * Confirmation screen for a special-line booking. It receives an EnsureOrderData through the
 * intent, works out the total price, fills the summary views, and on submit posts the order and
 * moves on to payment. initData reads the intent extra and computes orderTotalPrice. setData then
 * fills the views from those two fields, and addOrder builds the request from the same data. Views
 * and totals change between the charter and carpooling product modes, and a successful submit
 * returns RESULT_OK to the caller, broadcasts a change notice and opens PayActivity with the new
 * order number.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.SubmitOrderData;
import com.draradex.elt.passenger.data.orderdata.EnsureOrderData;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.receiver.OrderChangedReceiver;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.ui.order.OrderTypeEnum;
import com.draradex.elt.passenger.ui.order.PayActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail:特殊线路预约确认页面
 */
public class SpecialEnsureOrderActivity extends BaseActivity {
    /**
     * The intent extra key written by startEnsureOrderActivity and read back in initData. Both
     * sides must use this same constant.
     */
    public static final String BUNDLE_KEY_ENSURE_DATA = "ensure_data";
    /**
     * Sent as the request's "orderType" so the server files this order as a special-line order.
     */
    private static final int ORDER_TYPE_SPECIAL_LINE = 2;
    @Bind(R.id.ensure_order_car_level)
    TextView ensureVehicle;
    @Bind(R.id.ensure_order_line)
    TextView ensureLine;
    @Bind(R.id.ensure_order_date)
    TextView ensureDate;
    @Bind(R.id.ensure_order_price)
    TextView ensurePrice;
    @Bind(R.id.ensure_order_end_place)
    TextView ensureEnd;
    @Bind(R.id.ensure_order_start_one_place)
    TextView ensureStartOneText;
    @Bind(R.id.ensure_order_start_two_place)
    TextView ensureStartTwoText;
    @Bind(R.id.ensure_order_ticket_price)
    TextView ticketPrice;
    @Bind(R.id.ensure_order_ticket_num)
    TextView ensureNum;
    @Bind(R.id.ensure_order_contact)
    TextView contact;
    @Bind(R.id.ensure_order_contact_phone)
    TextView contactPhone;
    @Bind(R.id.order_notice_layout)
    LinearLayout orderNoticeLayout;

    /**
     * Set from the intent in initData and read by setData and addOrder. If the extra is missing it
     * is null, and those methods throw NullPointerException.
     */
    private EnsureOrderData mEnsureOrderData;
    /**
     * Stays 0.0 when the product mode is neither charter nor carpooling, because initData assigns
     * it only in those two branches.
     */
    private double orderTotalPrice;

    /**
     * Opens the screen for a result under C.REQUST_CODE_INTENT_ENSURE_ORDER. The caller sees
     * RESULT_OK only after an order has been submitted successfully.
     */
    public static void startEnsureOrderActivity(Activity context, EnsureOrderData ensureOrderData) {
        Intent intent = new Intent(context, SpecialEnsureOrderActivity.class);
        intent.putExtra(BUNDLE_KEY_ENSURE_DATA, ensureOrderData);
        context.startActivityForResult(intent, C.REQUST_CODE_INTENT_ENSURE_ORDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ensure_order);
        // setData needs the bound views and mEnsureOrderData, so it must run after setContentView
        // and after initData has read the intent.
        setData();
    }

    /**
     * Reads the order from the intent and precomputes the total. For carpooling the total is
     * ticket price times ticket count, for example 45.0 × 3 = 135.0.
     */
    @Override
    public void initData() {
        super.initData();
        mEnsureOrderData = (EnsureOrderData) getIntent().getSerializableExtra(BUNDLE_KEY_ENSURE_DATA);
        // For a charter, the car price plus, with a second pick-up point, pricePlaceCarry parsed as a
        // double, e.g. 300.0 + "20" = 320.0. A non-numeric pricePlaceCarry throws NumberFormatException.
        if (ProductMode.SPECIAL_LINE_CHARTER.isType(mEnsureOrderData.getProductMode())) {
            //包车订单价格
            orderTotalPrice = mEnsureOrderData.getOrderCarPrice() + (TextUtils.isEmpty(mEnsureOrderData.getOrderStartTwoPlace()) ? 0 : Double.valueOf(mEnsureOrderData.getPricePlaceCarry()));
        } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(mEnsureOrderData.getProductMode())) {
            //拼车订单的价格
            orderTotalPrice = mEnsureOrderData.getOrderTicketPrice() * mEnsureOrderData.getOrderTicketNum();
        }
        log("orderStartOnePlace = " + mEnsureOrderData.getOrderStartOnePlace() + "orderStartTwoPlace = " + mEnsureOrderData.getOrderStartTwoPlace());
    }


    /**
     * Fills every summary view from mEnsureOrderData and orderTotalPrice. The ticketPrice row, the
     * notice block and the second pick-up row are shown or hidden by product mode.
     */
    @SuppressLint("SimpleDateFormat")
    public void setData() {

        if (ProductMode.SPECIAL_LINE_CHARTER.isType(mEnsureOrderData.getProductMode())) {
            // A charter with no second pick-up point hides the ticket-price row, the notice and
            // the second start row, and reuses ensureNum to show the car price.
            if (TextUtils.isEmpty(mEnsureOrderData.getOrderStartTwoPlace())) {
                Utils.setGone(ticketPrice, orderNoticeLayout);
                Utils.setGone(ensureStartTwoText);
                ensureNum.setText(getString(R.string.str_ensure_order_total_price, mEnsureOrderData.getOrderCarPrice()));
                ensureStartOneText.setText(getString(R.string.str_ensure_order_start_place, mEnsureOrderData.getOrderStartOnePlace()));
            } else {
                // With a second pick-up point, ensureNum shows the extra pick-up cost and
                // ticketPrice shows the car price, so both parts of the charter total appear
                // separately.
                Utils.setVisible(ticketPrice, orderNoticeLayout);
                Utils.setVisible(ensureStartTwoText);
                ensureNum.setText(getString(R.string.str_order_other_cost, mEnsureOrderData.getPricePlaceCarry()));
                ticketPrice.setText(getString(R.string.str_ensure_order_total_price, mEnsureOrderData.getOrderCarPrice()));
                ensureStartOneText.setText(getString(R.string.str_ensure_order_start_place_one, mEnsureOrderData.getOrderStartOnePlace()));
                ensureStartTwoText.setText(getString(R.string.str_ensure_order_start_place_two, mEnsureOrderData.getOrderStartTwoPlace()));
            }
        } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(mEnsureOrderData.getProductMode())) {
            // Carpooling always shows the ticket price and the notice, and hides the second start
            // row because only one pick-up point is shown.
            Utils.setVisible(ticketPrice, orderNoticeLayout);
            Utils.setGone(ensureStartTwoText);
            ensureStartOneText.setText(getString(R.string.str_ensure_order_start_place, mEnsureOrderData.getOrderStartOnePlace()));
            ensureNum.setText(getString(R.string.str_ensure_order_ticket_num, mEnsureOrderData.getOrderTicketNum()));
            ticketPrice.setText(getString(R.string.str_ensure_order_ticket_price, mEnsureOrderData.getOrderTicketPrice()));
        }

        ensureLine.setText(getString(R.string.str_ensure_order_line, mEnsureOrderData.getStartCity(), mEnsureOrderData.getEndCity()));
        // getOrderDate is treated as epoch milliseconds and formatted as a date only in the
        // device's time zone. The separate order time is shown next to it.
        ensureDate.setText(getString(R.string.str_ensure_order_date, new SimpleDateFormat("yyyy-MM-dd").format(new Date(mEnsureOrderData.getOrderDate())), mEnsureOrderData.getOrderTime()));
        ensureVehicle.setText(getString(R.string.str_ensure_order_car_vehicle, mEnsureOrderData.getOrderCar()));
        //部分文字变颜色
        String totalStr = getString(R.string.str_special_line_price_total, orderTotalPrice);
        SpannableString ss = new SpannableString(totalStr);
        // Every character from index 3 to the end is coloured red. For a 12-character string that
        // is indices 3 to 11. A string shorter than 3 characters makes setSpan throw
        // IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 3, ss.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        ensurePrice.setText(ss);
        ensureEnd.setText(getString(R.string.str_ensure_order_end_place, mEnsureOrderData.getOrderEndPlace()));
        contact.setText(getString(R.string.str_ensure_order_contact, mEnsureOrderData.getOrderContact()));
        contactPhone.setText(getString(R.string.str_ensure_order_contact_phnoe, mEnsureOrderData.getOrderContactPhone()));
    }

    /**
     * One handler serves all four bound click views and switches on the view id.
     */
    @OnClick({R.id.ensure_order_submit_btn, R.id.ensure_order_need_know_one, R.id.ensure_order_need_know_two, R.id.ensure_order_need_know_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ensure_order_submit_btn:
                addOrder();
                break;
            case R.id.ensure_order_need_know_one:
            case R.id.ensure_order_need_know_two:
            case R.id.ensure_order_need_know_three:
                // All three notice views open the same special-line ticket instructions page in
                // DealActivity.
                DealActivity.startDealActivity(this, getString(R.string.str_special_line_ticket_information_view_title),
                        RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_SPECIAL_LINE_TICKET_INSTRUCTIONS));
                break;
        }
    }

    /**
     * Submits a single-item "products" list built from mEnsureOrderData. The reply handler then
     * completes the screen.
     */
    @SuppressLint("SimpleDateFormat")
    private void addOrder() {
        HashMap<String, Object> map = new HashMap<>();
        List<SubmitOrderData> list = new ArrayList<>();
        SubmitOrderData data = new SubmitOrderData();
        // The same millisecond date is sent here as a full "yyyy-MM-dd HH:mm:ss" timestamp in the
        // device's time zone.
        data.setUseDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.sql.Date(mEnsureOrderData.getOrderDate())));
        if (ProductMode.SPECIAL_LINE_CHARTER.isType(mEnsureOrderData.getProductMode())) {
            // A charter is always booked as one ticket. A carpooling order sends the chosen count,
            // and any other mode leaves ticketNum unset.
            data.setTicketNum(1);
        } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(mEnsureOrderData.getProductMode())) {
            data.setTicketNum(mEnsureOrderData.getOrderTicketNum());
        }
        data.setContact(mEnsureOrderData.getOrderContact());
        data.setContactPhone(mEnsureOrderData.getOrderContactPhone());
        data.setProductCode(mEnsureOrderData.getOrderProductCode());
        data.setProductMode(mEnsureOrderData.getProductMode());
        data.setAddressOff(mEnsureOrderData.getAddressOff());
        data.setAddressOn(mEnsureOrderData.getAddressOn());
        data.setTripId(mEnsureOrderData.getOrderTripId());
        list.add(data);
        // The top-level parameters repeat the product mode next to the product list and add the
        // user code and the fixed special-line order type.
        map.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        map.put("orderType", ORDER_TYPE_SPECIAL_LINE);
        map.put("products", list);
        map.put("productMode", mEnsureOrderData.getProductMode());
        // The request shows the loading-wait string while it runs. Any Volley error is shown as a
        // toast and the screen stays open.
        MyStringRequest request = new MyStringRequest(SpecialEnsureOrderActivity.this, R.string.str_loading_wait, RequestUrl.getUrlSaleorderAddOrder(), JsonUtils.getParams(map), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toastErrorMsg(error);
            }
        });
        request.setOnSuccessListener(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Steps on success: parse the reply, set RESULT_OK, broadcast the order change,
                // finish this screen, then open payment.
                try {
                    JSONObject object = new JSONObject(response);
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    OrderChangedReceiver.sendNumChangedBroadcast(SpecialEnsureOrderActivity.this);
                    finish();
                    // If the reply has no "orderNumber", getString throws JSONException after
                    // finish has already run. The screen then closes with RESULT_OK but payment
                    // never opens.
                    PayActivity.startPayActivity(SpecialEnsureOrderActivity.this, OrderTypeEnum.sepecialLine,
                            mEnsureOrderData.getOrderContact(), object.getString("orderNumber"), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Hands the prepared request to BaseActivity to run. Nothing is sent before this call.
        excuteRequest(request);
    }
}
