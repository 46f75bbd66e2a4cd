/*
 * Shows an order-return screen in one of two modes, chosen by the submitRequest intent extra. When
 * the extra is false, asyncOrderInfo loads the sale order's return base info into shared fields,
 * and upDataUI fills the entry form. There the user picks a reason, adjusts the ticket count and
 * submits through asyncSubmitRequest. When the extra is true, or after a submit succeeds,
 * getUnsubStatus fetches the return record and setView fills the result panel. Both paths end in
 * judgeStatus, which marks the progress steps from unsubscribeStatus and chooses which of the two
 * panels is visible.
 */
package com.draradex.elt.passenger.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.orderdata.ReasonsData;
import com.draradex.elt.passenger.data.orderdata.UnsubOrderDeatilData;
import com.draradex.elt.passenger.data.orderdata.UnsubscribeBaseData;
import com.draradex.elt.passenger.data.orderdata.UnsubscribeProductsData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.base.OrderType;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退订订单详情界面
 */

public class UnsubscribeOrderDetailActivity extends BaseActivity {

    /**
     * Intent extra keys, written by startUnsubscribeOrderDetailActivity and read back in initData;
     * the two must stay identical.
     */
    private static final String BUNDLE_KEY_SUBMIT_REQUEST = "submitRequest";
    private static final String BUNDLE_KEY_ORDER_NUM = "orderNum";
    /**
     * True opens the screen on an existing return record; false opens the entry form for a new
     * return.
     */
    private boolean submitRequest;
    /**
     * Holds the order number from the intent. After a successful submit it is replaced by the
     * returnOrderNum from the response, so later status queries target the return order.
     */
    private String orderNum;

    /**
     * The bound view fields are package-private so that the binder in this package can assign them
     * and clear them again.
     */
    @Bind(R.id.unsub_order_detail_type_text)
    TextView typeText;
    @Bind(R.id.unsub_order_line_start_city)
    TextView startCityText;
    @Bind(R.id.unsub_order_line_end_city)
    TextView endCityText;
    @Bind(R.id.unsub_order_check_box)
    CheckBox checkBox;
    @Bind(R.id.unsub_order_ticket_add)
    ImageView addImg;
    @Bind(R.id.unsub_order_ticket_subtract)
    ImageView subtractImg;
    @Bind(R.id.unsub_order_detail_number)
    TextView numText;
    @Bind(R.id.unsub_order_pay_mode_two)
    TextView payModeTwoText;
    @Bind(R.id.unsub_oreder_pay_money)
    TextView payMoneyText;
    @Bind(R.id.unsub_order_date)
    TextView dateText;
    @Bind(R.id.unsub_order_return_number)
    TextView returnNumText;
    @Bind(R.id.unsub_order_detail_submit)
    LinearLayout submitLinearLayout;
    @Bind(R.id.unsub_order_entry_layout)
    LinearLayout writeLinearLayout;
    @Bind(R.id.unsub_order_content_input)
    EditText editText;
    @Bind(R.id.unsub_oreder_expected_time)
    TextView expectedTimeText;
    @Bind(R.id.unsubscribe_order_status_two_text)
    TextView statusTwo;
    @Bind(R.id.unsubscribe_order_status_one_text)
    TextView statusOne;
    @Bind(R.id.unsubscribe_order_status_three)
    TextView statusThree;
    @Bind(R.id.unsub_oreder_unsub_submit_time)
    TextView submitTimeText;
    @Bind(R.id.unsub_oreder_unsub_return_amount)
    TextView returnAmountText;
    @Bind(R.id.unsub_oreder_pay_mode_one)
    TextView payModeOneText;
    @Bind(R.id.unsub_order_return_mode)
    TextView returnModeText;
    @Bind(R.id.unsub_oreder_unsub_submit_reason)
    TextView reasonText;
    @Bind(R.id.unsub_oreder_poundage)
    TextView poundageText;
    @Bind(R.id.unsub_oreder_poundage_money)
    TextView poundageMoneyText;
    @Bind(R.id.unsub_order_return_mode_layout)
    RelativeLayout returnModeLayout;
    @Bind(R.id.unsub_oreder_expected_time_layout)
    RelativeLayout expectedTimedLayout;
    @Bind(R.id.unsub_order_return_mode_layout_divider)
    View returnModeLayoutDivider;
    @Bind(R.id.unsub_oreder_expected_time_layout_divider)
    View expectedTimeLayoutDivider;
    @Bind(R.id.unsub_order_return_ticket_number)
    TextView returnTicketNumText;
    @Bind(R.id.unsub_order_return_ticket_number_layout_divider)
    View returnTicketNumberLayoutDivider;
    @Bind(R.id.unsub_order_return_ticket_number_layout)
    RelativeLayout returnTicketNumLayout;
    @Bind(R.id.unsub_order_spinner)
    Spinner spinner;
    @Bind(R.id.unsub_order_ticket_num_layout)
    RelativeLayout unsubTicketLayout;
    @Bind(R.id.unsub_order_ticket_num)
    TextView selectNumText;
    @Bind(R.id.unsub_order_ticket_num_layout_divider)
    View ticketNumLayoutDivider;

