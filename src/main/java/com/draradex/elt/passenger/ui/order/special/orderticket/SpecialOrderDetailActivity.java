/*
 * Shows one special-line order, loaded from the server by the order number passed in the starting
 * Intent. initData registers a layout listener that measures the collapsible detail section and
 * then hides it, sets up an empty-view proxy that can retry, and sends the detail request. setData
 * parses the JSON response, marks the progress steps, and picks one of three layouts by phase.
 * Phases 0 to 2 use the default layout, phase 3 the running layout and phase 4 the finished
 * layout. Fields filled in during that parse are later read by onclick to pay, unsubscribe,
 * cancel, evaluate, call the driver or open vehicle monitoring. When a cancel succeeds, or a child
 * screen reports a successful unsubscribe, this screen closes and broadcasts an order-change
 * notification.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.address.AddressData;
import com.draradex.elt.passenger.data.orderdata.OrderDetailData;
import com.draradex.elt.passenger.data.orderdata.OrderDetailPassengersData;
import com.draradex.elt.passenger.data.orderdata.OrderDetailProductsData;
import com.draradex.elt.passenger.data.orderdata.OrderVehiclesData;
import com.draradex.elt.passenger.data.orderdata.freedomcharter.FreedomCharterEvaluateOrderData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.receiver.OrderChangedReceiver;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.base.OrderStatusType;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.ui.navihome.VehicleMonitoringActivity;
import com.draradex.elt.passenger.ui.order.EvaluateOrderActivity;
import com.draradex.elt.passenger.ui.order.OrderTypeEnum;
import com.draradex.elt.passenger.ui.order.PayActivity;
import com.draradex.elt.passenger.ui.order.UnsubscribeOrderDetailActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Description :专线订单详情界面
 */
public class SpecialOrderDetailActivity extends BaseActivity{
    /**
     * Intent extra key for the order number. startOrderDetailActivity writes it and initData reads
     * it back.
     */
    public static final String BUNDLE_KEY_ORDER_NUM = "orderNum";
    /**
     * This value is passed as the tag to Utils.logh in performAnimate.
     */
    private static final String TAG = null;
    /**退票状态*/
    public static enum returnStatusType {
        returnStatusNoReturn(0),returnStatusPart(1),returnStatusAll(2);
        private int type;

        private returnStatusType(int type) {
            this.type = type;
        }

        /**
         * Returns the numeric code that the server uses for this status.
         */
        public int getReurnStatus (){
            return type;
        }

        /**
         * True only when the given code equals this constant's code, so an unknown code such as 3
         * matches none of the three constants.
         */
        public boolean isType(int type){
            return this.type == type;
        }
    }

