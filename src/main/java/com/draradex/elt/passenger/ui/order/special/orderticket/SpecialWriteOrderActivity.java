/*
 * Collects a special-line order (pick-up and drop-off points, service time slot, vehicle, ticket
 * count and contact) and hands it to the confirm screen. initData reads the line and order date
 * from the intent, shapes the form by product mode and fixed-point status, and calls getTrip. Its
 * response gives slot names plus a trips JSON keyed by slot; getTripList turns one slot into
 * gallery entries, and onItemSelected takes prices, ticket limits, tripId and productCode from the
 * chosen vehicle. Picker results land in shared fields through onActivityResult. The confirm tap
 * runs ensureAddress and checkInfo before copying everything into EnsureOrderData.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.SpecialLinefData;
import com.draradex.elt.passenger.data.TripsData;
import com.draradex.elt.passenger.data.address.AddressData;
import com.draradex.elt.passenger.data.orderdata.EnsureOrderData;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.ui.navicenter.address.ChooseAddressActivity;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.widget.TimeSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialWriteOrderActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @Bind(R.id.write_order_end_text)
    TextView endPlaceText;

    @Bind(R.id.write_order_phone)
    TextView phone;

    @Bind(R.id.write_order_ticket_num)
    TextView ticketNum;

    @Bind(R.id.write_order_ticket_divider)
    View ticketDevider;

    @Bind(R.id.other_plan)
    RelativeLayout otherPlanLayout;

    @Bind(R.id.write_order_start_two_text)
    TextView startPlaceTwo;

    @Bind(R.id.write_order_price)
    TextView tvPriceText;// 汽车价格

    @Bind(R.id.write_order_time)
    TextView tvTimeSlot;// 服务时段

    @Bind(R.id.write_order_title_date)
    TextView date;

    @Bind(R.id.write_order_money)
    TextView tvTotalMoney;// 费用总计

    @Bind(R.id.write_order_end_layout)
    LinearLayout endPlaceLayout;

    @Bind(R.id.write_order_car_gallery)
    Gallery mGallery;

    @Bind(R.id.write_order_ticket_add)
    ImageView ticketAdd;

    @Bind(R.id.write_order_price_divider)
    View priceDivider;

    @Bind(R.id.write_order_ticket_layout)
    RelativeLayout ticketNumLayout;

    @Bind(R.id.order_plan_price)
    TextView planPrice;// 另一个方案的价格

    @Bind(R.id.write_order_start_two_layout)
    RelativeLayout startPlaceTwoLayout;

    @Bind(R.id.write_order_checkbox)
    CheckBox checkBox;

    @Bind(R.id.write_order_ticket_subtract)
    ImageView ticketsubtract;

    @Bind(R.id.write_order_start_one_layout)
    RelativeLayout startPlaceOneLayout;

    @Bind(R.id.write_order_start_one_text)
    TextView startPlaceOne;

    @Bind(R.id.write_order_title_line_endcity)
    TextView titleEndCity;

    @Bind(R.id.hide_the_start_two)
    ImageView hideTwoPlace;// 收起第二个上车点

    @Bind(R.id.write_order_title_line_startcity)
    TextView titleStartCity;

    @Bind(R.id.write_order_start_two_divider)
    View addressDevider;// 两个地址之间的线

    @Bind(R.id.write_order_ticket)
    TextView ticket;

    @Bind(R.id.show_the_start_two)
    ImageView showTwoPlace;// 展示上车点

    private static final String TAG = SpecialWriteOrderActivity.class
            .getSimpleName();
    /**
     * The line passed in the "data" extra. It supplies the start and end areas, fixed-point
     * status, product mode and product codes, and every step after initData reads it.
     */
    private SpecialLinefData data;
    private GalleryAdapter mAdapter;
    /**
     * Holds one of the FIXED_POINT_STATUS_* codes. It decides which pickers initData disables and
     * whether the second pick-up row is offered after switching to charter.
     */
    private int fixedPointStatus;
    /**
     * Sent as "productCodes" in every trip request, and unchanged when the mode switches.
     */
    private String[] code;
    /**
     * Order time in milliseconds from the "orderDate" extra; Bundle.getLong yields 0 when the
     * extra is missing. It is formatted for the request and for the date header.
     */
    private Long orderDate;
    /**
     * Vehicles of the current slot, indexed by gallery position in onItemSelected. It is replaced
     * on each load and each slot change, so positions refer to the list on show.
     */
    private List<TripsData> mTripsDataS;
    /**
     * Raw "trips" JSON from the last response. It is kept so a newly chosen slot can be parsed
     * without another request, and so the vehicle detail screen gets the whole set.
     */
    private String trip;
    /**
     * Set only in the charter branch of onItemSelected, as the unparsed total price string; the
     * hide and second pick-up paths show it as the total.
     */
    private String carPrice;// 汽车价格
    /**
     * Per-ticket price in carpool mode and whole-vehicle price in charter mode. The carpool total
     * is this times the ticket count, e.g. 45.5 × 3 = 136.5 passed to the total format string.
     */
    private double currentPrice;
    /**
     * Fee string of the selected vehicle. It is shown after a "+" once a second pick-up point is
     * chosen, and goes into the order data.
     */
    private String pricePlaceCarry;// 顺路发车费用

    /**
     * Vehicle type text of the selected vehicle, sent to the confirm screen.
     */
    private String car;// 汽车说明

    /**
     * Together with canSelectCarNum this caps the count at the smaller of the two: 5 left and 4
     * seats allow 4 tickets, 2 left and 4 seats allow 2.
     */
    private int residueTicketNum;// 剩余票数量
    private int canSelectCarNum;// 能乘坐的乘客数量;

    /**
     * Slot names from the response's "keys" array, in response order. The first is preselected,
     * and the list is emptied and refilled on each load.
     */
    private ArrayList<String> timeList;
    /**
     * Kept between 1 and the vehicle's cap by onItemSelected and the add and subtract buttons, and
     * reset to 1 on each load.
     */
    private int currentTicketNum = 1;// 当前选中的票数量

    /**
     * Its retry action calls getTrip again, and the same proxy is handed to each trip request.
     */
    private EmptyViewProxy emptyViewProxy;// 错误提示view

    /**
     * The slot now chosen: the first key after a load, or the selector's result. It is sent to the
     * confirm and vehicle detail screens.
     */
    private String mTimeText;// 服务时段

    /**
     * tripId and productCode stay at 0 and null until the gallery first selects a vehicle, and
     * each later selection overwrites them.
     */
    private int tripId;// 供应商线路id
    private String productCode;// 产品编码

    /**
     * Starts as the line's mode and becomes the charter value when the other-plan option is
     * tapped. getTrip sends it, and the price and confirm steps test it.
     */
    private int productMode;// 产品类型
    /**
     * Both defaults are read from GlobalData while the activity is constructed, so user info must
     * already be there. A contact picker result replaces them.
     */
    private String contact = GlobalData.getInstance().getUserInfo().getName();// 联系人
    private String contactPhone = GlobalData.getInstance().getUserInfo()
            .getMobile();// 联系方式

    /**
     * Descriptions of the selected vehicle's start and end areas, handed to the address pickers;
     * null until a vehicle is selected.
     */
    private String startScopeTip;// 上车点说明
    private String endScopeTip;// 下车点说明

    /**
     * These codes are compared with data.getFixedPointStatus(). A value outside 0-3 is handled
     * like 0 in both places it is tested, which leaves both pickers open.
     */
    private static final int FIXED_POINT_STATUS_NO = 0; // 没有固定点
    private static final int FIXED_POINT_STATUS_START = 1;// 固定起点
    private static final int FIXED_POINT_STATUS_END = 2; // 固定终点
    private static final int FIXED_POINT_STATUS_ALL = 3;// 固定起点+终点

    /**
     * These strings are set only from picker results (request codes 10, 11, 12). Fixed points fill
     * the beans, whose addresses the confirm screen shows.
     */
    private String startOnePlace = "";// 第一个上车点
    /**
     * The confirm screen receives this string, not a bean address, for the second pick-up point,
     * which is why hiding that point also empties it.
     */
    private String startTwoPlace = "";// 第二个上车点
    private String endPlace = "";// 下车点

    /**
     * Rebuilt from the beans by ensureAddress on each confirm tap. checkInfo refuses an empty
     * list, and both lists go into the order data.
     */
    private List<AddressData> addressOn;// 上车点集合
    private List<AddressData> addressOff;// 下车点集合

    /**
     * A bean counts as chosen only when its latitude is non-zero, which ensureAddress tests.
     * startOneBean and endBean are created in initData and after that only filled in place.
     */
    private AddressData startOneBean;// 第一个上车点实体
    /**
     * Stays null until the second pick-up row is shown, and is set to null again when the row is
     * hidden, which removes it from addressOn.
     */
    private AddressData startTwoBean;// 第二个上车点实体
    private AddressData endBean;// 下车点实体

    /**
     * One instance serves the whole screen; each confirm tap that passes checkInfo overwrites its
     * fields before passing it on.
     */
    private EnsureOrderData mEnsureOrderData;// 包装的订单实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_order);
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new GalleryAdapter();
        emptyViewProxy = new EmptyViewProxy(this);
        // The agreement box starts checked, so checkInfo's agreement test passes unless the user
        // unchecks it.
        checkBox.setChecked(true);
        // 实体bean初始化
        startOneBean = new AddressData();
        endBean = new AddressData();
        // 上下车地点集合初始化
        addressOn = new ArrayList<AddressData>();
        addressOff = new ArrayList<AddressData>();

        // 初始化时间
        timeList = new ArrayList<String>();
        mEnsureOrderData = new EnsureOrderData();

        // The intent must carry extras holding "data"; without them the first access to data
        // fails.
        Bundle bundle = getIntent().getExtras();
        data = (SpecialLinefData) bundle.get("data");
        fixedPointStatus = data.getFixedPointStatus();
        productMode = data.getProductMode();
        // Charter hides the ticket count and the other-plan row and offers a second pick-up point;
        // carpooling does the reverse. Any other mode keeps the layout's own visibility.
        if (ProductMode.SPECIAL_LINE_CHARTER.isType(productMode)) {
            // 包车的时候不需要显示票的数量
            Utils.setGone(ticketNumLayout, ticketDevider, otherPlanLayout);
            Utils.setVisible(showTwoPlace);
        } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)) {
            Utils.setVisible(ticketNumLayout, ticketDevider, otherPlanLayout);
            Utils.setGone(showTwoPlace);
        }
        // 1 固定起点 2.固定终点，0什么都没有
        switch (fixedPointStatus) {
            // Status 1 fixes the start, 2 the end, 3 both. Each fixed side gets its text, a
            // disabled row so its picker cannot open, and the area's address and coordinates in
            // its bean. That bean is what lets ensureAddress count the side as chosen when the
            // latitude is non-zero.
            case FIXED_POINT_STATUS_NO: // 0 非固定点 不固定则要显示全部上下车点
                break;
            case FIXED_POINT_STATUS_START: // 1固定起点则不需要选择上车点
                startPlaceOne
                        .setText(data.getAreaStartDistrict().getAddress());
                startPlaceOneLayout.setEnabled(false);
                Utils.setGone(showTwoPlace);
                startOneBean.setAddress(data.getAreaStartDistrict().getAddress());// 添加上车点经纬度名称
                startOneBean.setLat(data.getAreaStartDistrict().getLat());
                startOneBean.setLng(data.getAreaStartDistrict().getLng());
                break;
            // Only the end is fixed here, so the second pick-up button keeps whatever the product
            // mode set: charter still offers it.
            case FIXED_POINT_STATUS_END: // 2固定终点，则不需要选择其他的
                endPlaceText.setText(data.getAreaEndDistrict().getAddress());
                endPlaceLayout.setEnabled(false);
                endBean.setAddress(data.getAreaEndDistrict()
                        .getAddress());// 添加下车点经纬度名称
                endBean.setLat(data.getAreaEndDistrict().getLat());
                endBean.setLng(data.getAreaEndDistrict().getLng());
                break;
            case FIXED_POINT_STATUS_ALL: // 3固定终点和起点
                startPlaceOne
                        .setText(data.getAreaStartDistrict().getAddress());
                startPlaceOneLayout.setEnabled(false);
                endPlaceText.setText(data.getAreaEndDistrict().getAddress());
                endPlaceLayout.setEnabled(false);
                // The fixed start rules out a second pick-up point here too.
                Utils.setGone(showTwoPlace);
                // 添加上车点地址名称及经纬度
                startOneBean
                        .setAddress(data.getAreaStartDistrict().getAddress());
                startOneBean.setLat(data.getAreaStartDistrict().getLat());
                startOneBean.setLng(data.getAreaStartDistrict().getLng());
                // 添加下车点名称及经纬度
                endBean.setAddress(data.getAreaEndDistrict().getAddress());
                endBean.setLat(data.getAreaEndDistrict().getLat());
                endBean.setLng(data.getAreaEndDistrict().getLng());
                break;
        }

        orderDate = bundle.getLong("orderDate");
        code = data.getProductCodes();
        // The total shows 0 until a vehicle selection sets the real figure.
        tvTotalMoney
                .setText(getString(R.string.str_special_line_price_total, 0));
        // Shows the name resource and the user's mobile through one format string; the contact
        // picker later replaces both parts.
        phone.setText(getString(R.string.str_home_special_line_name_number,
                getString(R.string.str_home_special_line_name), GlobalData
                        .getInstance().getUserInfo().getMobile()));
        titleStartCity.setText(data.getAreaStart().getAddress());
        titleEndCity.setText(data.getAreaEnd().getAddress());
        // getDate builds the header date in GMT+8.
        date.setText(getDate(orderDate));
        // 行程加载前不能增减票数
        ticketsubtract.setEnabled(false);
        ticketAdd.setEnabled(false);

        // This second proxy is the one that gets the retry hook and goes into the layout, and
        // getTrip hands this one to its requests.
        emptyViewProxy = new EmptyViewProxy(this);
        emptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {

            @Override
            public void onRetryClick() {
                getTrip();
            }
        });
        LinearLayout contentView = (LinearLayout) findViewById(R.id.write_order_replace_layout);
        // Inserted at index 0 of the content container, at full width and height.
        contentView.addView(emptyViewProxy.getProxyView(), 0,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        // First load: prices, limits, tripId and productCode stay unset until the response fills
        // the gallery and a vehicle is selected.
        getTrip();
    }

    /**
     * One handler for every bound clickable id, branching on v.getId(); taps on disabled views do
     * not reach it.
     */
    @SuppressLint("SimpleDateFormat")
    @OnClick({
            R.id.write_order_sure, R.id.write_order_phone_layout,
            R.id.write_order_ticket_add, R.id.write_order_ticket_subtract,
            R.id.write_order_end_layout, R.id.write_order_start_two_layout,
            R.id.write_order_start_one_layout, R.id.write_order_time_layout,
            R.id.hide_the_start_two, R.id.write_order_price,
            R.id.show_the_start_two, R.id.write_order_use_car_agarement,
            R.id.write_order_time, R.id.other_plan_text
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.write_order_sure:
                // 点击确定，获取信息，传递到确认订单页
                log("产品tripId=" + tripId + ",productCode=" + productCode);
                // ensureAddress runs first because checkInfo tests the address lists that it
                // rebuilds from the beans.
                ensureAddress();
                if (checkInfo()) {
                    mEnsureOrderData.setStartCity(data.getAreaStart()
                            .getAddress());
                    mEnsureOrderData.setEndCity(data.getAreaEnd().getAddress());
                    mEnsureOrderData.setProductMode(productMode);
                    mEnsureOrderData.setOrderDate(orderDate);
                    mEnsureOrderData.setOrderTime(mTimeText);
                    mEnsureOrderData.setOrderCar(car);
                    mEnsureOrderData.setOrderTicketNum(currentTicketNum);
                    // In carpool mode the ticket price and the car price both get the per-ticket
                    // price; in charter mode both get the vehicle price.
                    mEnsureOrderData.setOrderTicketPrice(currentPrice);
                    mEnsureOrderData.setOrderCarPrice(currentPrice);
                    mEnsureOrderData.setOrderStartOnePlace(startOneBean.getAddress());
                    mEnsureOrderData.setOrderStartTwoPlace(startTwoPlace);
                    mEnsureOrderData.setOrderEndPlace(endBean.getAddress());
                    mEnsureOrderData.setOrderContact(contact);
                    mEnsureOrderData.setOrderContactPhone(contactPhone);
                    mEnsureOrderData.setOrderProductCode(productCode);
                    mEnsureOrderData.setOrderTripId(tripId);
                    mEnsureOrderData.setAddressOn(addressOn);
                    mEnsureOrderData.setAddressOff(addressOff);
                    mEnsureOrderData.setPricePlaceCarry(pricePlaceCarry);
                    // A RESULT_OK under REQUST_CODE_INTENT_ENSURE_ORDER in onActivityResult closes
                    // this form.
                    SpecialEnsureOrderActivity.startEnsureOrderActivity(this,
                            mEnsureOrderData);
                }
                break;
            case R.id.write_order_phone_layout: // 进入联系人页面
                Intent addContectIntent = new Intent(this,
                        SpecialWriteOrderAddContact.class);
                // The picked name and phone come back in onActivityResult, which reads them only
                // for RESULT_OK.
                startActivityForResult(addContectIntent, C.REQUST_CODE_WRITE_ORDER_ADD_CONTECT);
                break;
            case R.id.write_order_ticket_add: // 增加票的数量,
                // With one ticket or none left there is nothing to add, so the tap only shows a
                // toast.
                if (residueTicketNum <= 1) {
                    toastShort(R.string.str_special_line_no_residue_ticket);
                    return;
                }


                // The count is read back from the text. Every branch that changes currentTicketNum
                // also rewrites the text, which keeps the two equal.
                int numAdd = Integer.parseInt(ticketNum.getText().toString());
                // The cap is the smaller of tickets left and passenger seats: with 6 left, 4 seats
                // and a count of 3, one tap gives 4 and disables add.
                int maxTicketNum = residueTicketNum > canSelectCarNum ? canSelectCarNum :
                        residueTicketNum;

                if (maxTicketNum > numAdd) {
                    ticketsubtract.setEnabled(true);// 点击之后就可以恢复了
                    currentTicketNum = ++numAdd;

                    ticketNum.setText(String.valueOf(numAdd));
                    // The carpool total is price times count, e.g. 45.0 × 4 = 180.0 for the format
                    // string.
                    tvTotalMoney.setText(getString(
                            R.string.str_special_line_price_total, currentPrice
                                    * numAdd));
                    if (maxTicketNum == numAdd) {
                        // 如果相同的话不能再次增加了
                        ticketAdd.setEnabled(false);
                    }
                }
                break;
            case R.id.write_order_ticket_subtract: // 减少票的数量
                int num = Integer.parseInt(ticketNum.getText().toString());
                // Subtract does not take the count below 1. Stepping down to 1 disables subtract,
                // and any step down enables add again.
                if (num > 1) {
                    num--;
                    ticketAdd.setEnabled(true);
                    if (num == 1) {
                        ticketsubtract.setEnabled(false);
                    }
                    currentTicketNum = num;
                    ticketNum.setText(String.valueOf(num));
                    tvTotalMoney.setText(getString(
                            R.string.str_special_line_price_total, currentPrice
                                    * num));
                } else {
                    ticketsubtract.setEnabled(false);
                }

                break;
            case R.id.write_order_start_one_layout: // 选择上车点1
                log(data.getAreaStart().getRegion());
                // The picker is limited to the start area and shows the selected vehicle's start
                // description; its result comes back under the START_ONE request code.
                ChooseAddressActivity.start(SpecialWriteOrderActivity.this,
                        C.REQUST_CODE_WRITER_ORDER_START_ONE_PLACE, data.getAreaStart(), startScopeTip);
                break;

            case R.id.show_the_start_two:// 展示全天包车的第二个上车点
                // 清空实体类中的属性值防止重新展示时还是上次的数据
                startTwoBean = new AddressData();
                // The new empty bean has latitude 0, so ensureAddress leaves it out until a second
                // point is picked.
                Utils.setVisible(startPlaceTwoLayout, addressDevider);
                Utils.setGone(showTwoPlace);
                break;

            case R.id.write_order_start_two_layout: // 选择上车点2，这个只有在全天包车的时候才有
                // The result is written into startTwoBean, which exists only after the show button
                // has been tapped, the only way this row becomes visible.
                ChooseAddressActivity.start(SpecialWriteOrderActivity.this,
                        C.REQUST_CODE_WRITER_ORDER_START_TWO_PLACE, data.getAreaStart(), startScopeTip);
                break;

            case R.id.hide_the_start_two: // 收起，收起第二个地址，价格，
                // With the bean null, ensureAddress adds no second pick-up, and the total goes
                // back to the plain charter price without the "+" fee.
                startTwoBean = null;
                startTwoPlace = "";
                startPlaceTwo.setText("");
                Utils.setVisible(showTwoPlace);
                Utils.setGone(startPlaceTwoLayout, addressDevider);
                tvTotalMoney.setText(getString(
                        R.string.str_special_line_price_total, carPrice));
                break;


            case R.id.write_order_end_layout: // 选择下车点
                ChooseAddressActivity.start(SpecialWriteOrderActivity.this, C.REQUST_CODE_WRITER_ORDER_END_PLACE,
                        data.getAreaEnd(), endScopeTip);
                break;

            case R.id.write_order_time_layout: // 选择服务时段
                // Before the first load fills timeList there is nothing to choose, so the tap is
                // ignored.
                if (timeList != null && timeList.size() != 0) {
                    TimeSelectorActivity.startTimeSelectorActivity(
                            SpecialWriteOrderActivity.this, timeList);
                }

                break;
            case R.id.write_order_price:// 去汽车详情页面
                // Passes the raw trip JSON, so the detail screen sees every slot, together with
                // the current slot and mode.
                SpecialWriteOrderCarInfoActivity.startWriteOrderCarInfoActivity(
                        SpecialWriteOrderActivity.this, trip, mTimeText,
                        productMode);
                break;

            case R.id.write_order_use_car_agarement: // 用车协议
                DealActivity.startDealActivity(this,
                        getString(R.string.str_use_car_aggrement_view_title),
                        RequestUrl
                                .getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_USER_CAR));
                break;

            case R.id.other_plan_text://切换包车
                // Switching to charter hides the ticket rows. The second pick-up button is then
                // shown unless the start is fixed (status 1 or 3), and getTrip reloads vehicles
                // for the new mode, which resets slot and count. Nothing in this class switches
                // back to carpool.
                Utils.setGone(ticketNumLayout, ticketDevider, otherPlanLayout);
                Utils.setVisible(showTwoPlace);
                productMode = ProductMode.SPECIAL_LINE_CHARTER.getProductModeValue();

                if (fixedPointStatus == FIXED_POINT_STATUS_START || fixedPointStatus == FIXED_POINT_STATUS_ALL) {
                    Utils.setGone(showTwoPlace);
                } else if (fixedPointStatus == FIXED_POINT_STATUS_END || fixedPointStatus == FIXED_POINT_STATUS_NO) {
                    Utils.setVisible(showTwoPlace);
                }
                getTrip();

                break;
            default:
                break;
        }
    }

    /**
     * 检查信息
     */
    private boolean checkInfo() {
        // The checks run in order, and the first one that fails shows its toast and returns false:
        // pick-up list, drop-off list, agreement box, then a zero ticket count in carpool mode.
        boolean isSure = false;
        if (addressOn == null || addressOn.size() == 0) {
            toastShort(R.string.str_special_line_no_select_start);
        } else if (addressOff == null || addressOff.size() == 0) {
            toastShort(R.string.str_special_line_no_select_end);
        } else if (!checkBox.isChecked()) {
            toastShort(R.string.str_special_line_no_select_rule);
        } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)
                && currentTicketNum == 0) {
            toastShort(R.string.str_special_line_no_ticket_num);
        } else {
            isSure = true;
        }
        return isSure;
    }

    /**
     * 获取当前产品的行程信息
     */
    @SuppressLint("SimpleDateFormat")
    private void getTrip() {
        // Request parameters: userCode, useDate as "yyyy-MM-dd HH:mm:ss" in the device's default
        // time zone, productMode and productCodes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        map.put("useDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(orderDate)));
        map.put("productMode", productMode);
        map.put("productCodes", code);
        MyStringRequest request = new MyStringRequest(this,
                emptyViewProxy, R.string.str_loading,
                RequestUrl.getUrlProductTrip(),
                JsonUtils.getParams(map),
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        request.setOnSuccessListener(new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // The response holds "keys", an array of slot names, and "trips", whose values
                    // are vehicle lists keyed by slot name. trips is kept as a string and parsed
                    // per slot later.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray time = jsonObject.getJSONArray("keys");

                    trip = jsonObject.getString("trips");
                    // A reload (switching to charter) replaces the slots of the last load.
                    timeList.clear();
                    for (int i = 0; i < time.length(); i++) {
                        timeList.add(time.getString(i));
                    }
                    // The first key becomes the default slot, so the response must hold at least
                    // one key.
                    tvTimeSlot.setText(timeList.get(0));
                    mTimeText = timeList.get(0);
                    mTripsDataS = getTripList(trip, timeList.get(0));
                    // A reload starts the count again at 1, as the text below shows.
                    currentTicketNum = 1;
                    // The same adapter is set again and refilled on each load. onItemSelected,
                    // registered here, sets prices and limits from the selected vehicle.
                    mGallery.setAdapter(mAdapter);
                    mGallery.setOnItemSelectedListener(SpecialWriteOrderActivity.this);
                    mAdapter.resetListInfo(mTripsDataS);
                    mGallery.setSelection(0);
                    ticketNum.setText("1");
                    ticketNum.setText(String.valueOf(1));
                } catch (JSONException e) {
                    // A malformed response only prints the stack trace.
                    e.printStackTrace();
                }

            }
        });
        excuteRequest(request);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ADDRESS_RESULE_CODE) {
            // The picker returns an AddressData under "data". Its address and coordinates are
            // copied into the existing bean instead of replacing the bean.
            AddressData addressBean = (AddressData) data.getSerializableExtra("data");
            switch (requestCode) {
                case C.REQUST_CODE_WRITER_ORDER_START_ONE_PLACE: // 选择上车点1
                    startOnePlace = addressBean.getAddress();
                    // 为上车点1赋值
                    startOneBean.setAddress(addressBean.getAddress());
                    startOneBean.setLat(addressBean.getLat());
                    startOneBean.setLng(addressBean.getLng());

                    startPlaceOne.setText(addressBean.getAddress());
                    break;
                case C.REQUST_CODE_WRITER_ORDER_START_TWO_PLACE: // 选择上车点2
                    // startTwoBean must exist here. It is created when the second pick-up row is
                    // shown, which is the only way to reach this picker.
                    startTwoPlace = addressBean.getAddress();

                    log(startTwoPlace);
                    mEnsureOrderData.setPricePlaceCarry(pricePlaceCarry);

                    // 为上车点2赋值
                    startTwoBean.setAddress(addressBean.getAddress());
                    startTwoBean.setLat(addressBean.getLat());
                    startTwoBean.setLng(addressBean.getLng());

                    startPlaceTwo.setText(addressBean.getAddress());
                    // The fee is not added to the total: the text is the formatted total, then
                    // "+", then the fee string.
                    tvTotalMoney.setText(getString(
                            R.string.str_special_line_price_total, carPrice)
                            + "+" + pricePlaceCarry);
                    break;
                case C.REQUST_CODE_WRITER_ORDER_END_PLACE: // 选择下车点
                    // 为下车点赋值
                    endPlace = addressBean.getAddress();

                    endBean.setAddress(addressBean.getAddress());
                    endBean.setLat(addressBean.getLat());
                    endBean.setLng(addressBean.getLng());

                    endPlaceText.setText(addressBean.getAddress());
                    break;
            }
        }

        // 从联系人、服务时段等页面返回
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only RESULT_OK gets here. An address result with ADDRESS_RESULE_CODE stops at the return
        // above unless that code equals RESULT_OK.
        switch (requestCode) {
            case C.REQUST_CODE_WRITE_ORDER_ADD_CONTECT:
                phone.setText(getString(
                        R.string.str_home_special_line_name_number, data
                                .getStringExtra(SpecialWriteOrderAddContact.INTENT_KEY_NAME), data
                                .getStringExtra(SpecialWriteOrderAddContact.INTENT_KEY_PHONE)));
                contact = data.getStringExtra(SpecialWriteOrderAddContact.INTENT_KEY_NAME);
                contactPhone = data.getStringExtra(SpecialWriteOrderAddContact.INTENT_KEY_PHONE);
                break;

            case C.REQUST_CODE_WRITE_ORDER_SELECT_TIME: // 从服务时段页面返回，时段改变后可选车辆也可能改变
                log("onActivityResult() selectTime="
                        + data.getStringExtra("selectTime"));
                tvTimeSlot.setText(data.getStringExtra("selectTime"));
                mTimeText = data.getStringExtra("selectTime");
                // A slot change parses the stored trip JSON again and refills the gallery. The
                // count is not reset here; onItemSelected pulls it within the new vehicle's limit.
                mTripsDataS.clear();
                mTripsDataS = getTripList(trip,
                        data.getStringExtra("selectTime"));
                // A fresh adapter replaces the old one, and onItemSelected's redraw goes through
                // mAdapter, which now points at it.
                mAdapter = new GalleryAdapter();
                mGallery.setAdapter(mAdapter);
                mAdapter.resetListInfo(mTripsDataS);
                mGallery.setSelection(0);
                break;
            case C.REQUST_CODE_INTENT_ENSURE_ORDER:
                // The confirm screen reported success, so the form closes.
                finish();
                break;
        }
    }

    /**
     * 取出指定服务时段下的行程列表
     */
    private List<TripsData> getTripList(String trip, String time) {
        // Walks the keys. When one ends with the slot text, it parses the value stored under the
        // slot text itself into TripsData through Gson. With slot "A" and a key "A", that key's
        // list is returned. With no matching key the result is an empty list, and a JSON error
        // prints the trace and returns what was built so far.
        List<TripsData> dataS = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(trip);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (key.endsWith(time)) {
                    Utils.logh(TAG, json.getString(time));
                    dataS = JsonUtils.fromJson(json.getString(time), new TypeToken<List<TripsData>>() {
                    }.getType());
                    if (dataS.size() > 0) {
                        Utils.logh(TAG, "getTripList() tripId list0 = " + dataS.get(0).getTripId());
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataS;
    }

    /**
     * 拼装地址
     */
    private void ensureAddress() {
        // addressOn is cleared first so it holds only the points on show now: with only the first
        // pick-up chosen it has one entry, with both shown and chosen it has two.
        addressOn.clear();
        // 首先把本地集合清空，然后重新赋值，是为了保证添加的只是展示的，首先判断上车点是否有数据。
        log("addressOn" + addressOn);
        if (startOneBean.getLat() != 0) {
            log(JsonUtils.toJson(startOneBean));
            addressOn.add(startOneBean);

        }
        // 再判断第二个上车地是否有数据
        if (startTwoBean != null) {
            if (startTwoBean.getLat() != 0) {
                log("11111");
                addressOn.add(startTwoBean);
            }
        }
        log("addressOn" + addressOn);
        // 再判断下车地是否已经选择
        if (endBean.getLat() != 0) {
            // addressOff is replaced only when the drop-off bean has a latitude; otherwise it
            // keeps its earlier content.
            addressOff.clear();
            addressOff.add(endBean);
        }
    }

    /**
     * Keeps its own copy of the vehicle list, so clearing or replacing mTripsDataS does not change
     * what it shows until resetListInfo runs again.
     */
    class GalleryAdapter extends BaseAdapter {

        private List<TripsData> galleryAdapterData = new ArrayList<>();

        /**
         * Copies a non-empty list and then notifies; a null or empty list leaves the gallery
         * empty.
         */
        public void resetListInfo(List<TripsData> list) {
            galleryAdapterData.clear();
            if (list != null && list.size() > 0) {
                galleryAdapterData.addAll(list);
                for (TripsData tripsData : galleryAdapterData) {
                    log("adapter list=" + tripsData.toString());
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return galleryAdapterData.size();
        }

        @Override
        public Object getItem(int position) {
            return galleryAdapterData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id refers to a different vehicle after the list is
            // reset.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Item views are recycled through their tag: a new view gets a Holder, whose
            // constructor binds the image and caption.
            if (convertView == null) {
                convertView = View.inflate(SpecialWriteOrderActivity.this,
                        R.layout.gallery_item_layout, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Only opacity marks the selection: the selected item is drawn at alpha 255 and the
            // rest at 150, about 59 percent.
            if (mGallery.getSelectedItemPosition() == position) {
                ImageCacheManger.loadImage(galleryAdapterData.get(position).getSelectedIconPath(), holder.img,
                        R.drawable.icon_default_car_img, R.drawable.icon_default_car_img);
                holder.img.setAlpha(255);// 设置透明度
            } else {
                ImageCacheManger.loadImage(galleryAdapterData.get(position).getSelectedIconPath(), holder.img,
                        R.drawable.icon_default_car_img, R.drawable.icon_default_car_img);
                holder.img.setAlpha(150);// 设置透明度
            }
            holder.text.setText(galleryAdapterData.get(position).getVehicleTypeText());
            return convertView;
        }

        class Holder {

            @Bind(R.id.gallery_test_img)
            ImageView img;

            @Bind(R.id.gallery_test_text)
            TextView text;

            public Holder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        log("onItemSelected ");
        // Redrawing the items moves the full opacity to the new selection.
        mAdapter.notifyDataSetChanged();
        // The limits are read before the count is clamped, because the clamp uses them.
        residueTicketNum = mTripsDataS.get(position).getLeftNum();
        canSelectCarNum = mTripsDataS.get(position).getSeatsExceptDriver();
        // The count is kept, but within 1 and the new vehicle's limit.
        currentTicketNum = Math.max(1, Math.min(currentTicketNum, Math.min(residueTicketNum, canSelectCarNum)));
        // Example: a count of 3 on a vehicle with 2 left and 4 seats becomes max(1, min(3, 2)) =
        // 2; with 0 left it still shows 1.
        ticketNum.setText(String.valueOf(currentTicketNum));

        // Subtract is enabled above a count of 1. Add is enabled only if more than one ticket is
        // left.
        if (residueTicketNum > 1) {
            ticketAdd.setEnabled(true);
            ticketsubtract.setEnabled(currentTicketNum > 1);
        } else {
            // With one ticket or none left, the toast is shown and both buttons are disabled.
            toastShort(R.string.str_special_line_no_residue_ticket);
            ticketAdd.setEnabled(false);
            ticketsubtract.setEnabled(false);
        }

        startScopeTip = mTripsDataS.get(position).getStartDescription();
        endScopeTip = mTripsDataS.get(position).getEndDescription();

        // 获取当前选中的tripId, productCode
        tripId = mTripsDataS.get(position).getTripId();
        productCode = mTripsDataS.get(position).getProductCode();
        // 获取车的信息
        car = mTripsDataS.get(position).getVehicleTypeText();

        // 剩余票数量
        residueTicketNum = mTripsDataS.get(position).getLeftNum();
        // 能乘坐的乘客数量
        canSelectCarNum = mTripsDataS.get(position).getSeatsExceptDriver();
        // 上车点顺路费用
        pricePlaceCarry = mTripsDataS.get(position).getPricePlaceCarry();
        // Charter shows and totals the whole-vehicle price and ignores the count. Carpool shows
        // the per-ticket price, offers the whole-vehicle price in the other-plan row, and totals
        // price times count. Both paths parse a price string with Double.parseDouble, which throws
        // on a value that is not a number.
        if (ProductMode.SPECIAL_LINE_CHARTER.isType(productMode)) {
            log("价格 = " + mTripsDataS.get(position).getTotalPrice());
            tvPriceText.setText(getString(
                    R.string.str_home_special_line_price_car_code, mTripsDataS
                            .get(position).getTotalPrice()));
            carPrice = mTripsDataS.get(position).getTotalPrice();
            tvTotalMoney.setText(getString(
                    R.string.str_special_line_price_total, carPrice));
            currentPrice = Double.parseDouble(mTripsDataS.get(position)
                    .getTotalPrice());
        } else if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)) {
            log("价格 = " + mTripsDataS.get(position).getPrice());
            planPrice.setText(getString(R.string.str_special_line_other_plan,
                    mTripsDataS.get(position).getTotalPrice()));
            tvPriceText.setText(getString(
                    R.string.str_home_special_line_price_ticket_code,
                    mTripsDataS.get(position).getPrice()));
            currentPrice = Double.parseDouble(mTripsDataS.get(position)
                    .getPrice());
            tvTotalMoney.setText(getString(
                    R.string.str_special_line_price_total, currentPrice
                            * currentTicketNum));
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 计算出当前的日期，日期加星期几；
     *
     * @param date
     * @return
     */
    public String getDate(Long date) {
        // The zone is set after the instant, so month, day and weekday come out in GMT+8 whatever
        // the device zone is.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH counts from 0, hence the +1.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, mapped to 日 and then 一 to 六. The
        // result has the form [M月D日周W].
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return "[" + mMonth + "月" + mDay + "日周" + mWay + "]";
    }
}
