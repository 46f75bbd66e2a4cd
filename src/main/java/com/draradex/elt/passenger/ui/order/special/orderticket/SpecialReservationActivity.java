/*
 * Shows a route's start and end names above three date tabs and swaps one fragment per tab into
 * the area below them. initData reads the route from the launching intent and calls getDate, which
 * fetches the selectable dates. On success getDate labels the tabs, publishes each day's offset
 * through static fields, rebuilds navigateMap with a fresh fragment per tab and opens the first
 * tab. Tab clicks go through clickSwitchContent to replaceFragment, which picks the fragment by
 * tag and moves the selected and bold state to the chosen tab, while the swap control reverses the
 * route in place and broadcasts it.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.format.DateFormat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.SpecialLineDateData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.receiver.SpecialLineChangeReceiver;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @className SpecialReservationActivity
 * @packageName com.draradex.elt.passenger.ui.order.special.orderticket
 * @description 专线预定
 */

public class SpecialReservationActivity extends BaseActivity {

    /**
     * Holds the first-day fragment created by the last successful load.
     */
    private Fragment fragment;

    @Bind(R.id.line_date_two)
    TextView dateTwo;
    @Bind(R.id.special_linetitle_endtxt)
    TextView endPlace;
    @Bind(R.id.back_line_query)
    TextView backLineText;
    @Bind(R.id.special_linetitle_centerimg)
    ImageView centerImg;
    @Bind(R.id.special_line_replace_layout)
    LinearLayout replaceLayout;
    @Bind(R.id.special_linetitle_starttxt)
    TextView startPlace;
    @Bind(R.id.line_date_one)
    TextView dateOne;
    @Bind(R.id.line_date_three)
    TextView dateThree;
    /**
     * Current route; swapStartAndEnd exchanges these pairs, and replaceFragment copies them into
     * each new fragment's arguments.
     */
    private String startName;
    private String endName;
    private int startCityId;
    private int endCityId;

    /**
     * Empty and retry view handed to the date request; its retry button calls getDate again.
     */
    private EmptyViewProxy emptyViewProxy;


    /**
     * Maps each date tab's view id to the fragment it shows. It stays empty until getDate
     * succeeds, so tab clicks before then do nothing.
     */
    private SparseArray<Fragment> navigateMap = new SparseArray<>();
    private static final int CONTAINER = R.id.special_line_replace_layout;

    private static final String INTENT_KEY_START_ID = "startId";
    private static final String INTENT_KEY_START_NAME = "startName";
    private static final String INTENT_KEY_END_ID = "endId";
    private static final String INTENT_KEY_END_NAME = "endName";


    /**
     * Each successful date load writes the server's offset for the matching tab here; until then
     * they keep the int default 0. Being public and static, they can be read without a reference
     * to this activity and hold the last loaded values.
     */
    public static int SPECIAL_LINE_FIRST_DAY_DATEOFFSET;
    public static int SPECIAL_LINE_SECOND_DAY_DATEOFFSET;
    public static int SPECIAL_LINE_THIRD_DAY_DATEOFFSET;

