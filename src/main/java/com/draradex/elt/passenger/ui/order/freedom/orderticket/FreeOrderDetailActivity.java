/*
 * Shows one order, identified by the order number in the launching intent, and lets the user act
 * on it according to its phase. initData reads the number, puts an empty-view proxy over the
 * content and requests the detail. The response is parsed into mBean, and upDateUI maps its phase
 * into mPhase, marks the status steps and fills one of three states: not yet running, running or
 * finished. onClick reads mPhase and mBean as shared state to decide what the left and right
 * texts, the invoice row and the evaluate button do. Results from the pay, unsubscribe and invoice
 * screens come back through onActivityResult, which reloads the order, closes the screen or
 * updates it locally.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.address.RoutePlanBean;
import com.draradex.elt.passenger.data.orderdata.OrderVehiclesData;
import com.draradex.elt.passenger.data.orderdata.freedomcharter.FreedomCharterEvaluateOrderData;
import com.draradex.elt.passenger.data.orderdata.freedomcharter.FreedomCharterOrderDetailData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.receiver.OrderChangedReceiver;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.navicenter.makeinvoice.MakeInvoiceActivity;
import com.draradex.elt.passenger.ui.navihome.VehicleMonitoringActivity;
import com.draradex.elt.passenger.ui.order.EvaluateOrderActivity;
import com.draradex.elt.passenger.ui.order.OrderTypeEnum;
import com.draradex.elt.passenger.ui.order.PayActivity;
import com.draradex.elt.passenger.ui.order.UnsubscribeOrderDetailActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.eenum.order.FreeOrderStatus;
import com.draradex.elt.passenger.utils.eenum.order.OrderPhase;

import java.util.HashMap;
import java.util.List;

/**
 * @des 自由行订单详情
 */

public class FreeOrderDetailActivity extends BaseActivity {

    /**
     * The static starter writes this key and initData reads it back, so both sides depend on this
     * one constant.
     */
    private static final String INTENT_EXTRA_KEY_ORDER_NUMBER = "orderNumber";

    /**
     * Uses plain startActivity, so the caller gets no result back from this screen.
     */
    public static void startFreedomCharterOrderDetailActivity(Activity context, String orderNumber) {
        Intent intent = new Intent(context, FreeOrderDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_KEY_ORDER_NUMBER, orderNumber);
        context.startActivity(intent);
    }

    @Bind(R.id.freedom_charter_order_detail_num)
    TextView orderNumberText;

    @Bind(R.id.freedom_charter_order_detail_date)
    TextView dateText;

    @Bind(R.id.freedom_charter_order_detail_car_img)
    ImageView carImage;

    @Bind(R.id.freedom_charter_order_detail_car_text)
    TextView carText;

    @Bind(R.id.freedom_charter_order_derail_type_text)
    TextView orderTypeText;

    @Bind(R.id.freedom_charter_order_detail_time_fee)
    TextView timeFeeText;

    @Bind(R.id.freedom_charter_order_detail_km_fee)
    TextView kmFeeText;

    @Bind(R.id.freedom_charter_order_detail_total_fee)
    TextView totalFeeText;

    @Bind(R.id.freedom_charter_order_detail_line_start_city)
    TextView startPointText;

    @Bind(R.id.freedom_charter_order_detail_line_end_city)
    TextView endPointText;

    @Bind(R.id.freedom_charter_oreder_detail_contact)
    TextView contactText;

    /**
     * The hide-prefixed fields mirror the default content for the expandable section;
     * setRunningHideData fills them in the running and finished phases.
     */
    @Bind(R.id.hide_freedom_charter_order_detail_num)
    TextView hideOrderNumberText;

    @Bind(R.id.hide_freedom_charter_order_detail_date)
    TextView hideDateText;

    @Bind(R.id.hide_freedom_charter_order_detail_car_img)
    ImageView hideCarImage;

    @Bind(R.id.hide_freedom_charter_order_detail_car_text)
    TextView hideCarText;