    /**
     * The view fields below are package-private and carry no assignment here. The generated
     * ViewBinder fills them during binding and clears them in unbind.
     */
    @Bind(R.id.order_detail_running_content_layout)
    RelativeLayout runningContentLayout;
    @Bind(R.id.order_detail_status_two_item)
    TextView statusTwo;
    @Bind(R.id.order_detail_hide_detail_layout)
    LinearLayout hideDetailLayout;
    @Bind(R.id.order_detail_hide_detail_get_on_one_site_text)
    TextView hideDetailOneSiteText;
    @Bind(R.id.order_detail_return_num_and_total_price_layout)
    RelativeLayout numAndTotalLayout;
    @Bind(R.id.order_detail_license_plate)
    TextView licensePlateText;
    @Bind(R.id.oreder_detail_start_one_address)
    TextView addOneText;
    @Bind(R.id.order_derail_type_text)
    TextView orderTypeText;
    @Bind(R.id.order_detail_line_end_city)
    TextView endCityText;
    @Bind(R.id.order_detail_car_info)
    TextView CarText;
    @Bind(R.id.order_detail_total_price)
    TextView totalPriceText;
    @Bind(R.id.order_detail_unsubscribe_or_pay)
    TextView unsubscribeText;
    @Bind(R.id.return_chapter_img)
    ImageView returnChapterImg;
    @Bind(R.id.oreder_detail_end_address)
    TextView addEndRText;
    @Bind(R.id.order_detail_status_one_item)
    TextView statusOne;
    @Bind(R.id.order_detail_goto_evaluate)
    Button evaluateBtn;
    @Bind(R.id.order_detail_cancle_order)
    TextView cancleText;
    @Bind(R.id.order_detail_price)
    TextView priceText;
    @Bind(R.id.order_detail_hide_detail_start_place_text)
    TextView hideDetailStartPlaceText;
    @Bind(R.id.order_detail_hide_detail_time_text)
    TextView hideDetailTimeText;
    @Bind(R.id.order_detail_specific_info_layout)
    LinearLayout normalInfoLayout;
    @Bind(R.id.order_detail_status_four_item)
    TextView statusFour;
    @Bind(R.id.order_detail_add_price)
    TextView addPriceText;
    @Bind(R.id.oreder_detail_start_two_address)
    TextView addTwoText;
    @Bind(R.id.order_detail_line_start_city)
    TextView startCityText;
    @Bind(R.id.order_detail_return_ticket_num)
    TextView returnTicketText;
    @Bind(R.id.order_detail_running_monitor_img)
    ImageView carMonitorImg;
    @Bind(R.id.order_detail_finish_content_layout)
    RelativeLayout finishContentLayout;
    @Bind(R.id.order_detail_hide_detail_get_off_site_text)
    TextView hideDetailOffSiteText;
    @Bind(R.id.order_detail_status_five_item)
    TextView statusFive;
    @Bind(R.id.order_detail_hide_detail_get_on_two_site_text)
    TextView hideDetailTwoSiteText;
    @Bind(R.id.order_detail_hide_detail_fee_text)
    TextView hideDetailFeeText;
    @Bind(R.id.order_detail_car_text)
    TextView carText;
    @Bind(R.id.order_detail_date)
    TextView dateText;
    @Bind(R.id.order_detail_status_three_item)
    TextView statusThree;
    @Bind(R.id.oeder_detail_finish_order_num)
    TextView finishNumText;
    @Bind(R.id.oreder_detail_contact)
    TextView contactText;
    @Bind(R.id.order_detail_car_img)
    ImageView carImg;
    @Bind(R.id.order_detail_running_img_detail)
    ImageView imgOrderdetail;
    @Bind(R.id.order_detail_running_and_finish_specific_info_layout)
    LinearLayout runningAndFinishlInfoLayout;
    @Bind(R.id.order_detail_driver_info)
    TextView DriverText;
    @Bind(R.id.order_detail_num)
    TextView numText;
    /**
     * Order phases as the server reports them, from unpaid to finished. setData depends on this
     * ascending order when it groups phases 0 to 2 together with a single less-or-equal test.
     */
    private final static int ORDER_STATUS_NO_PAY = 0;
    private final static int ORDER_STATUS_HAD_PAY = 1;
    private final static int ORDER_STATUS_SENT_CAR = 2;
    private final static int ORDER_STATUS_RUNNING = 3;
    private final static int ORDER_STATUS_FINSH = 4;

    /**
     * Becomes true once the collapsible detail section has been measured with a height above zero.
     * After that, later layout passes stop overwriting hideLayoutHeight.
     */
    private boolean heightMeasured = false;
    /**
     * Full pixel height of the detail section. onclick animates between 0 and this value and
     * checks for these exact endpoints when deciding to expand or collapse.
     */
    private int hideLayoutHeight;
    private String orderNum;
    private String phoneNumber;
    /**
     * Parsed response. It stays null until setData runs, and the pay, unsubscribe and
     * default-layout code read it, so those paths assume a loaded order.
     */
    private OrderDetailData data;
    private EmptyViewProxy emptyViewProxy;
    private String startCity;
    /**
     * A boxed value set from the first product's use date. The evaluate click unboxes it into a
     * Date.
     */
    private Long orderDate;
    private String typeText;
    private String orderCar;
    private String endCity;
    /**
     * Name of the first passenger, saved in the default layout and passed to PayActivity.
     */
    private String contactName;