    /**
     * Placeholder view inserted at the top of the content layout. Request helpers receive it, and
     * its retry callback repeats the initial load.
     */
    private EmptyViewProxy emptyViewProxy;

    /**
     * Reason value sent on submit; it is set from the spinner selection and cleared to an empty
     * string when nothing is selected.
     */
    private String returnReason;
    /**
     * reasonsDataList and reasonKeys share one order, so a spinner position indexes reasonKeys and
     * finds the matching ReasonsData by key.
     */
    private List<ReasonsData> reasonsDataList;
    private ArrayList<String> reasonKeys;
    private String payMode;
    private double price;
    private String date;
    private int unsubscribeStatus;
    private int orderType;
    /**
     * Upper bound for the ticket counter. The counter starts at this value, which is why the add
     * button begins disabled.
     */
    private int canReturnQuantity;
    private int currentReturnNum = 0;
    /**
     * Fee per returned ticket. currentReturnFee is this value times currentReturnNum, for example
     * 5.0 × 2 = 10.0.
     */
    private double returnFee;
    private double currentReturnFee;
    private String startCity;
    private String endCity;
    /**
     * Refund amount text from the return detail response, shown through a money format string.
     */
    private String returnAmount;
    /**
     * Parsed base info; upDataUI reads its type text, so asyncOrderInfo must have set it first.
     */
    private UnsubscribeBaseData mBean;
    private List<UnsubscribeProductsData> productsListData;
    /**
     * Only the first product of the order is shown and submitted.
     */
    private UnsubscribeProductsData productsData;
    private int productMode;

    /**
     * Return status codes as they arrive in returnStatus. judgeStatus handles only these three
     * values; any other value leaves the progress views and panels as they were.
     */
    private static final int SUBMIT_AN_APPLICATION = 0x00;
    /**
     * FINISH selects all three progress steps and shows the return-mode row; HAD_SUBMIT selects
     * two steps and shows the expected-time row.
     */
    private static final int FINISH = 0x02;
    private static final int HAD_SUBMIT = 0x03;

    /**
     * Opens the screen with startActivityForResult under C.REQUST_CODE_SUBMIT_UNSUB_SUCCESS. The
     * caller therefore gets RESULT_OK after a submit succeeds in this screen.
     */
    public static void startUnsubscribeOrderDetailActivity(Activity context, String orderNum, boolean isSubmit) {
        Intent intent = new Intent(context, UnsubscribeOrderDetailActivity.class);
        intent.putExtra(BUNDLE_KEY_ORDER_NUM, orderNum);
        intent.putExtra(BUNDLE_KEY_SUBMIT_REQUEST, isSubmit);
        context.startActivityForResult(intent, C.REQUST_CODE_SUBMIT_UNSUB_SUCCESS);
    }