    @Bind(R.id.hide_freedom_charter_order_derail_type_text)
    TextView hideOrderTypeText;

    @Bind(R.id.hide_freedom_charter_order_detail_time_fee)
    TextView hideTimeFeeText;

    @Bind(R.id.hide_freedom_charter_order_detail_km_fee)
    TextView hideKmFeeText;

    @Bind(R.id.hide_freedom_charter_order_detail_total_fee)
    TextView hideTotalFeeText;

    @Bind(R.id.hide_freedom_charter_order_detail_line_name)
    TextView hideLineText;

    @Bind(R.id.hide_freedom_charter_oreder_detail_contact)
    TextView hideContactText;
    /** 找车--用车信息结束内容的正在执行内容的标题文字 */
    @Bind(R.id.freedom_charter_order_detail_running_content_title)
    TextView runningTitleText;
    /** 找车--用车信息结束内容的正在执行内容 */
    @Bind(R.id.freedom_charter_order_detail_running_content)
    TextView runningContentText;

    /**
     * Shown only in the running phase; its height is pinned by a MyGlobal listener.
     */
    @Bind(R.id.freedom_charter_order_running_content_layout)
    RelativeLayout runningLayout;

    /** 运行中和已完成的整体布局 */
    @Bind(R.id.freedon_charter_order_detail_running_and_finish_content_layout)
    LinearLayout runningAndFinishLayout;
    /** 司机联系人 */
    @Bind(R.id.freedom_charter_order_detail_driver_info)
    TextView driverContactText;

    /**
     * Shown in the finished phase; its height is pinned by a MyGlobal listener.
     */
    @Bind(R.id.freedom_charter_order_finish_content_layout)
    RelativeLayout finishLayout;
    @Bind(R.id.freedom_charter_order_invoice_content_text)
    TextView invoiceContentText;
    @Bind(R.id.freedom_charter_order_detail_goto_evaluate)
    Button evaluateButton;
    /** 找车--用车信息没有结束内容的正在执行内容的标题 */
    @Bind(R.id.freedom_charter_order_detail_tip_layout_title)
    TextView tipTitleText;
    /** 找车--用车信息没有结束内容的正在执行内容的第一条 */
    @Bind(R.id.freedom_charter_order_detail_tip_layout_content_one)
    TextView tipContentOneText;
    /** 找车--用车信息没有结束内容的正在执行内容的第二条 */
    @Bind(R.id.freedom_charter_order_detail_tip_layout_content_two)
    TextView tipContentTwoText;
    /** 已完成时显示的订单号 */
    @Bind(R.id.freedom_charter_oeder_detail_finish_order_num)
    TextView finishContentText;
    /** 找车--用车信息和 初始状态 的合并整体布局*/
    @Bind(R.id.freedom_charter_order_detail_default_content_layout)
    LinearLayout defaultContentLayout;
    /** 找车--用车信息初始状态布局 */
    @Bind(R.id.freedom_charter_order_detail_content_layout_default)
    LinearLayout contentInfoLayout;

    /** 找车--用车信息点击展开隐藏布局 */
    @Bind(R.id.freedom_charter_order_detail_running_hide_layout)
    LinearLayout hideContentInfoLayout;

    /**
     * upDateUI marks the five status steps with setSelected cumulatively, so a later phase also
     * selects every earlier step.
     */
    @Bind(R.id.order_detail_status_one_item)
    TextView statusOne;

    @Bind(R.id.order_detail_status_two_item)
    TextView statusTwo;

    @Bind(R.id.order_detail_status_three_item)
    TextView statusThree;

    @Bind(R.id.order_detail_status_four_item)
    TextView statusFour;

    @Bind(R.id.order_detail_status_five_item)
    TextView statusFive;

    @Bind(R.id.order_detail_status_layout)
    LinearLayout orderDetailStatusLayout;

    @Bind(R.id.freedom_order_detail_point_container_layout)
    LinearLayout containerLayout;

    @Bind(R.id.hide_freedom_order_detail_point_container_layout)
    LinearLayout hideContainerLayout;