    /**
     * Starts the screen for a result under C.REQUST_CODE_INTO_ORDER_DETAIL, so the calling
     * activity can react when this screen finishes.
     */
    public static void startOrderDetailActivity (Activity activity, String orderNum) {
        Intent starter = new Intent(activity, SpecialOrderDetailActivity.class);
        starter.putExtra(BUNDLE_KEY_ORDER_NUM, orderNum);
        activity.startActivityForResult(starter, C.REQUST_CODE_INTO_ORDER_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The second start address is hidden from the start, and nothing else in this screen makes
        // it visible.
        Utils.setGone(addTwoText);
    }

    @Override
    public void initData() {
        super.initData();
        hideDetailLayout.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        orderNum = getIntent().getStringExtra(BUNDLE_KEY_ORDER_NUM);
        emptyViewProxy = new EmptyViewProxy(this);
        emptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retrying sends the same request again and reuses the same order number.
                asyncOrderDetail();
            }
        });
        LinearLayout contentView = (LinearLayout) findViewById(R.id.order_detail_content_layout);
        // The proxy is inserted at index 0 and set to match the parent, so it sits above the order
        // content inside the content layout.
        contentView.addView(emptyViewProxy.getProxyView(), 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        startCityText.getPaint().setFakeBoldText(true);
        endCityText.getPaint().setFakeBoldText(true);
        asyncOrderDetail();
    }

    /**
     * Sends the user code and order number to the sale-order detail URL. A successful response
     * goes to setData.
     */
    private void asyncOrderDetail (){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("orderNumber", orderNum);
        HttpUtils.excuteWithEmptyViewNormal(this, emptyViewProxy, RequestUrl.getUrlSaleorderDetail(), params,
                new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String response, MyStringRequest request) {
                        setData(response);
                    }

                    @Override
                    public void onFail(VolleyError error) {

                    }
                });
    }

    @SuppressLint("SimpleDateFormat")
    @OnClick ({R.id.order_detail_show_hide_detail_layout, R.id.order_detail_driver_layout,
            R.id.order_detail_running_monitor_img, R.id.order_detail_goto_evaluate,
            R.id.order_detail_unsubscribe_or_pay, R.id.order_detail_cancle_order})
    public void onclick (View view){
        switch (view.getId()) {
            case R.id.order_detail_show_hide_detail_layout:
                // When the section is GONE, that means it is still in the state the measuring
                // listener left it in. It is made visible first and then grown from 0 to its
                // measured height.
                if(hideDetailLayout.getVisibility() == View.GONE) {
                    Utils.setVisible(hideDetailLayout);
                    performAnimate(hideDetailLayout, 0, hideLayoutHeight);
                    imgOrderdetail.setImageResource(R.drawable.order_detail_expand);
                } else {
                    // Only the two end heights start an animation. A click that lands while the
                    // section is at an in-between height, mid-animation, does nothing.
                    if(hideDetailLayout.getHeight() == hideLayoutHeight) {
                        performAnimate(hideDetailLayout, hideLayoutHeight, 0);
                        imgOrderdetail.setImageResource(R.drawable.order_detail_spread);
                    } else if(hideDetailLayout.getHeight() == 0) {
                        performAnimate(hideDetailLayout, 0, hideLayoutHeight);
                        imgOrderdetail.setImageResource(R.drawable.order_detail_expand);
                    }
                }
                break;
            case R.id.order_detail_driver_layout:
                // The driver number is set only by setVehicleInfo, which runs for the running and
                // finished layouts. In the default layout, phoneNumber is still null at this
                // point.
                String dialogContent = getString(R.string.str_order_detail_phone_dialog_content, phoneNumber);
                if(!TextUtils.isEmpty(dialogContent)) {
                    callPhone(phoneNumber);
                }
                break;
            case R.id.order_detail_running_monitor_img:
                VehicleMonitoringActivity.start(this, orderNum);
                break;
            case R.id.order_detail_goto_evaluate:
                // Builds the data for the evaluate screen from fields set in setData and
                // setVehicleInfo. This button is shown only in the finished layout, where both of
                // those have run.
                FreedomCharterEvaluateOrderData data = new FreedomCharterEvaluateOrderData();
                data.setCar(orderCar);
                data.setStart(startCity);
                data.setEnd(endCity);
                // The use date is formatted as a year, month and day string with the written
                // pattern.
                data.setDate(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(orderDate)));
                data.setOrderNum(orderNum);
                data.setTypeText(typeText);
                EvaluateOrderActivity.startEvaluateOrderActivity(this, data);

                break;
            case R.id.order_detail_unsubscribe_or_pay:
                // Phase 0 opens the payment screen. Phases 1 and 2 open the unsubscribe screen.
                // Any other phase makes this click do nothing, because the button is hidden or has
                // no action then.
                if(this.data.getPhase() == ORDER_STATUS_NO_PAY) {
                    PayActivity.startPayActivity(this, OrderTypeEnum.sepecialLine, contactName, orderNum, false);
                } else if(this.data.getPhase() == ORDER_STATUS_HAD_PAY ||
                        this.data.getPhase() == ORDER_STATUS_SENT_CAR)  {
                    UnsubscribeOrderDetailActivity
                            .startUnsubscribeOrderDetailActivity(this, orderNum, false);
                }
                break;
            case R.id.order_detail_cancle_order:
                // Asks for confirmation first, and only the positive button sends the cancel
                // request. The negative button has a null listener, so it just closes the dialog.
                new AlertDialog.Builder(this).setMessage(R.string.str_order_detail_driver_cancle_order_tip)
                        .setNegativeButton(R.string.str_cancel, null)
                        .setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancleOrderRequest();
                            }
                        })
                        .show();
                break;
            default:
        }
    }

    /**
     * Posts the user code and order number to the cancel URL through a request that shows a
     * loading message. Errors are shown as a toast.
     */
    private void cancleOrderRequest() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("orderNumber", orderNum);

        final MyStringRequest request = new MyStringRequest(this, R.string.str_loading, RequestUrl.getUrlSaleorderCancel(),
                JsonUtils.getParams(params), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toastErrorMsg(error);
            }
        });
        request.setOnSuccessListener(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // On success, shows the message carried by the request and broadcasts that order
                // counts changed. It then closes the screen, because the order it showed has been
                // cancelled.
                toastShort(request.getMessage());
                OrderChangedReceiver.sendNumChangedBroadcast(SpecialOrderDetailActivity.this);
                finish();
            }
        });
        excuteRequest(request);
    }

    /**
     * Only a RESULT_OK under C.REQUST_CODE_SUBMIT_UNSUB_SUCCESS is handled. It closes this screen
     * and broadcasts the change. Every other result passes straight to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case C.REQUST_CODE_SUBMIT_UNSUB_SUCCESS:
                    finish();
                    OrderChangedReceiver.sendNumChangedBroadcast(this);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @SuppressLint("SimpleDateFormat")
    private void setData(String json) {
        log(json);
        data = JsonUtils.fromJson(json, OrderDetailData.class);
        // The products are written back to JSON and read again with a TypeToken so that they come
        // back as a typed List<OrderDetailProductsData>. The same round trip is used below for
        // passengers and vehicles.
        String specific = JsonUtils.toJson(data.getProducts());
        List<OrderDetailProductsData> productsDataList = JsonUtils.fromJson(specific,
                new TypeToken<List<OrderDetailProductsData>>() {
                }.getType());
        // Only the first product is shown. An empty product list makes get(0) throw.
        OrderDetailProductsData productsData = productsDataList.get(0);
        startCity = productsData.getAreaStart();
        endCity = productsData.getAreaEnd();
        orderDate = productsData.getUseDate();
        typeText = data.getTypeText();

        List<OrderDetailPassengersData> passengersData = JsonUtils.fromJson(JsonUtils.toJson(productsData.getPassengers()),
                new TypeToken<List<OrderDetailPassengersData>>(){}.getType());
        // Phase N selects steps 1 through N+1. For example, phase 2 selects statusOne, statusTwo
        // and statusThree. A phase outside 0 to 4 selects none.
        switch (data.getPhase()) {
            case ORDER_STATUS_NO_PAY:
                statusOne.setSelected(true);
            break;
            case ORDER_STATUS_HAD_PAY:
                statusOne.setSelected(true);
                statusTwo.setSelected(true);
            break;
            case ORDER_STATUS_SENT_CAR:
                statusOne.setSelected(true);
                statusTwo.setSelected(true);
                statusThree.setSelected(true);
            break;
            case ORDER_STATUS_RUNNING:
                statusOne.setSelected(true);
                statusTwo.setSelected(true);
                statusThree.setSelected(true);
                statusFour.setSelected(true);
            break;
            case ORDER_STATUS_FINSH:
                statusOne.setSelected(true);
                statusTwo.setSelected(true);
                statusThree.setSelected(true);
                statusFour.setSelected(true);
                statusFive.setSelected(true);
            break;
        }
        // UI 0 ~ 2
        if(data.getPhase() <= ORDER_STATUS_SENT_CAR) {
            Utils.setGone(runningAndFinishlInfoLayout);
            Utils.setVisible(normalInfoLayout);
            setDefaultLayoutData(productsData, passengersData);
        }
        // UI 3
        // 显示 runningAndFinishlInfoLayout, runningContentLayout
        else if(data.getPhase() == ORDER_STATUS_RUNNING) {
            Utils.setVisible(runningAndFinishlInfoLayout, runningContentLayout);
            Utils.setGone(normalInfoLayout, finishContentLayout);
            setRunningLayoutData(productsData, passengersData);
        }
        // UI 4
        else if(data.getPhase() == ORDER_STATUS_FINSH) {
            Utils.setVisible(runningAndFinishlInfoLayout, finishContentLayout);
            Utils.setGone(normalInfoLayout, runningContentLayout);
            setFinishLayoutData(productsData, passengersData);
        }
    }

    /**
     * The running layout shows vehicle, driver and route details only, and adds nothing of its
     * own.
     */
    private void setRunningLayoutData(OrderDetailProductsData productsData, List<OrderDetailPassengersData> passengersData) {
        setVehicleInfo(productsData, passengersData);
    }

    /**
     * The evaluate button is hidden once the order has been commented. The order number is shown
     * only in the finished layout.
     */
    private void setFinishLayoutData(OrderDetailProductsData productsData, List<OrderDetailPassengersData> passengersData) {
        if(data.isCommented()) {
            Utils.setGone(evaluateBtn);
        } else {
            Utils.setVisible(evaluateBtn);
        }
        setVehicleInfo(productsData, passengersData);
        finishNumText.setText(getString(R.string.str_order_number, orderNum));
    }

    /**
     * Uses the first vehicle. It sets orderCar for the evaluate data and phoneNumber for the
     * driver call, then fills the collapsible section with line, time and fee.
     */
    private void setVehicleInfo(OrderDetailProductsData productsData, List<OrderDetailPassengersData> passengersData) {
        List<OrderVehiclesData> vehiclesDatas = JsonUtils.fromJson(JsonUtils.toJson(productsData.getVehicles()),
                new TypeToken<List<OrderVehiclesData>>(){}.getType());
        OrderVehiclesData mOrderVehiclesData = vehiclesDatas.get(0);
        orderCar = getString(R.string.str_order_detail_license_plate_number, mOrderVehiclesData.getBrand(),
                mOrderVehiclesData.getLicensePlates());

        phoneNumber = mOrderVehiclesData.getDriverMobile();
        DriverText.setText(getString(R.string.str_order_detail_driver_name_contact, mOrderVehiclesData.getDriverName(), phoneNumber));
        CarText.setText(getString(R.string.str_order_detail_car_and_number, mOrderVehiclesData.getBrand(), mOrderVehiclesData.getLicensePlates()));

        hideDetailStartPlaceText.setText(getString(R.string.str_order_detail_hide_detail_line, productsData.getProductName()));
        hideDetailTimeText.setText(getString(R.string.str_order_detail_hide_detail_use_time, productsData.getTripTimescopeText()));
        hideDetailFeeText.setText(getString(R.string.str_order_detail_hide_detail_fee, productsData.getPrice()));
        // if 1 site
        if(passengersData.size() == 1) {
            Utils.setGone(hideDetailTwoSiteText);
            hideDetailOneSiteText.setText(getString(R.string.str_order_detail_start_address, passengersData.get(0).getAddressOn().getAddress()));
            hideDetailOffSiteText.setText(getString(R.string.str_order_detail_end_address, passengersData.get(0).getAddressOff().getAddress()));
        } else if(passengersData.size() == 2) {
            Utils.setVisible(hideDetailTwoSiteText);
            hideDetailOneSiteText.setText(getString(R.string.str_order_detail_start_address, passengersData.get(0).getAddressOn().getAddress()));
            hideDetailOffSiteText.setText(getString(R.string.str_order_detail_end_address, passengersData.get(0).getAddressOff().getAddress()));
            hideDetailTwoSiteText.setText(getString(R.string.str_order_detail_start_address, passengersData.get(1).getAddressOn().getAddress()));
        }
    }

    /**
     * Fills the layout for phases 0 to 2. First it sets the action buttons, then the route, price
     * and refund details, and last the contact, which is always read from the first passenger.
     */
    private void setDefaultLayoutData(OrderDetailProductsData productsData, List<OrderDetailPassengersData> passengersData){
        if(data.isCompleted()) {
            // A completed order shows neither cancel nor the pay or unsubscribe button, whatever
            // its phase.
            Utils.setGone(cancleText, unsubscribeText);
        } else {
            if(data.getPhase() == ORDER_STATUS_NO_PAY) {
                Utils.setVisible(cancleText);
                unsubscribeText.setText(getString(R.string.str_order_detail_go_pay));
                // The selected state marks the button as the pay action. The paid phases clear
                // this state, because there the same view acts as unsubscribe.
                unsubscribeText.setSelected(true);

            } else if(data.getPhase() == ORDER_STATUS_HAD_PAY ||
                    data.getPhase() == ORDER_STATUS_SENT_CAR) {
                Utils.setGone(cancleText);
                unsubscribeText.setText(getString(R.string.str_order_detail_unsubscribe));
                unsubscribeText.setSelected(false);
                // 已派车
                if(data.getPhase() == ORDER_STATUS_SENT_CAR) {
                    Utils.setVisible(licensePlateText);
                    List<OrderVehiclesData> carInfoDatas = JsonUtils.fromJson(JsonUtils.toJson(productsData.getVehicles()),
                            new TypeToken<List<OrderVehiclesData>>(){}.getType());
                    OrderVehiclesData carInfo = carInfoDatas.get(0);
                    licensePlateText.setText(getString(R.string.str_order_detail_license_plate_number,
                            carInfo.getBrand(), carInfo.getLicensePlates()));
                }
            }
        }
        log(productsData.getProductName() + "date");
        orderTypeText.setText(data.getTypeText());
        startCityText.setText(productsData.getAreaStart());
        endCityText.setText(productsData.getAreaEnd());
        dateText.setText(productsData.getTripTimescopeText());
        numText.setText(getString(R.string.str_order_number, orderNum));
        carText.setText(productsData.getVehicleTypeText());
        ImageCacheManger.loadImage(productsData.getImagePath(), carImg,
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_car_img),
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_car_img));
        for(int i = 0; i < passengersData.size(); i++) {
            AddressData addressOn = passengersData.get(i).getAddressOn();
            addOneText.setText(getString(R.string.str_order_detail_start_address, addressOn.getAddress()));
            AddressData addressOff = passengersData.get(i).getAddressOff();
            addEndRText.setText(getString(R.string.str_order_detail_end_address, addressOff.getAddress()));
        }
        // 包车
        if(ProductMode.SPECIAL_LINE_CHARTER.isType(data.getProductMode())) {
            Utils.setGone(returnTicketText);
            Utils.setVisible(totalPriceText);

            totalPriceText.setText(getString(R.string.str_order_other_total_price, data.getSaleAmount()));
            priceText.setText(getString(R.string.str_order_other_car_price, productsData.getPrice()));
            addPriceText.setText(getString(R.string.str_order_other_cost, data.getAmountByAddPlace()));

            if(returnStatusType.returnStatusAll.isType(data.getReturnStatus())) {
                Utils.setGone(unsubscribeText);
            }
        }
        // 拼车
        else if(ProductMode.SPECIAL_LINE_CARPOOLING.isType(data.getProductMode())) {
            Utils.setGone(totalPriceText);
            addPriceText.setText(getString(R.string.str_order_other_total_price, data.getSaleAmount()));
            priceText.setText(getString(R.string.str_order_other_ticket_price, productsData.getPrice(), productsData.getOriginalQuantity()));
            if(returnStatusType.returnStatusNoReturn.isType(data.getReturnStatus())) {
                Utils.setGone(numAndTotalLayout);
            } else if(returnStatusType.returnStatusPart.isType(data.getReturnStatus())) {
                Utils.setVisible(numAndTotalLayout);
                int haveNum = productsData.getOriginalQuantity() - productsData.getReturnQuantity();
                returnTicketText.setText(getString(R.string.str_order_return_return_ticket_number, haveNum, productsData.getReturnQuantity()));
            } else if(returnStatusType.returnStatusAll.isType(data.getReturnStatus())) {
                Utils.setGone(unsubscribeText, numAndTotalLayout);
            }
        }

        // 已退订
        if(OrderStatusType.HAS_UNSUBSCRIBE.isOrderStatusType(data.getOrderStatus())) {
            Utils.setVisible(returnChapterImg);
            Utils.setGone(returnTicketText, unsubscribeText);
        } else {
            Utils.setGone(returnChapterImg);
        }

        // The contact comes from the first passenger, so an empty passenger list makes get(0)
        // throw here.
        contactName = passengersData.get(0).getName();
        contactText.setText(getString(R.string.str_order_contact, passengersData.get(0).getName(), passengersData.get(0).getPhone()));

    }

    /**---------------------------------------动画部分--------------------------------------------*/
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!heightMeasured) {
                hideLayoutHeight = hideDetailLayout.getMeasuredHeight();
                // A first layout pass that reports 0 is skipped, and the next pass measures again.
                if(hideLayoutHeight > 0){
                    heightMeasured = true;
                    log("高度：" + hideLayoutHeight);
                    Utils.setGone(hideDetailLayout);
                }
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void performAnimate(final View target, final int start, final int end) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Utils.logh(TAG, "performAnimate start: " + start +" end: " + end);

            // The animated value runs from 1 to 100 and becomes a fraction of the distance. For
            // example, going from 0 to 200, the value 50 gives a height of 100 and the value 100
            // gives 200.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int currentValue = (Integer) animator.getAnimatedValue();
                    float fraction = currentValue / 100f;
                    target.getLayoutParams().height = (int) (start + (end - start) * fraction);
                    target.requestLayout();
                }
            });
            valueAnimator.setDuration(1000).start();
        }
    }
}