    /**
     * Only inflates the layout; the intent data is read and loading starts in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsubscribe_order_detail);
    }

    /**
     * Reads both extras, adds the empty-view proxy, registers a retry that repeats the same load
     * branch, then starts the load for the chosen mode.
     */
    @Override
    public void initData() {
        super.initData();
        emptyViewProxy = new EmptyViewProxy(this);
        submitRequest = getIntent().getBooleanExtra(BUNDLE_KEY_SUBMIT_REQUEST, false);
        orderNum = getIntent().getStringExtra(BUNDLE_KEY_ORDER_NUM);
        LinearLayout contentView = (LinearLayout) findViewById(R.id.unsubscribe_content_layout);
        // Index 0 puts the proxy view first in the content layout, at full width and height.
        contentView.addView(emptyViewProxy.getProxyView(), 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry chooses its request from submitRequest, as the initial load does, so a
                // failed detail load never falls back to the entry form.
                if (submitRequest) {
                    getUnsubStatus();
                    Utils.setGone(writeLinearLayout);
                    Utils.setVisible(submitLinearLayout);
                } else {
                    asyncOrderInfo();
                    Utils.setGone(submitLinearLayout);
                    Utils.setVisible(writeLinearLayout);
                }
            }
        });
        //                设置输入框内容的内容发生变化的监听器。
        Utils.addTextWatcher(editText);
        // The panel visibility set here applies before any response arrives; judgeStatus sets it
        // again from the returned status.
        if (submitRequest) {
            getUnsubStatus();
            Utils.setGone(writeLinearLayout);
            Utils.setVisible(submitLinearLayout);
        } else {
            asyncOrderInfo();
            Utils.setGone(submitLinearLayout);
            Utils.setVisible(writeLinearLayout);
        }
    }

    /**
     * 填写退订申请的异步获取数据
     */
    private void asyncOrderInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("orderNumber", orderNum);
        HttpUtils.excuteWithEmptyViewNormal(this, emptyViewProxy, RequestUrl.getUrlReturnorderGetReturnBaseInfo(),
                params, new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String response, MyStringRequest request) {
                        // If parsing returns null, the method stops early and leaves the form
                        // unfilled.
                        mBean = JsonUtils.fromJson(response, UnsubscribeBaseData.class);
                        if (mBean == null) {
                            return;
                        }
                        productsListData = mBean.getProducts();
                        // get(0) expects at least one product; under the List contract an empty
                        // list throws here.
                        productsData = productsListData.get(0);
                        orderType = productsData.getProductType();
                        // The key list is rebuilt on every success, so a retry does not duplicate
                        // spinner entries.
                        reasonKeys = new ArrayList<>();
                        reasonsDataList = mBean.getReasons();
                        for (ReasonsData data : reasonsDataList) {
                            reasonKeys.add(data.getKey());
                        }
                        setSpinnerAdapter();
                        productMode = productsData.getProductMode();
                        returnFee = productsData.getReturnFee();
                        // SUBMIT_AN_APPLICATION makes judgeStatus show the entry form.
                        unsubscribeStatus = SUBMIT_AN_APPLICATION;
                        payMode = mBean.getPayMode();
                        canReturnQuantity = productsData.getCanReturnQuantity();
                        // The counter starts at the full returnable quantity; for example, 3
                        // returnable tickets makes the counter 3 and the fee 3 × returnFee.
                        currentReturnNum = canReturnQuantity;
                        currentReturnFee = returnFee * currentReturnNum;
                        selectNumText.setText(String.valueOf(currentReturnNum));
                        // price arrives as a string and must hold a number, or parseDouble throws
                        // NumberFormatException.
                        price = Double.parseDouble(productsData.getPrice());
                        startCity = productsData.getAreaStart();
                        endCity = productsData.getAreaEnd();
                        date = productsData.getTripTimescopeText();
                        // Runs last because upDataUI reads every field assigned above.
                        upDataUI();
                    }

                    // Nothing is done here when the request fails.
                    @Override
                    public void onFail(VolleyError error) {
                    }
                });
    }


    /**
     * 填写退订申请的异步请求
     */
    private void asyncSubmitRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("orderNumber", orderNum);
        // returnReason comes from the spinner callback; it is an empty string if the spinner
        // reported that nothing is selected.
        params.put("returnReason", returnReason);
        params.put("remark", Utils.getEditTextString(editText));
        // The body carries a products list holding one map, for the single product shown on this
        // screen.
        List<Object> unsubscribeSubmitProductsDataList = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("productCode", productsData.getProductCode());
        map.put("quantity", currentReturnNum);
        // The total fee is sent rather than the per-ticket fee; for example, 5.0 per ticket × 2
        // tickets sends 10.0.
        map.put("returnFee", returnFee * currentReturnNum);
        unsubscribeSubmitProductsDataList.add(map);
        params.put("products", unsubscribeSubmitProductsDataList);
        MyStringRequest request = new MyStringRequest(this, R.string.str_loading, RequestUrl
                .getUrlSaleorderReturn(), JsonUtils.getParams(params), new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed submit only shows the error; the screen stays on the entry form.
                toastErrorMsg(error);
            }
        });
        request.setOnSuccessListener(new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // orderNum must be replaced before getUnsubStatus runs, because that call
                    // reads orderNum when it builds its parameters.
                    orderNum = jsonObject.getString("returnOrderNum");
                    getUnsubStatus();
                    // RESULT_OK reaches the caller only if the response parses. On a JSONException
                    // the stack trace is printed and neither the order number nor the result
                    // changes.
                    setResult(RESULT_OK);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        excuteRequest(request);
    }

    /**
     * @category更新UI
     */
    public void upDataUI() {
        // Fills the entry form from fields set by asyncOrderInfo. The form shows the full
        // returnable quantity at this point.
        typeText.setText(mBean.getTypeText());
        // The agreement box starts checked, so submit passes its check unless the user unticks it.
        checkBox.setChecked(true);
        startCityText.setText(startCity);
        endCityText.setText(endCity);
        numText.setText(this.getString(R.string.str_order_number, orderNum));
        payModeOneText.setText(payMode);
        poundageText.setText(this.getString(R.string.str_order_detail_unsub_poundage_show, currentReturnFee));
        // Refund amount is (price − returnFee) × count; for example, (50 − 5) × 2 = 90.
        double money = (price - returnFee) * currentReturnNum;
        poundageMoneyText.setText(Html.fromHtml(this.getString(R.string.str_order_detail_unsub_real_money_show, money)));
        // Both charter types hide the ticket counter. Inter-city carpooling shows it with add
        // disabled, because the count already equals canReturnQuantity.
        if (OrderType.FREEDOM_CHARTER.isType(orderType)) {
            dateText.setText(this.getString(R.string.str_order_freedom_charter_start_time, date));
            payMoneyText.setText(this.getString(R.string.str_order_test_money, price));
            Utils.setGone(unsubTicketLayout, ticketNumLayoutDivider);
        } else if (OrderType.INTER_CITY_CAR.isType(orderType)) {
            dateText.setText(date);
            if (ProductMode.SPECIAL_LINE_CHARTER.isType(productMode)) {
                Utils.setGone(unsubTicketLayout, ticketNumLayoutDivider);
                payMoneyText.setText(this.getString(R.string.str_order_test_money, price));
            } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)) {
                String str = this.getString(R.string.str_order_return_pay_money, price, canReturnQuantity);
                payMoneyText.setText(Html.fromHtml(str));
                Utils.setVisible(unsubTicketLayout, ticketNumLayoutDivider);
                addImg.setEnabled(false);
                subtractImg.setEnabled(true);
            }
        }
        // unsubscribeStatus was set to SUBMIT_AN_APPLICATION, so this marks step one and shows the
        // entry panel.
        judgeStatus();
    }

    /**
     * @category为退订原因添加adapter
     */
    private void setSpinnerAdapter() {
        // The spinner shows the reason keys; the matching value is found on selection.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasonKeys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every entry is scanned; if two entries share a key, the last match decides
                // returnReason.
                String key = reasonKeys.get(position);
                for (ReasonsData data : reasonsDataList) {
                    // Maps the displayed key back to the reason value of that same key.
                    if (data.getKey().equals(key)) {
                        returnReason = data.getValue();
                        log("value = " + returnReason);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing returnReason makes a later submit send an empty reason.
                returnReason = "";
            }
        });
    }

    /**
     * OnClickListener
     */
    @OnClick({R.id.unsub_order_ticket_add, R.id.unsub_order_ticket_subtract,
            R.id.unsub_order_agarement,
            R.id.unsub_submit_btn})
    public void onClick(View v) {
        // All four clickable views share this method, which branches on the ID of the clicked
        // view.
        switch (v.getId()) {
            case R.id.unsub_order_ticket_add:
                // Add does nothing once the count reaches canReturnQuantity. For example, with 3
                // returnable and 2 chosen, the count becomes 3 and add is disabled.
                if (currentReturnNum < canReturnQuantity) {
                    int numAdd = Integer.parseInt((String) selectNumText.getText());
                    numAdd++;
                    if (numAdd >= canReturnQuantity) {
                        addImg.setEnabled(false);
                        subtractImg.setEnabled(true);
                    } else {
                        addImg.setEnabled(true);
                        subtractImg.setEnabled(true);
                    }
                    currentReturnNum = numAdd;
                    selectNumText.setText(String.valueOf(numAdd));
                    // The fee and refund texts are recomputed from the new count with the same
                    // formulas that upDataUI uses.
                    currentReturnFee = currentReturnNum * returnFee;
                    poundageText.setText(this.getString(R.string.str_order_test_money, currentReturnFee));
                    double money = (price - returnFee) * currentReturnNum;
                    poundageMoneyText.setText(this.getString(R.string.str_order_test_money, money));
                }
                break;
            case R.id.unsub_order_ticket_subtract:
                // The count is read back from the label. Subtract stops at 0: with 1 chosen it
                // goes to 0 and disables itself, and at 0 it only resets the button states.
                int num = Integer.parseInt((String) selectNumText.getText());
                if (num <= 0) {
                    addImg.setEnabled(true);
                    subtractImg.setEnabled(false);
                } else {
                    num--;
                    if (num <= 0) {
                        addImg.setEnabled(true);
                        subtractImg.setEnabled(false);
                    } else {
                        addImg.setEnabled(true);
                        subtractImg.setEnabled(true);
                    }
                    currentReturnNum = num;
                    selectNumText.setText(String.valueOf(num));
                    currentReturnFee = currentReturnNum * returnFee;
                    poundageText.setText(this.getString(R.string.str_order_test_money, currentReturnFee));
                    double money = (price - returnFee) * currentReturnNum;
                    poundageMoneyText.setText(this.getString(R.string.str_order_test_money, money));
                }
                break;
            case R.id.unsub_order_agarement:
                // 进入退订协议界面
                if (OrderType.INTER_CITY_CAR.isType(orderType)) {
                    DealActivity.startDealActivity(this, this.getString(R.string.str_special_line_return_money_aggrement_view_title),
                            RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_SPECIAL_LINE_RETURN_MONEY_INSTRUCTIONS));
                } else if (OrderType.FREEDOM_CHARTER.isType(orderType)) {
                    DealActivity.startDealActivity(this, this.getString(R.string.str_freedom_charter_return_money_aggrement_view_title),
                            RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_FREEDOM_CHARTER_RETURN_MONEY_INSTRUCTIONS));
                }
                break;
            case R.id.unsub_submit_btn:
                // Submit is sent only while the agreement box is checked; otherwise a short toast
                // is shown.
                if (checkBox.isChecked()) {
                    asyncSubmitRequest();
                } else {
                    toastShort(R.string.str_order_detail_no_select_return_agreement);
                }
                break;
        }
    }

    /**
     * 异步获取退订详情
     */
    private void getUnsubStatus() {
        // Queries the return record for orderNum, which is either the number passed in the intent
        // or the return order number set after a submit.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("orderNumber", orderNum);
        // This request receives emptyViewProxy, so its retry path is the one set up in initData.
        MyStringRequest request = new MyStringRequest(this, emptyViewProxy, R.string.str_loading, RequestUrl
                .getUrlReturnorderDetail(), JsonUtils.getParams(params), new Response.ErrorListener() {

            // An error response does nothing in this listener.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.setOnSuccessListener(new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                setView(response);
            }
        });
        excuteRequest(request);
    }

    /**
     * @param json
     * @category解析json并更新数据
     */
    private void setView(String json) {
        // Overwrites the shared type, mode and status fields from the detail response before any
        // view that depends on them is set.
        UnsubOrderDeatilData data = JsonUtils.fromJson(json, UnsubOrderDeatilData.class);
        productMode = data.getProductMode();
        orderType = data.getType();
        payMode = data.getPayMode();
        productMode = data.getProductMode();
        date = data.getDateTime();
        returnAmount = data.getReturnAmount();
        unsubscribeStatus = data.getReturnStatus();
        startCityText.setText(data.getAreaStart());
        endCityText.setText(data.getAreaEnd());
        numText.setText(this.getString(R.string.str_order_number, data.getOrderNumber()));
        // judgeStatus sets the progress steps and panels. The rows below are switched only for
        // FINISH and HAD_SUBMIT; any other status leaves both rows as they were.
        judgeStatus();
        if (unsubscribeStatus == FINISH) {
            Utils.setVisible(returnModeLayout, returnModeLayoutDivider);
            Utils.setGone(expectedTimedLayout, expectedTimeLayoutDivider);
            returnModeText.setText(data.getPayMode());
        } else if (unsubscribeStatus == HAD_SUBMIT) {
            Utils.setGone(returnModeLayout, returnModeLayoutDivider);
            Utils.setVisible(expectedTimedLayout, expectedTimeLayoutDivider);
            expectedTimeText.setText(data.getReturnTime());
        }
        typeText.setText(data.getTypeText());
        // Only inter-city carpooling shows the returned ticket count; both charter cases hide that
        // row.
        if (OrderType.INTER_CITY_CAR.isType(orderType)) {
            dateText.setText(date);
            if (ProductMode.SPECIAL_LINE_CHARTER.isType(productMode)) {
                Utils.setGone(returnTicketNumLayout, returnTicketNumberLayoutDivider);
            } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)) {
                Utils.setVisible(returnTicketNumLayout, returnTicketNumberLayoutDivider);
                returnTicketNumText.setText(String.valueOf(data.getReturnQuantity()));
            }
        } else if (OrderType.FREEDOM_CHARTER.isType(orderType)) {
            dateText.setText(this.getString(R.string.str_order_freedom_charter_start_time, date));
            Utils.setGone(returnTicketNumLayout, returnTicketNumberLayoutDivider);
        }
        returnNumText.setText(data.getReturnOrderNum());
        payModeTwoText.setText(data.getPayMode());
        // returnAmount is a string inserted into the money format without any numeric parsing.
        returnAmountText.setText(this.getString(R.string.str_order_test_money, returnAmount));
        submitTimeText.setText(data.getApplyTime());
        reasonText.setText(data.getReturnReason());
    }

    /**
     * 判断退订状态
     */
    private void judgeStatus() {
        // The progress steps are marked cumulatively. Status 0 marks step one and shows the entry
        // form, 3 marks steps one and two, and 2 marks all three; the last two show the result
        // panel.
        switch (unsubscribeStatus) {
            case SUBMIT_AN_APPLICATION:
                statusOne.setSelected(true);
                Utils.setGone(submitLinearLayout);
                Utils.setVisible(writeLinearLayout);
                break;
            case FINISH:
                statusOne.setSelected(true);
                statusTwo.setSelected(true);
                statusThree.setSelected(true);
                Utils.setGone(writeLinearLayout);
                Utils.setVisible(submitLinearLayout);
                break;
            case HAD_SUBMIT:
                statusOne.setSelected(true);
                statusTwo.setSelected(true);
                Utils.setGone(writeLinearLayout);
                Utils.setVisible(submitLinearLayout);
                break;
        }
    }

    /**
     * Only defers to the base class, so back navigation behaves the same as in any BaseActivity.
     */
    @Override
    protected boolean preBackExitPage() {
        return super.preBackExitPage();
    }
}