    /**
     * leftText and rightText change both label and action with the phase: upDateUI sets the labels
     * and onClick performs the matching actions.
     */
    @Bind(R.id.freedom_charter_order_detail_left_text)
    TextView leftText;

    @Bind(R.id.freedom_charter_order_detail_right_text)
    TextView rightText;

    @Bind(R.id.freedom_charter_order_detail_car_info)
    TextView carInfoText;

    @Bind(R.id.freedom_charter_order_detail_driver_layout)
    RelativeLayout driverLayout;

    @Bind(R.id.freedom_charter_order_detail_car_info_layout)
    RelativeLayout carLayout;

    /**
     * Made visible only in setPhaseFinish; clicking it opens the invoice screen.
     */
    @Bind(R.id.freedom_charter_order_detail_invoice_layout)
    RelativeLayout invoiceLayout;

    /**
     * The arrow icon that onClick swaps when the hidden section is toggled.
     */
    @Bind(R.id.freedom_charter_order_running_img_detail)
    ImageView imgDeatil;

    /**
     * Shown when the order is invoiced, either from the loaded flag or after the invoice screen
     * returns success.
     */
    @Bind(R.id.freedom_charter_order_invoice_tx_hassubmit)
    TextView tvHasSubmitInvoice;

    /**
     * Null until the first successful response. The pay, invoice and evaluate clicks read it, so
     * they depend on an order having been loaded.
     */
    private FreedomCharterOrderDetailData mBean;
    /** 行程数据 */
    private List<RoutePlanBean> routePlanBeans;
    /**
     * Created in initData and inserted first in the content layout; its retry action repeats
     * asyncOrderDetailInfo.
     */
    private EmptyViewProxy mEmptyViewProxy;
    /**
     * Read once from the intent, then sent with every request and shown in the order number texts.
     */
    private String orderNumber;

