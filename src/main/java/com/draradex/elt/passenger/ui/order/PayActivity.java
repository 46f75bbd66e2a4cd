/*
 * Shows the payment summary for one order and takes the passenger through choosing a payment
 * channel and paying, or cancelling the order. onCreate builds the WeChat, Alipay and UnionPay
 * configs around the shared payCallBack and registers the WeChat result receiver, which onDestroy
 * unregisters. initData reads the order number and cancel flag from the intent and starts
 * asyncPayInfoment. A successful fetch fills the price texts and stores data, the order and
 * product mode, and the cancel-dialog text. The pay button goes through preCheckPay to the checked
 * channel, and a reported success opens the finish page and closes this one. Leaving with
 * needCancle set offers to cancel the order through asyncCancleOrder.
 */
package com.draradex.elt.passenger.ui.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.PayInfoData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.social.pay.ALiPayConfig;
import com.draradex.elt.passenger.social.pay.PayStrategy;
import com.draradex.elt.passenger.social.pay.UNPayConfig;
import com.draradex.elt.passenger.social.pay.WeiChatConfig;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.base.OrderType;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.widget.DialogHelper;
import com.draradex.elt.passenger.utils.C;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付页面
 */
public class PayActivity extends BaseActivity {
    @Bind(R.id.pay_order_num)
    TextView numText;
    @Bind(R.id.pay_add_fee_layout_divider)
    View addFeeLayoutDivider;
    @Bind(R.id.pay_money_total)
    TextView totalPriceText;
    @Bind(R.id.pay_add_fee)
    TextView addFeeText;
    @Bind(R.id.order_pay_price)
    TextView priceText;
    @Bind(R.id.pay_mode_checkbox_alipay)
    CheckBox alipayBox;
    @Bind(R.id.pay_add_fee_layout)
    RelativeLayout addFeeLayout;
    @Bind(R.id.pay_money_unit_price)
    TextView unitPriceText;
    @Bind(R.id.pay_mode_checkbox_bankpay)
    CheckBox unionpayBox;
    @Bind(R.id.pay_mode_checkbox_wxpay)
    CheckBox weChatBox;
    @Bind(R.id.pay_time_tip)
    TextView tipText;

    private EmptyViewProxy emptyViewProxy;
    /**
     * Null until the payment-info request succeeds; preCheckPay checks it before starting Alipay,
     * which needs the whole record.
     */
    private PayInfoData data;
    private String mOrderNum;
    private boolean needCancle;
    private int productMode;
    private int orderType;
    /**
     * Filled from the payment info; if showDialog runs before that arrives, it passes null as the
     * message.
     */
    private String dialogMessage;

    private static final String BUNDLE_KEY_USER_NAME = "userName";
    private static final String BUNDLE_KEY_ORDER_NUM = "orderNum";
    private static final String BUNDLE_KEY_NEED_CANCLE = "needCancle";
    private static final String EXTRA_ORDER_TYPE = "order_type";

    private OrderTypeEnum mIntentOrdertype;

    /**
     * Starts this page for an order. The order type is stored as a serializable extra and read
     * back in onCreate; the order number and cancel flag are read in initData.
     */
    public static void startPayActivity(Activity context, OrderTypeEnum orderType, String userName, String orderNum, boolean needCancle) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(BUNDLE_KEY_USER_NAME, userName);
        intent.putExtra(BUNDLE_KEY_ORDER_NUM, orderNum);
        intent.putExtra(BUNDLE_KEY_NEED_CANCLE, needCancle);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    private WeiChatConfig mWeiChatConfig;
    private ALiPayConfig mALiPayConfig;
    private UNPayConfig mUnPayConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the extra is absent; it is only logged and handed on to the finish page after
        // payment.
        mIntentOrdertype = (OrderTypeEnum) getIntent().getSerializableExtra(EXTRA_ORDER_TYPE);
        log("当前订单类型：" + mIntentOrdertype);

        setContentView(R.layout.activity_pay);
        // All three configs share payCallBack, so whichever channel is used, its outcome arrives
        // in the same handlers below.
        mWeiChatConfig = new WeiChatConfig(this, payCallBack);
        mWeiChatConfig.regToWx();
        mALiPayConfig = new ALiPayConfig(this, payCallBack);
        mUnPayConfig = new UNPayConfig(this, payCallBack);
        // The receiver is registered with C.ELT_BROADCAST_PERMISSION, so only broadcasts from
        // senders holding that permission reach it; onDestroy must unregister the same receiver
        // instance.
        registerReceiver(mWeiChatConfig.getPayReceiver(), mWeiChatConfig.getPayReceiver().getIntentFilter(), C.ELT_BROADCAST_PERMISSION, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the UnionPay config whatever the request code. data
        // may be null when the finishing activity set no result intent.
        mUnPayConfig.handResult(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mWeiChatConfig.getPayReceiver());
    }

