/*
 * Shows each charter car product the caller passes in as a page in a swipeable banner, with a fee
 * panel that follows the page on screen. The static starter packs the product list, the day count,
 * the mileage and a default-mode flag into intent extras, and initData reads them back under the
 * same keys. The flag picks one of two fee panels, and only the fields of that panel are filled,
 * first from product 0 and then from the selected product on each page change. A tap on the
 * transparent area closes the screen, and the instructions link opens a page with a fee
 * explanation.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterProductData;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.thirdlib.banner.lib.SimpleBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeWriteOrderCarInfoActivity extends BaseActivity {

    //跳转关键key
    private static final String INTENT_EXTRA_KEY = "list";
    /**
     * The starter and initData both use these keys, so renaming one breaks the other.
     */
    private static final String INTENT_EXTRA_MILEAGE_KEY = "mileage";
    private static final String INTENT_EXTRA_DAYS_KEY = "days";
    private static final String INTENT_EXTRA_IS_DEFAULT_KEY = "isDefault";

    //展示
    @Bind(R.id.freedom_charter_order_car_info_banner)
    SimpleBanner simpleBanner;

    //价格
    @Bind(R.id.freedom_charter_write_order_car_info_fee)
    TextView titlePrice;
    @Bind(R.id.freedom_charter_write_order_car_fee_detail_layout)
    LinearLayout detailFeeLayout;
    @Bind(R.id.freedom_charter_write_order_car_time_amount_left)
    TextView timeAmountLeft;
    @Bind(R.id.freedom_charter_write_order_car_time_amount_right)
    TextView timeAmountRight;
    @Bind(R.id.freedom_charter_write_order_car_km_amount_left)
    TextView kmAmountLeft;
    @Bind(R.id.freedom_charter_write_order_car_km_amount_right)
    TextView kmAmountRight;

    //预估价格
    @Bind(R.id.freedom_charter_write_order_car_fee_detail_default_layout)
    RelativeLayout defaultFeeLayout;
    @Bind(R.id.default_unit_day_price)
    TextView defaultUnitDayPrice;
    @Bind(R.id.default_unit_km_price)
    TextView defaultUnitKmPrice;
    @Bind(R.id.freedom_charter_write_order_car_fee_tx_preday)
    TextView tvPreFeeDay;

    /**
     * This field is only a loop temporary. After initData it holds the last fragment built, and
     * mlistFragment holds every page.
     */
    private Fragment fragment;
    private List<Fragment> mlistFragment;
    private List<FreedomCharterProductData> productDatas;
    private String days;//用车天数
    /**
     * When this is true, the per-day and per-km unit prices in defaultFeeLayout are shown. When it
     * is false, the estimate for the chosen days and mileage in detailFeeLayout is shown.
     */
    private boolean isDefault;
    private int mileage;//用车公里数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws once the
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_freedom_charter_write_order_car_info);
    }

    @Override
    protected void initData() {
        super.initData();

        // getExtras returns null when the intent carries no extras, so the screen has to be opened
        // through startFreedomCharterWriteOrderCarInfoActivity. A missing int extra reads as 0, a
        // missing boolean as false and a missing string as null.
        Bundle bundle = getIntent().getExtras();
        mileage = bundle.getInt(INTENT_EXTRA_MILEAGE_KEY);
        days = bundle.getString(INTENT_EXTRA_DAYS_KEY);
        isDefault = bundle.getBoolean(INTENT_EXTRA_IS_DEFAULT_KEY);
        // Exactly one of the two fee panels stays visible. The onPageSelected listener depends on
        // this and only updates the texts of that panel.
        if (isDefault) {
            Utils.setGone(detailFeeLayout);
            Utils.setVisible(defaultFeeLayout);
        } else {
            Utils.setGone(defaultFeeLayout);
            Utils.setVisible(detailFeeLayout);
        }
        // This is an unchecked cast of the list that the starter serialized. The list must not be
        // empty, because product 0 is read below without a check.
        productDatas = (List<FreedomCharterProductData>) bundle.getSerializable(INTENT_EXTRA_KEY);
        mlistFragment = new ArrayList<>();
        for (int i = 0; i < productDatas.size(); i++) {
            // A fragment is built for each product in list order, so banner page n shows
            // productDatas.get(n) and the listener can index the list by page position.
            fragment = new FreeWriteOrderCarInfoExampleFragment(FreeWriteOrderCarInfoActivity.this, productDatas.get(i));
            mlistFragment.add(fragment);
        }
        // The listener is attached before the pages are set. The texts for the first page are
        // written directly below, in the same way onPageSelected writes them for later pages.
        simpleBanner.setupPager(getSupportFragmentManager(), null, onPageChangeListener);
        simpleBanner.setData(mlistFragment);

        // In default mode the unit prices, the red one-day title price and the base mileage per
        // day all come from product 0.
        if (isDefault) {
            defaultUnitDayPrice.setText(getString(R.string.str_order_test_money, productDatas.get(0).getTimePrice()));
            defaultUnitKmPrice.setText(getString(R.string.str_order_test_money, productDatas.get(0).getMileagePrice()));
            titlePrice.setText(getString(R.string.str_freedom_charter_one_day_price_red, productDatas.get(0).getTimePrice()));
            tvPreFeeDay.setText(getString(R.string.str_freedom_charter_preday, productDatas.get(0).getBaseMileage()));
        } else {
            // In detail mode the left labels combine the caller's input with the product's rates:
            // days with base mileage, and mileage with the per-km price. The right labels show the
            // time and mileage amounts of the order.
            titlePrice.setText(getString(R.string.str_freedom_charter_estimate, productDatas.get(0).getEstimatedAmount()));
            timeAmountRight.setText(getString(R.string.str_order_test_money, productDatas.get(0).getOrderTimeAmount()));
            timeAmountLeft.setText(getString(R.string.str_freedom_charter_car_info_time_fee, days, productDatas.get(0).getBaseMileage()));
            kmAmountRight.setText(getString(R.string.str_order_test_money, productDatas.get(0).getOrderMileageAmount()));
            kmAmountLeft.setText(getString(R.string.str_freedom_charter_car_info_km_fee, mileage, productDatas.get(0).getMileagePrice()));
        }
    }

    /**
     * 监听页面切换
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        // position is a banner page index, and it reads productDatas because pages and products
        // are in the same order. The same setText calls as in initData run here, so a change to
        // one block has to be made in the other as well.
        @Override
        public void onPageSelected(int position) {

            if (isDefault) {
                defaultUnitDayPrice.setText(getString(R.string.str_order_test_money, productDatas.get(position).getTimePrice()));
                defaultUnitKmPrice.setText(getString(R.string.str_order_test_money, productDatas.get(position).getMileagePrice()));
                titlePrice.setText(getString(R.string.str_freedom_charter_one_day_price_red, productDatas.get(position).getTimePrice()));
                tvPreFeeDay.setText(getString(R.string.str_freedom_charter_preday, productDatas.get(position).getBaseMileage()));
            } else {
                titlePrice.setText(getString(R.string.str_freedom_charter_estimate, productDatas.get(position).getEstimatedAmount()));
                timeAmountLeft.setText(getString(R.string.str_freedom_charter_car_info_time_fee, days, productDatas.get(position).getBaseMileage()));
                timeAmountRight.setText(getString(R.string.str_order_test_money, productDatas.get(position).getOrderTimeAmount()));
                kmAmountLeft.setText(getString(R.string.str_freedom_charter_car_info_km_fee, mileage, productDatas.get(position).getMileagePrice()));
                kmAmountRight.setText(getString(R.string.str_order_test_money, productDatas.get(position).getOrderMileageAmount()));
            }
        }

        // Intermediate scroll progress does not matter here. Only the final selected page updates
        // the fees.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * The base activity uses this value to choose the open and close animation, which here has the
     * screen come in upward.
     */
    @Override
    public AnimType getAnimType() {
        return AnimType.ANIM_TYPE_UP_IN;
    }

    /**
     * These are the two ids the ViewBinder attaches listeners to. Any other id falls through to
     * default and does nothing.
     */
    @OnClick({R.id.freedom_charter_write_order_car_info_transparent,
            R.id.freedom_charter_write_order_car_estimate_fee_instructions
    })
    public void onClick(View view) {

        switch (view.getId()) {
            //关闭
            case R.id.freedom_charter_write_order_car_info_transparent:
                // The transparent area around the panel works as a close button, and
                // finishWithAnim closes the screen with the base activity's animation.
                finishWithAnim();
                break;
            //预估费用说明
            case R.id.freedom_charter_write_order_car_estimate_fee_instructions:
                // This opens a DealActivity with the instructions title and the agreement URL for
                // the charter fee-instructions type. The current screen stays open.
                DealActivity.startDealActivity(this, getString(R.string.str_freedom_charter_free_instructions), RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_FREEDOM_CHARTER_FEE_INSTRUCTIONS));

                break;
            default:
                break;
        }
    }


    /**
     * The list is cast to Serializable, so the caller must pass a serializable list implementation
     * such as ArrayList, or the cast throws. The screen is started for a result with
     * C.REQUST_CODE_INTENT_CAR_INFO, so the calling activity gets the result through
     * onActivityResult under that request code.
     */
    public static void startFreedomCharterWriteOrderCarInfoActivity(Activity activity, List<FreedomCharterProductData> list, boolean isDefault, String days, int mileage) {

        Intent intent = new Intent(activity, FreeWriteOrderCarInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_EXTRA_KEY, (Serializable) list);
        bundle.putBoolean(INTENT_EXTRA_IS_DEFAULT_KEY, isDefault);
        bundle.putString(INTENT_EXTRA_DAYS_KEY, days);
        bundle.putInt(INTENT_EXTRA_MILEAGE_KEY, mileage);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, C.REQUST_CODE_INTENT_CAR_INFO);

    }
}