    /** 订单状态 */
    private OrderPhase mPhase;
    /**
     * Parsed from mBean's status for logging; setPhaseRunning derives the status again instead of
     * reading this field.
     */
    private FreeOrderStatus mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; loading starts in initData.
        setContentView(R.layout.activity_freedom_charter_order_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // The second status step's label is set in code before any order data arrives.
        statusTwo.setText(R.string.str_freedom_charter_order_detail_need_pay);

        // If the extra is missing this is null, and that null goes into the request map.
        orderNumber = getIntent().getStringExtra(INTENT_EXTRA_KEY_ORDER_NUMBER);
        mEmptyViewProxy = new EmptyViewProxy(FreeOrderDetailActivity.this);
        mEmptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retrying repeats the same request with the same order number.
                asyncOrderDetailInfo();
            }
        });
        LinearLayout contentView = (LinearLayout) findViewById(R.id.freedom_charter_order_replace_layout);
        // Index 0 puts the proxy view first in the layout, and it fills the layout in both
        // directions.
        contentView.addView(mEmptyViewProxy.getProxyView(), 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        asyncOrderDetailInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK skips straight to the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case C.REQUST_CODE_SUBMIT_UNSUB_SUCCESS:
                    // A successful unsubscribe closes this screen with its animation and
                    // broadcasts a count change through OrderChangedReceiver.
                    finishWithAnim();
                    OrderChangedReceiver.sendNumChangedBroadcast(this);
                    break;
                case C.REQUST_CODE_INTENT_PAY_SUCCESS:
                    // A payment can move the order to a new phase, so the whole detail is fetched
                    // again and redrawn instead of patched locally.
                    asyncOrderDetailInfo();
                    break;
                // The invoiced flag and badge are updated locally, with no new request.
                case C.STARTCODE_FORMAKE_INVOICE:
                    mBean.setInvoiced(true);
                    Utils.setVisible(tvHasSubmitInvoice);
                    break;
            }
        }
        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.freedom_charter_order_detail_right_text,
            R.id.freedom_charter_order_detail_left_text,
            R.id.freedom_charter_order_detail_show_hide_detail_layout,
            R.id.freedom_charter_order_detail_driver_info,
            R.id.freedom_charter_order_detail_invoice_layout,
            R.id.freedom_charter_order_detail_running_monitor_img,
            R.id.freedom_charter_order_detail_goto_evaluate})
    public void onClick(View view) {
        // The left and right texts follow the labels set by upDateUI. In the committed phase, left
        // calls service and right cancels; in the paid or unpaid phase, left cancels and right
        // pays; in the car-sent phase, left unsubscribes and right calls service. In the running
        // and finished phases no branch matches, so both texts do nothing.
        switch (view.getId()) {
            case R.id.freedom_charter_order_detail_right_text:
                if (mPhase == OrderPhase.ORDER_STATUS_HAD_COMMIT) {
                    cancleDialog();
                } else if (mPhase == OrderPhase.ORDER_STATUS_HAD_PAY_OR_NO_PAY) {
                    PayActivity.startPayActivity(FreeOrderDetailActivity.this,
                            OrderTypeEnum.freeLine, mBean.getContacts(), orderNumber, false);
                } else if (mPhase == OrderPhase.ORDER_STATUS_SENT_CAR) {
                    // The service number comes from shared preferences, not from the order data.
                    String serviceTel = SharedPref.getServiceTel(FreeOrderDetailActivity.this);
                    callPhone(serviceTel);
                }
                break;
            case R.id.freedom_charter_order_detail_left_text:
                if (mPhase == OrderPhase.ORDER_STATUS_HAD_COMMIT) {
                    String serviceTel = SharedPref.getServiceTel(FreeOrderDetailActivity.this);
                    callPhone(serviceTel);
                } else if (mPhase == OrderPhase.ORDER_STATUS_HAD_PAY_OR_NO_PAY) {
                    cancleDialog();
                } else if (mPhase == OrderPhase.ORDER_STATUS_SENT_CAR) {
                    UnsubscribeOrderDetailActivity
                            .startUnsubscribeOrderDetailActivity(this, orderNumber, false);
                }
                break;
            case R.id.freedom_charter_order_detail_show_hide_detail_layout:
                // Visibility is the only toggle state: GONE expands the section with the expand
                // icon, and any other value collapses it to GONE with the spread icon.
                if (hideContentInfoLayout.getVisibility() == View.GONE) {
                    log("GONE");
                    Utils.setVisible(hideContentInfoLayout);
                    imgDeatil.setImageResource(R.drawable.order_detail_expand);
                } else {
                    log("Visible");
                    Utils.setGone(hideContentInfoLayout);
                    imgDeatil.setImageResource(R.drawable.order_detail_spread);
                }
                break;
            case R.id.freedom_charter_order_detail_driver_info:
                // driverPhone is set only in the running and finished phases; before then it is
                // null.
                callPhone(driverPhone);
                break;
            case R.id.freedom_charter_order_detail_invoice_layout:
                // The invoice screen receives the invoiced flag, the estimated amount and the
                // order number, and its success comes back under STARTCODE_FORMAKE_INVOICE.
                MakeInvoiceActivity.start(this, C.STARTCODE_FORMAKE_INVOICE, mBean.isInvoiced(), mBean.getEstimatedAmount(),
                        mBean.getOrderNumber());
                break;
            case R.id.freedom_charter_order_detail_running_monitor_img:
                // Monitoring is opened for this screen's order number.
                VehicleMonitoringActivity.start(this, orderNumber);
                break;
            case R.id.freedom_charter_order_detail_goto_evaluate:
                // orderCar is only filled in setPhaseFinish, the only state in which this button
                // can be visible.
                FreedomCharterEvaluateOrderData evaluateOrderData = new FreedomCharterEvaluateOrderData();
                evaluateOrderData.setCar(orderCar);
                evaluateOrderData.setStart(mBean.getAreaStart());
                evaluateOrderData.setEnd(mBean.getAreaEnd());
                evaluateOrderData.setDate(mBean.getUseDate());
                evaluateOrderData.setTypeText(mBean.getTypeText());
                evaluateOrderData.setOrderNum(orderNumber);
                EvaluateOrderActivity.startEvaluateOrderActivity(this, evaluateOrderData);
                break;
        }
    }

    /**
     * 取消订单确认对话框
     */
    private void cancleDialog() {
        // The negative button has no listener and only closes the dialog; confirming sends the
        // cancel request.
        new AlertDialog.Builder(this)
                .setMessage(R.string.str_order_detail_driver_cancle_order_tip)
                .setNegativeButton(R.string.str_cancel, null)
                .setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancleOrderRequest();
                    }
                })
                .show();
    }

    /**
     * Animates a view's height from start to end over 500 ms by turning the animated value 1..100
     * into a fraction. With start 0 and end 200, the value 50 gives a fraction of 0.5 and a height
     * of 100, and the first value, 1, already gives 2. Below Honeycomb it does nothing and leaves
     * the height as it is.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void performAnimate(final View target, final int start, final int end) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int currentValue = (Integer) animator.getAnimatedValue();
                    float fraction = currentValue / 100f;
                    // The new height written into the existing params only takes effect once
                    // requestLayout runs.
                    target.getLayoutParams().height = (int) (start + (end - start) * fraction);
                    target.requestLayout();
                }
            });
            valueAnimator.setDuration(500).start();
        }
    }

    /**
     * Pins a view to the first positive height measured by any instance, stored in the shared
     * infoHeight. Later passes replace the view's params with full width and that height whenever
     * the view measures differently. For example, if finishLayout first measures 300, infoHeight
     * becomes 300; if new text later makes it measure 420, it is forced back to 300.
     */
    private class MyGlobal implements ViewTreeObserver.OnGlobalLayoutListener {

        private View view;

        private MyGlobal(View v) {
            view = v;
        }

        @Override
        public void onGlobalLayout() {
            // A measured height of 0 leaves infoHeight at 0, so the next layout pass tries again.
            if (infoHeight > 0) {
                if (infoHeight != view.getMeasuredHeight()) {
                    log("infoHeight" + infoHeight);
                    // New LinearLayout params replace all of the view's previous params, not just
                    // its height.
                    view.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    infoHeight));
                }
            } else {
                infoHeight = view.getMeasuredHeight();
            }
        }
    }

    /**
     * Shared by both listeners, so whichever of the finished or running layout measures first
     * fixes the height for the other as well; 0 means not measured yet.
     */
    private int infoHeight;
    /** The listeners added for the finished and running layouts; each is added once. */
    private MyGlobal finishGlobal, runningGlobal;

    /**
     * Sends the user code from the global user info together with the order number, passing the
     * empty-view proxy along with the request. Each success parses a fresh mBean and redraws from
     * it.
     */
    private void asyncOrderDetailInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        map.put("orderNumber", orderNumber);

        HttpUtils.excuteWithEmptyViewNormal(this, mEmptyViewProxy,
                RequestUrl.getUrlCharteredOrderDetail(), map, new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String result, MyStringRequest request) {
                        // If parsing yields null, upDateUI leaves the screen as it was.
                        mBean = JsonUtils.fromJson(result, FreedomCharterOrderDetailData.class);
                        upDateUI();
                    }

                    @Override
                    public void onFail(VolleyError error) {
                    }
                });
    }

    /**
     * getPhase must return a phase, because a switch on a null enum throws NullPointerException.
     * Nothing here clears an earlier selection, so a reload only adds selected steps. Example: the
     * car-sent phase selects steps one to three and fills the not-yet-running state.
     */
    private void upDateUI() {
        if (mBean != null) {
            mPhase = OrderPhase.getPhase(mBean.getPhase());
            mStatus = FreeOrderStatus.getStatus(mBean.getStatus());
            log("mPhase=" + mPhase + ",status=" + mStatus + "phrse=" + mBean.getPhase() + ",status="
                    + mBean.getStatus());
            switch (mPhase) {
                case ORDER_STATUS_HAD_COMMIT: // 已下单
                    statusOne.setSelected(true);
                    leftText.setText(R.string.str_freedom_charter_order_detail_service);
                    rightText.setText(R.string.str_freedom_charter_order_detail_cancle_order);
                    setPhaseUnRunning();
                    break;
                case ORDER_STATUS_HAD_PAY_OR_NO_PAY: // 已支付/未支付
                    statusOne.setSelected(true);
                    statusTwo.setSelected(true);
                    leftText.setText(R.string.str_freedom_charter_order_detail_cancle_order);
                    rightText.setText(R.string.str_freedom_charter_order_detail_go_pay);
                    // Only the pay phase marks rightText selected, and no later phase unselects
                    // it.
                    rightText.setSelected(true);
                    setPhaseUnRunning();
                    break;
                case ORDER_STATUS_SENT_CAR: // 已派车
                    statusOne.setSelected(true);
                    statusTwo.setSelected(true);
                    statusThree.setSelected(true);
                    leftText.setText(R.string.str_freedom_charter_order_detail_return_order);
                    rightText.setText(R.string.str_freedom_charter_order_detail_service);
                    setPhaseUnRunning();
                    break;
                case ORDER_STATUS_RUNNING: // 运行中
                    statusOne.setSelected(true);
                    statusTwo.setSelected(true);
                    statusThree.setSelected(true);
                    statusFour.setSelected(true);
                    setPhaseRunning();
                    break;
                case ORDER_STATUS_FINSH: // 已完成
                    statusOne.setSelected(true);
                    statusTwo.setSelected(true);
                    statusThree.setSelected(true);
                    statusFour.setSelected(true);
                    statusFive.setSelected(true);
                    setPhaseFinish();
                    break;
            }
        }
    }

    /**
     * 完成后的状态
     */
    private void setPhaseFinish() {
        Utils.setGone(hideContentInfoLayout, contentInfoLayout, runningLayout, carLayout,
                driverLayout);
        Utils.setVisible(runningAndFinishLayout, finishLayout, invoiceLayout);
        if (mBean.isCommented()) {
            Utils.setGone(evaluateButton);
        } else {
            Utils.setVisible(evaluateButton);
        }
        OrderVehiclesData orderVehiclesData = mBean.getVehicle();
        driverPhone = orderVehiclesData.getDriverMobile();
        driverContactText.setText(getString(R.string.str_order_detail_driver_name_contact,
                orderVehiclesData.getDriverName(), driverPhone));
        orderCar = getString(R.string.str_order_detail_car_and_number,
                orderVehiclesData.getBrand(), orderVehiclesData.getLicensePlates());
        finishContentText.setText(getString(R.string.str_order_number, orderNumber));
        setRunningHideData();
        // The null check adds the layout listener once, even when the order is loaded again; the
        // listener is never removed.
        if (finishGlobal == null)
            finishLayout.getViewTreeObserver().addOnGlobalLayoutListener(finishGlobal = new MyGlobal(finishLayout));
        // The badge follows the loaded flag; onActivityResult can also turn it on without
        // reloading.
        if (mBean.isInvoiced()) {
            Utils.setVisible(tvHasSubmitInvoice);
        } else {
            Utils.setGone(tvHasSubmitInvoice);
        }
    }

    /**
     * 运行时的状态
     */

    private void setPhaseRunning() {
        // getVehicle must return vehicle data here as well, for the driver and car texts.
        Utils.setVisible(runningAndFinishLayout, runningLayout, carLayout, driverLayout);
        Utils.setGone(contentInfoLayout, hideContentInfoLayout);

        OrderVehiclesData orderVehiclesData = mBean.getVehicle();
        driverPhone = orderVehiclesData.getDriverMobile();
        driverContactText.setText(getString(R.string.str_order_detail_driver_name_contact,
                orderVehiclesData.getDriverName(), driverPhone));
        carInfoText.setText(getString(R.string.str_order_detail_car_and_number,
                orderVehiclesData.getBrand(), orderVehiclesData.getLicensePlates()));

        // Any status other than noException makes the monitor icon invisible while keeping its
        // space, and shows the order's own title in yellow with its content. Concatenating with an
        // empty string turns a null title or content into the text null. With noException, the
        // title and content keep their existing text.
        if (FreeOrderStatus.noException != FreeOrderStatus.getStatus(mBean.getStatus())) {
            Utils.setInvisible(findViewById(R.id.freedom_charter_order_detail_running_monitor_img));
            runningTitleText.setText(mBean.getInfoTitle() + "");
            runningTitleText.setTextColor(getResources().getColor(R.color.color_yellow));
            runningContentText.setText(mBean.getInfoContent() + "");
        } else {
            Utils.setVisible(
                    findViewById(R.id.freedom_charter_order_detail_running_monitor_img));
        }
        setRunningHideData();
        // Added once, like the finished-phase listener, and shares infoHeight with it.
        if (runningGlobal == null)
            runningLayout.getViewTreeObserver().addOnGlobalLayoutListener(runningGlobal = new MyGlobal(runningLayout));
    }

    /** 司机联系电话 */
    private String driverPhone;
    /** 车辆品牌及车牌号 */
    private String orderCar;

    /**
     * 未开始运行时的状态
     */
    private void setPhaseUnRunning() {
        // The shared default state for the three phases before running; the running and finished
        // layouts are hidden.
        Utils.setVisible(defaultContentLayout, contentInfoLayout);
        Utils.setGone(runningAndFinishLayout);
        // The first tip line starts with the info content. In the car-sent phase it is replaced
        // below by the car brand and plate, and the info content moves to the second line.
        tipContentOneText.setText(mBean.getInfoContent());
        if (!TextUtils.isEmpty(mBean.getInfoTitle())) {
            Utils.setVisible(tipTitleText);
            tipTitleText.setText(mBean.getInfoTitle());
        } else {
            Utils.setGone(tipTitleText);
        }
        if (mPhase == OrderPhase.ORDER_STATUS_SENT_CAR) {
            Utils.setVisible(tipContentTwoText);
            OrderVehiclesData orderVehiclesData = mBean.getVehicle();
            tipContentOneText.setText(
                    getString(R.string.str_order_detail_send_car_info,
                            orderVehiclesData.getBrand(), orderVehiclesData.getLicensePlates())
            );
            tipContentTwoText.setText(mBean.getInfoContent());
        } else {
            Utils.setGone(tipContentTwoText);
        }
        // A completed order hides both action texts even in these phases.
        if (mBean.isCompleted()) {
            Utils.setGone(leftText, rightText);
        } else {
            Utils.setVisible(leftText, rightText);
        }
        carText.setText(mBean.getVehicleTypeText());
        orderNumberText.setText(getString(R.string.str_order_number, orderNumber));
        orderTypeText.setText(mBean.getTypeText());
        dateText.setText(getString(R.string.str_freedom_charter_order_detail_use_time,
                mBean.getUseDate()));
        timeFeeText.setText(getString(R.string.str_freedom_charter_order_detail_time_fee,
                mBean.getTimePriceAmount()));
        kmFeeText.setText(getString(R.string.str_freedom_charter_order_detail_km_fee,
                mBean.getMileagePriceAmount()));

        totalFeeText.setText(getString(R.string.str_freedom_charter_order_detail_total_fee,
                mBean.getEstimatedAmount()));
        // Both the placeholder and the error image are the default car icon.
        ImageCacheManger.loadImage(mBean.getVehicleImage(), carImage,
                R.drawable.icon_default_car_img, R.drawable.icon_default_car_img);
        startPointText.setText(mBean.getAreaStart());
        endPointText.setText(mBean.getAreaEnd());
        contactText.setText(getString(R.string.str_order_contact, mBean.getContacts(), mBean.getContactsMobile()));
        // Stored for addAddress, which reads this field rather than taking the list as a
        // parameter. The list must not be null, since addAddress calls size on it.
        routePlanBeans = mBean.getRoutePlans();

        addAddress(containerLayout);
    }

    /**
     * 根据得到的行程数据添加到页面中
     */
    private void addAddress(LinearLayout layout) {
        // The first stop uses the start label, the last stop uses the end label, and the rest use
        // the plain stop row. One stop gives only a start row, two give start and end, and an
        // empty list adds nothing. Rows of an earlier load are removed first.
        layout.removeAllViews();
        for (int i = 0; i < routePlanBeans.size(); i++) {
            View view;
            if (i == 0) {
                // Inflating with a null parent drops the root layout attributes of the row layout,
                // so addView gives each row the container's default params.
                view = LayoutInflater.from(FreeOrderDetailActivity.this)
                        .inflate(R.layout.freedrom_nextstation_start, null);
                TextView startPoint = (TextView) view
                        .findViewById(R.id.freedom_nextstation_startaddress);
                startPoint.setText(getString(R.string.str_freedom_charter_order_detail_start_address, routePlanBeans.get(i).getAddress()));
            } else if (i == routePlanBeans.size() - 1) {
                view = LayoutInflater.from(FreeOrderDetailActivity.this)
                        .inflate(R.layout.freedrom_nextstation_start, null);
                TextView startPoint = (TextView) view
                        .findViewById(R.id.freedom_nextstation_startaddress);
                startPoint.setText(getString(R.string.str_freedom_charter_order_detail_end_address, routePlanBeans.get(i).getAddress()));
            } else {
                // Middle stops use a separate row layout and show the bare address with no label
                // string.
                view = LayoutInflater.from(FreeOrderDetailActivity.this)
                        .inflate(R.layout.freedrom_nextstation, null);
                TextView point = (TextView) view.findViewById(R.id.freedom_nextstation_address);
                point.setText(routePlanBeans.get(i).getAddress());
            }
            layout.addView(view);
        }
    }

    /**
     * 设置展开隐藏布局中的数据
     */
    private void setRunningHideData() {
        // Fills the hidden section with the same values as the default content, plus the order
        // name and its own copy of the route rows.
        hideCarText.setText(mBean.getVehicleTypeText());
        hideOrderNumberText.setText(getString(R.string.str_order_number, orderNumber));
        hideOrderTypeText.setText(mBean.getTypeText());
        hideDateText.setText(getString(R.string.str_freedom_charter_order_detail_use_time, mBean.getUseDate()));

        hideTimeFeeText.setText(getString(R.string.str_freedom_charter_order_detail_time_fee, mBean.getTimePriceAmount()));
        hideKmFeeText.setText(getString(R.string.str_freedom_charter_order_detail_km_fee, mBean.getMileagePriceAmount()));

        hideTotalFeeText.setText(getString(R.string.str_freedom_charter_order_detail_total_fee, mBean.getEstimatedAmount()));
        ImageCacheManger.loadImage(mBean.getVehicleImage(), hideCarImage,
                R.drawable.icon_default_car_img, R.drawable.icon_default_car_img);
        // The order name appears only in this hidden section.
        hideLineText.setText(mBean.getOrderName());
        hideContactText.setText(getString(R.string.str_order_contact, mBean.getContacts(), mBean.getContactsMobile()));

        // Overwrites the shared list field before addAddress reads it.
        routePlanBeans = mBean.getRoutePlans();
        log("list" + routePlanBeans);

        addAddress(hideContainerLayout);
    }

    private void cancleOrderRequest() {
        // Sends the same user code and order number as the detail request. On success it
        // broadcasts the count change and closes the screen without reloading; onFail does nothing
        // here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("orderNumber", orderNumber);
        HttpUtils.excuteWithDialogNormal(this, RequestUrl.getUrlSaleorderCancel(), params,
                new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String result, MyStringRequest request) {
                        OrderChangedReceiver.sendNumChangedBroadcast(FreeOrderDetailActivity.this);
                        // Plain finish, unlike the finishWithAnim used after a successful
                        // unsubscribe.
                        FreeOrderDetailActivity.this.finish();
                    }

                    @Override
                    public void onFail(VolleyError error) {
                    }
                });
    }
}