    @Override
    protected boolean preBackExitPage() {
        // Returns true only when needCancle came in the intent, after showing the cancel dialog;
        // otherwise nothing is shown and false is returned.
        if (needCancle) {
            showDialog();
            return true;
        }

        return false;
    }

    @Override
    public void initData() {
        super.initData();

        // The proxy has to exist before asyncPayInfoment runs, since the request is sent through
        // it; its retry button simply repeats the same request.
        emptyViewProxy = new EmptyViewProxy(this);
        emptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                asyncPayInfoment();
            }
        });
        LinearLayout contentView = (LinearLayout) findViewById(R.id.empty_view_replace_layout);
        // Inserted at index 0 with MATCH_PARENT in both directions, ahead of the layout's other
        // children.
        contentView.addView(emptyViewProxy.getProxyView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mOrderNum = getIntent().getStringExtra(BUNDLE_KEY_ORDER_NUM);
        // Defaults to false, so an intent without the flag never shows the cancel dialog on
        // leaving.
        needCancle = getIntent().getBooleanExtra(BUNDLE_KEY_NEED_CANCLE, false);
        log("needCancle = " + needCancle);

        asyncPayInfoment();

    }

    private void asyncPayInfoment() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNumber", mOrderNum);
        // getUserCode is called directly on the result of getUserInfo, so user info must already
        // be loaded when this page opens.
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());

        HttpUtils.excuteWithEmptyViewNormal(this, emptyViewProxy, RequestUrl.getUrlSaleorderPaymentInfomment(), params, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String jsonData, MyStringRequest request) {
                data = JsonUtils.fromJson(jsonData, PayInfoData.class);

                numText.setText(getString(R.string.str_pay_order_number, data.getUseDate(), data.getProductName(), data.getOrderNumber()));

                /**
                 * 设置文字尺寸和颜色
                 */
                SpannableString tipStr = new SpannableString(data.getOrderRetentionTimeText());
                // Every character that is not a digit matches, so replaceAll with an empty
                // replacement leaves only the digits of the retention text. With no digits at all,
                // the plain text is shown unstyled.
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(tipStr);
                if (TextUtils.isEmpty(m.replaceAll("").trim())) {
                    tipText.setText(data.getOrderRetentionTimeText());
                } else {
                    // All non-digits are stripped, so every digit in the text is joined into one
                    // number; digits 1 and 2 anywhere in the text give 12. A number of two digits
                    // styles characters 4 and 5, so the text must be at least six characters long
                    // or setSpan throws; a single digit styles character 4 only.
                    if (Integer.parseInt(m.replaceAll("").trim()) >= 10) {
                        /** 设置文字尺寸和颜色 */
                        tipStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_yellow)), 4, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Both spans cover the same range, 4 to 6. A joined digit string beyond
                        // int range, such as 3000000000, makes parseInt above throw
                        // NumberFormatException before either span is set.
                        tipStr.setSpan(new RelativeSizeSpan(1.3f), 4, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        /** 设置文字尺寸和颜色 */
                        tipStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_yellow)), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // INCLUSIVE_EXCLUSIVE here versus INCLUSIVE_INCLUSIVE above only changes
                        // how the span grows if text is inserted at its ends, which this text
                        // never is.
                        tipStr.setSpan(new RelativeSizeSpan(1.3f), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    tipText.setText(tipStr);
                }

                // Set for every order. The charter branches below set it again, and the freedom
                // charter branch replaces it with the mileage amount.
                addFeeText.setText(getResources().getString(R.string.str_order_test_money, data.getAmountByAddPlace()));

                String totalPriceStr = getResources().getString(R.string.str_special_line_price_total, data.getPayable());
                SpannableString ss = new SpannableString(totalPriceStr);
                // Red runs from index 3 to the end of the formatted total, so the string must be
                // at least three characters long; for a 10-character result, characters 3 to 9 are
                // red.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 3, totalPriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                totalPriceText.setText(ss);


                productMode = data.getProductMode();
                orderType = data.getType();
                log("orderType = " + orderType);
                // Kept for showDialog, which shows this text when the user leaves with needCancle
                // set.
                dialogMessage = data.getOrderCancelLimitText();

                /* 根据订单模式 调整 显示 */
                if (OrderType.INTER_CITY_CAR.isType(orderType)) {

                    // Carpooling hides the extra-fee row and shows the unit price followed by x
                    // and the quantity, for example the formatted price then x2 for two tickets.
                    // An inter-city product mode other than the two handled leaves these rows at
                    // their layout defaults.
                    if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)) {
                        /*  特惠 */
                        Utils.setGone(addFeeLayout, addFeeLayoutDivider);
                        String special_line_price = getResources().getString(R.string.str_order_test_money, data.getPrice());
                        special_line_price += "x" + data.getQuantity();
                        unitPriceText.setText(special_line_price);
                        priceText.setText(getString(R.string.str_pay_order_ticket_price));

                    } else if (ProductMode.SPECIAL_LINE_CHARTER.isType(productMode)) {
                        /* 包车 */
                        Utils.setVisible(addFeeLayout, addFeeLayoutDivider);
                        unitPriceText.setText(getResources().getString(R.string.str_order_test_money, data.getPrice()));
                        priceText.setText(getString(R.string.str_pay_order_car_price));
                        addFeeText.setText(getResources().getString(R.string.str_order_test_money, data.getAmountByAddPlace()));
                    }

                } else if (OrderType.FREEDOM_CHARTER.isType(orderType)) {
                    /* 随心包车 */
                    Utils.setVisible(addFeeLayout, addFeeLayoutDivider);

                    // Freedom charter reuses the unit-price row for the time amount and the
                    // extra-fee row for the mileage amount. Any other order type keeps only the
                    // common fields set above.
                    priceText.setText(getString(R.string.str_pay_order_time_price));
                    unitPriceText.setText(getResources().getString(R.string.str_order_test_money, data.getTimeAmount()));
                    addFeeText.setText(getResources().getString(R.string.str_order_test_money, data.getMileageAmount()));
                }

            }

            // Nothing is done here; the retry listener set in initData is the way to request
            // again.
            @Override
            public void onFail(VolleyError error) {

            }
        });
    }

    /**
     * 取消订单
     */
    private void asyncCancleOrder() {
        // On success this page is finished and MainActivity opened. On failure a dialog offers to
        // go home, and that path opens MainActivity without finishing this page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("orderNumber", mOrderNum);

        HttpUtils.excuteWithDialogNormal(this, RequestUrl.getUrlSaleorderCancel(), params, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                finish();
                Forword(MainActivity.class);
            }

            @Override
            public void onFail(VolleyError error) {
                DialogHelper.getInstance().getSimpleSubmitDialog(PayActivity.this, R.string.str_pay_order_cancle_tip, "取消订单失败，需要返回首页吗？", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Forword(MainActivity.class);
                    }
                }).show();
            }
        });
    }

    private void showDialog() {
        // Only the confirm button's listener is given here; confirming sends the cancel request.
        DialogHelper.getInstance().getSimpleSubmitDialog(this, R.string.str_pay_order_cancle_tip, dialogMessage, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                asyncCancleOrder();
            }
        }).show();
    }

    @OnClick({R.id.pay_mode_checkbox_alipay, R.id.pay_mode_checkbox_wxpay, R.id.pay_mode_checkbox_bankpay, R.id.pay_order_btn})
    public void onClick(View v) {
        // A tap on a box has already toggled it, so tapping the selected box unchecks it and this
        // case checks it again. Clearing all three first leaves the tapped box as the only one
        // checked.
        switch (v.getId()) {
            case R.id.pay_mode_checkbox_alipay:
            case R.id.pay_mode_checkbox_wxpay:
            case R.id.pay_mode_checkbox_bankpay:
                weChatBox.setChecked(false);
                alipayBox.setChecked(false);
                unionpayBox.setChecked(false);
                ((CompoundButton) v).setChecked(true);
                break;
            case R.id.pay_order_btn:
                preCheckPay();
                break;
        }
    }

    @OnCheckedChanged({R.id.pay_mode_checkbox_wxpay, R.id.pay_mode_checkbox_alipay, R.id.pay_mode_checkbox_bankpay})
    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        // Only a newly checked box matters; the unchecking calls made here come back with false
        // and do nothing. The end state is the same as in onClick, with only buttonView checked.
        if (isChecked) {
            weChatBox.setChecked(false);
            alipayBox.setChecked(false);
            unionpayBox.setChecked(false);
            buttonView.setChecked(true);
        }

    }

    private void preCheckPay() {
        // Channels are tried in the order WeChat, Alipay, UnionPay, and at most one starts; with
        // no box checked, the pay button does nothing. WeChat and UnionPay need only the order
        // number, so they can start before the payment info loads, while Alipay does nothing until
        // data is set.
        if (weChatBox.isChecked()) {
            mWeiChatConfig.startPay(mOrderNum);
        } else if (alipayBox.isChecked()) {
            if (data != null) {
                mALiPayConfig.startPay(data);
            }
        } else if (unionpayBox.isChecked()) {
            mUnPayConfig.startPay(mOrderNum);
        }
    }

    /**
     * Initialised with the instance, before onCreate runs, so the configs built there receive a
     * non-null callback.
     */
    private PayStrategy.PayCallBack payCallBack = new PayStrategy.PayCallBack() {

        @Override
        public void onPaySuccess() {
            // Passes on the order type from the launching intent, then closes this page.
            FinishPayActivity.startFinishPayActivity(PayActivity.this, mIntentOrdertype, mOrderNum);
            finishWithAnim();
        }

        // Failure and cancellation leave the page open, so the user can choose a channel and pay
        // again.
        @Override
        public void onPayFail() {

        }

        @Override
        public void onPayCanCell() {

        }
    };
}