    /**
     * The extra keys here are the ones initData reads back. A missing id is read back as 0.
     */
    public static void startSpecialLineReservationActivity(Activity context, int startId, String startName, int endId, String endName) {
        Intent intent = new Intent(context, SpecialReservationActivity.class);
        intent.putExtra(INTENT_KEY_START_ID, startId);
        intent.putExtra(INTENT_KEY_START_NAME, startName);
        intent.putExtra(INTENT_KEY_END_ID, endId);
        intent.putExtra(INTENT_KEY_END_NAME, endName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to follow setContentView because the views are looked up in the content just
        // set, and initData writes to these bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_line_teservation);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        emptyViewProxy = new EmptyViewProxy(this);
        emptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                getDate();
            }
        });
        LinearLayout contentView = (LinearLayout) findViewById(R.id.special_line_emptyview_replace_layout);
        // Index 0 puts the empty view first in the container.
        contentView.addView(emptyViewProxy.getProxyView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // A missing id falls back to 0 and a missing name to null.
        startCityId = getIntent().getIntExtra(INTENT_KEY_START_ID, 0);
        endCityId = getIntent().getIntExtra(INTENT_KEY_END_ID, 0);
        startName = getIntent().getStringExtra(INTENT_KEY_START_NAME);
        endName = getIntent().getStringExtra(INTENT_KEY_END_NAME);
        startPlace.setText(startName);
        endPlace.setText(endName);
        getDate();

    }

    /**
     * The pattern MM-dd(EE) gives the month and day as two digits each, followed by the
     * abbreviated weekday of the default locale in parentheses.
     */
    public String formatDate(Long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return (String) DateFormat.format("MM-dd(EE)", cal);
    }

    private void mapNaviToFragment(int id, Fragment fragment) {
        // The tab must start unselected, because clickSwitchContent ignores a selected tab;
        // replaceFragment sets the selection afterwards.
        findViewById(id).setSelected(false);
        navigateMap.put(id, fragment);
    }

    private void replaceFragment(FragmentManager fm, int id) {
        // The view id as a string is the fragment tag, so each tab has one tag that finds its
        // fragment in the manager.
        String tag = String.valueOf(id);
        FragmentTransaction trans = fm.beginTransaction();
        // Only a fragment not yet in the manager gets the route as arguments and a back-stack
        // entry. A fragment found by tag is put back unchanged and keeps the arguments it was
        // first given.
        if (fm.findFragmentByTag(tag) == null) {
            Bundle bundle = new Bundle();
            bundle.putString("startName", startName);
            bundle.putString("endName", endName);
            bundle.putInt("startId", startCityId);
            bundle.putInt("endId", endCityId);
            navigateMap.get(id).setArguments(bundle);
            trans.replace(R.id.special_line_replace_layout, navigateMap.get(id), tag);
            trans.addToBackStack(tag);
        } else {
            trans.replace(R.id.special_line_replace_layout, fm.findFragmentByTag(tag), tag);
        }
        // Allowing state loss lets the switch commit even after the activity's state was saved,
        // for example when the network reply arrives late.
        trans.commitAllowingStateLoss();
        int size = navigateMap.size();
        // Marks only the chosen tab as selected and fake-bold, and clears both on every other tab
        // in the map.
        for (int i = 0; i < size; ++i) {
            int curId = navigateMap.keyAt(i);
            if (curId == id) {
                TextView textView = (TextView) findViewById(id);
                textView.setSelected(true);
                Utils.setFakeBoldTextTrue(textView);
            } else {
                TextView textView = (TextView) findViewById(curId);
                textView.setSelected(false);
                Utils.setFakeBoldTextFalse(textView);
            }
        }
    }

    private boolean clickSwitchContent(View view) {
        int id = view.getId();
        // indexOfKey is negative for an unmapped id, which is true of every tab before the first
        // successful load.
        if (navigateMap.indexOfKey(id) < 0) {
            return false;
        }
        // Tapping the tab already shown changes nothing but still returns true.
        if (!view.isSelected()) {
            replaceFragment(getSupportFragmentManager(), id);
        }
        return true;
    }


    @OnClick({R.id.line_date_one, R.id.line_date_two, R.id.line_date_three, R.id.back_line_query})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_line_query:
                // Swapping comes first so the broadcast carries the new direction, with the old
                // end as the start.
                swapStartAndEnd();
                SpecialLineChangeReceiver.sendLineChangedBroadcast(this, startCityId, startName, endCityId, endName);
                break;
            case R.id.line_date_one:
            case R.id.line_date_two:
            case R.id.line_date_three:
                clickSwitchContent(v);
                break;
        }
    }

    private void swapStartAndEnd() {
        int tempCityId = startCityId;
        startCityId = endCityId;
        endCityId = tempCityId;
        String tempName = startName;
        startName = endName;
        endName = tempName;
        startPlace.setText(startName);
        endPlace.setText(endName);

    }

    /**
     * The request is sent with an empty parameter map.
     */
    private void getDate() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpUtils.excuteWithEmptyViewNormal(this,
                emptyViewProxy,
                RequestUrl.getOptionalDate(),
                params,
                new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String data, MyStringRequest request) {
                        List<SpecialLineDateData> date = JsonUtils.fromJson(data, new TypeToken<List<SpecialLineDateData>>() {
                        }.getType());
                        // Entries 0 to 2 are read in order, so the response must hold at least
                        // three dates. Entry 0 labels the first tab and sets the first offset,
                        // entry 1 the second, and entry 2 the third.
                        dateOne.setText(formatDate(date.get(0).getText()));
                        dateTwo.setText(formatDate(date.get(1).getText()));
                        dateThree.setText(formatDate(date.get(2).getText()));
                        SPECIAL_LINE_FIRST_DAY_DATEOFFSET = date.get(0).getDateOffset();
                        SPECIAL_LINE_SECOND_DAY_DATEOFFSET = date.get(1).getDateOffset();
                        SPECIAL_LINE_THIRD_DAY_DATEOFFSET = date.get(2).getDateOffset();

                        // Clearing first leaves the map holding exactly the three new fragments,
                        // even when this runs again after a retry.
                        navigateMap.clear();
                        fragment = new TodayLineFragment();
                        mapNaviToFragment(R.id.line_date_one, fragment);
                        mapNaviToFragment(R.id.line_date_two, new TomorrowLineFragment());
                        mapNaviToFragment(R.id.line_date_three, new AfterTomorrowLineFragment());
                        // The first tab opens by default; because mapNaviToFragment left it
                        // unselected, replaceFragment then selects and bolds it.
                        replaceFragment(getSupportFragmentManager(), R.id.line_date_one);

                    }

                    @Override
                    public void onFail(VolleyError error) {

                    }
                });
    }


}
