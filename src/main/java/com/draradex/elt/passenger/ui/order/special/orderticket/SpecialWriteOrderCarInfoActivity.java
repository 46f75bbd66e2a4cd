/*
 * Presents the vehicle options for one trip choice as a swipeable sheet. initData reads a JSON
 * string and a key from the intent, getTripList turns the list stored under that key into
 * TripsData, and each trip gets a pager page and an indicator dot. The first trip fills the
 * description and fee, and onPageSelected keeps description, dots and fee in step with the page
 * shown. Tapping the transparent area closes the sheet, and so does having no trips.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.TripsData;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.C;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @className SpecialWriteOrderCarInfoActivity
 * @packageName com.draradex.elt.passenger.ui.order.special.orderticket
 * @description 专线预定车辆信息概览
 */

public class SpecialWriteOrderCarInfoActivity extends BaseActivity {

    /**
     * Intent extra names shared by startWriteOrderCarInfoActivity and initData.
     */
    private static String INTENT_EXTRA_KEY_INFO = "info";
    private static String INTENT_EXTRA_KEY = "list";
    private static String INTENT_EXTRA_KEY_MODE = "mode";
    @Bind(R.id.write_order_car_info_viewPager)
    ViewPager mViewPager;
    @Bind(R.id.write_order_car_info_transparent_index_layout)
    LinearLayout indexLayout;
    @Bind(R.id.write_order_car_info_fee)
    TextView feeText;
    @Bind(R.id.write_order_car_info_content)
    TextView detailedDescriptionText;

    private List<Fragment> list;

    private Fragment fragment;
    private List<TripsData> tripsDataList;
    private String info;
    private String key;

    /**
     * Chooses the fee text: carpooling shows the per-ticket price and charter shows the total
     * price. A value matching neither mode leaves the fee text untouched.
     */
    private int productMode;


    @Override
    public AnimType getAnimType() {
        return AnimType.ANIM_TYPE_UP_IN;
    }

    /**
     * Started for a result under C.REQUST_CODE_INTENT_CAR_INFO, so the caller gets the result back
     * in its onActivityResult.
     */
    public static void startWriteOrderCarInfoActivity(Activity context, String info, String key, int productMode) {
        Intent intent = new Intent(context, SpecialWriteOrderCarInfoActivity.class);
        intent.putExtra(INTENT_EXTRA_KEY_INFO, info);
        intent.putExtra(INTENT_EXTRA_KEY, key);
        intent.putExtra(INTENT_EXTRA_KEY_MODE, productMode);
        context.startActivityForResult(intent, C.REQUST_CODE_INTENT_CAR_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_order_car_info);
    }

    @Override
    protected void initData() {
        super.initData();
        info = getIntent().getStringExtra(INTENT_EXTRA_KEY_INFO);
        key = getIntent().getStringExtra(INTENT_EXTRA_KEY);
        productMode = getIntent().getIntExtra(INTENT_EXTRA_KEY_MODE, 0);
        list = new ArrayList<Fragment>();
        // Fills tripsDataList as a side effect, and the loop below relies on that assignment.
        getTripList(info, key);
        for (int i = 0; i < tripsDataList.size(); i++) {
            log(tripsDataList.get(i).getPrice() + tripsDataList.get(i).getImagePath() + tripsDataList.get(i).getVehicleLevelText());
            // Page i and dot i both belong to trip i, and onPageSelected relies on this index
            // match.
            fragment = new SpecialWriteOrderCarInfoExampleFragment(this, tripsDataList.get(i).getImagePath(), tripsDataList.get(i).getVehicleLevelText());
            list.add(fragment);
            ImageView index = new ImageView(this);
            index.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            index.setImageResource(R.drawable.team_seletor_circle);
            // Only the first dot starts selected, matching the pager's initial page.
            index.setSelected(i == 0);
            indexLayout.addView(index);
        }
        // Nothing to show without a trip (unreadable info, or no trip under the key): the sheet
        // closes.
        if (tripsDataList.isEmpty()) {
            finishWithAnim();
            return;
        }
        detailedDescriptionText.setText(tripsDataList.get(0).getDesc());
        if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)) {
            feeText.setText(getString(R.string.str_home_special_line_price_ticket_code, tripsDataList.get(0).getPrice()));
        } else if (ProductMode.SPECIAL_LINE_CHARTER.isType(productMode)) {
            feeText.setText(getString(R.string.str_home_special_line_price_car_code, tripsDataList.get(0).getTotalPrice()));
        }
        // The adapter uses the same list instance as the activity, so its pages are exactly the
        // fragments built above.
        mViewPager.setAdapter(new mFragmentAdapter(getSupportFragmentManager(), list));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                detailedDescriptionText.setText(tripsDataList.get(position).getDesc());
                // With no dots the description is still updated, but the dots and the fee are not.
                if (null == indexLayout || indexLayout.getChildCount() == 0) {
                    return;
                }
                int cnt = indexLayout.getChildCount();
                for (int i = 0; i < cnt; i++) {
                    indexLayout.getChildAt(i).setSelected((i == position));
                }

                if (ProductMode.SPECIAL_LINE_CARPOOLING.isType(productMode)) {
                    feeText.setText(getString(R.string.str_home_special_line_price_ticket_code, tripsDataList.get(position).getPrice()));
                } else if (ProductMode.SPECIAL_LINE_CHARTER.isType(productMode)) {
                    feeText.setText(getString(R.string.str_home_special_line_price_car_code, tripsDataList.get(position).getTotalPrice()));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Parses rawdata as a JSON object and scans all of its keys. Whenever a key ends with key, the
     * value stored under key itself is parsed as a TripsData list; for rawdata {"2":[...]} and key
     * "2", the result is that array. Malformed JSON or an absent exact key throws JSONException,
     * which is printed and leaves the list as it stood, empty if nothing was parsed.
     */
    private List<TripsData> getTripList(String rawdata, String key) {
        tripsDataList = new ArrayList<>();
        try {
            JSONObject jsonMap = new JSONObject(rawdata);
            Iterator<String> it = jsonMap.keys();
            while (it.hasNext()) {
                if (it.next().endsWith(key)) {
                    tripsDataList = JsonUtils.fromJson(jsonMap.getString(key), new TypeToken<List<TripsData>>() {
                    }.getType());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tripsDataList;
    }

    /**
     * 自定义FragmentPagerAdapter，用于显示viewpage内容
     */
    private class mFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The constructor argument replaces this initial empty list, so getItem and getCount read
         * the activity's list.
         */
        private List<Fragment> list = new ArrayList<Fragment>();

        public mFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position; FragmentPagerAdapter asks for it
            // only while the manager holds no instance for that page.
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }
    }

    @OnClick({R.id.write_order_car_info_transparent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.write_order_car_info_transparent:
                finishWithAnim();
                break;
        }
    }

}
