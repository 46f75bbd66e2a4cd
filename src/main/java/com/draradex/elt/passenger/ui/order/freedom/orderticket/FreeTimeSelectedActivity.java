/*
 * Lets the user pick a start date, hour and minute on three wheels and returns the choice to the
 * caller as a single string. The caller passes a start and end time in milliseconds. initData
 * turns that range into one entry per day, builds the hour and minute lists and sets the defaults
 * to the first entry of each. Each wheel's listener updates one piece of the selection. The
 * confirm click joins the pieces into a yyyy-MM-dd HH:mm string under the timestring extra with
 * RESULT_OK, while cancel or a tap on the outer layout closes without setting a result.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.OnClick;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.listener.OnItemSelectedListener;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.widget.wheelview.ArrayWheelAdapter;
import com.draradex.elt.passenger.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 自由包车时间选择界面
 */
public class FreeTimeSelectedActivity extends BaseActivity {

    private static final String INTENT_EXTRA_KEY_START_TIME = "startTime";
    private static final String INTENT_EXTRA_KEY_END_TIME = "endTime";


    /**
     * Times are epoch milliseconds, read back in initData with 0 as the default, so a caller must
     * pass startTime below endTime for the date wheel to have any entries.
     */
    public static void startFreedomCharterTimeSelectedActivity(Activity context, long startTime, long endTime) {
        Intent intent = new Intent(context, FreeTimeSelectedActivity.class);
        intent.putExtra(INTENT_EXTRA_KEY_START_TIME, startTime);
        intent.putExtra(INTENT_EXTRA_KEY_END_TIME, endTime);
        context.startActivityForResult(intent, C.REQUST_CODE_INTENT_CHOOSE_START_TIME);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自定义对话框
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_freedom_charter_time_selected);
    }

    @Bind(R.id.start_time_selected_view_hour)
    WheelView hourWheelView;
    @Bind(R.id.start_time_selected_view_date)
    WheelView dateWheelView;
    @Bind(R.id.start_time_selected_view_minu)
    WheelView minuWheelView;

    //数据处理
    private long startTime;  //开始日期
    private long endTime;      //结束日期
    /**
     * dateList (display text) and longList (millisecond values) are filled together and stay
     * index-aligned, so a date wheel index selects the matching time in longList.
     */
    private ArrayList<String> dateList;
    private ArrayList<Long> longList;

    private ArrayList<String> hourList;
    private ArrayList<String> hourStrList;
    private ArrayList<String> minuList;
    private ArrayList<String> minuStrList;

    /**
     * These start values are replaced in initData by the first hour and minute entries, so an
     * untouched picker yields 05:00.
     */
    private String hourString = "00";
    private String minuString = "00";
    private String dateString;
    private long dateTime;//选中的日期

    @Override
    protected void initData() {
        super.initData();
        dateList = new ArrayList<String>();
        longList = new ArrayList<Long>();

        startTime = getIntent().getLongExtra(INTENT_EXTRA_KEY_START_TIME, 0L);
        endTime = getIntent().getLongExtra(INTENT_EXTRA_KEY_END_TIME, 0L);
        // 按天步进
        for (long i = startTime; i < endTime; i = i + 86400000L) {
            dateList.add(forMatDate(i));
            longList.add(i);
        }

        //设置小时
        setHourList();
        setMinu();

        //设置默认日期
        dateString = forMatRequestDate(longList.get(0));
        dateTime = longList.get(0);
        hourString = hourList.get(0);
        minuString = minuList.get(0);
        log("" + hourList + minuList);



        dateWheelView.setItemNum(9);
        hourWheelView.setItemNum(9);
        minuWheelView.setItemNum(9);

        dateWheelView.setCurrentItem(0);
        hourWheelView.setLoop(false);
        minuWheelView.setLoop(false);
        dateWheelView.setLoop(false);
        hourWheelView.setCurrentItem(0);
        minuWheelView.setCurrentItem(0);
        dateWheelView.setAdapter(new ArrayWheelAdapter<String>(dateList));
        dateWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // dateString keeps the request form of the chosen day, while dateTime keeps its
                // millisecond value for the next-day step applied on confirm.
                dateString = forMatRequestDate(longList.get(index));
                dateTime = longList.get(index);
            }
        });
        // The wheel shows unpadded hours from hourStrList, while the result uses zero-padded
        // hourList. Both hold 21 index-aligned entries: 5 through 23, then 0 and 1. Hours 00 and
        // 01 are listed after 23, as the night that follows the selected date.
        hourWheelView.setAdapter(new ArrayWheelAdapter<String>(hourStrList));
        hourWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hourString = hourList.get(index);
            }
        });
        minuWheelView.setAdapter(new ArrayWheelAdapter<String>(minuStrList));
        minuWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuString = minuList.get(index);
            }
        });
    }

    /**
     * 设置时间显示字符串
     *
     * @param time
     * @return
     */
    private String forMatDate(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // DateFormat.format returns a CharSequence; this display form is month and day followed by
        // the weekday name in the device locale.
        return (String) DateFormat.format("MM月dd日(EE)", cal);
    }

    /**
     * 请求用的日期字符串
     *
     * @param time
     * @return
     */
    private String forMatRequestDate(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // The pattern ends with a space so the hour and minute can be appended directly, giving
        // yyyy-MM-dd HH:mm.
        return (String) DateFormat.format("yyyy-MM-dd ", cal);

    }

    /**
     * 设置小时
     */
    private void setHourList() {
        hourList = new ArrayList<String>();
        hourStrList = new ArrayList<String>();
        for (int i = 5; i < 24; i++) {
            // Values below 10 get a leading zero so every hourList entry has two digits, which the
            // confirm step relies on when it compares strings.
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
            hourStrList.add(String.valueOf(i));
        }
        hourList.add("00");
        hourList.add("01");
        hourStrList.add("0");
        hourStrList.add("1");
    }

    /**
     * 设置分钟
     */
    private void setMinu() {
        minuList = new ArrayList<String>();
        minuStrList = new ArrayList<String>();
        // Steps of 5 give 12 entries, 0 through 55. minuList is zero-padded for the result and
        // minuStrList holds the plain numbers shown on the wheel, at the same indexes.
        for (int i = 0; i < 60; i += 5) {
            if (i < 10) {
                minuList.add("0" + i);
            } else {
                minuList.add(String.valueOf(i));
            }
            minuStrList.add(String.valueOf(i));
        }
    }


    @Override
    public BaseActivity.AnimType getAnimType() {
        return BaseActivity.AnimType.ANIM_TYPE_UP_IN;
    }

    @OnClick({R.id.start_time_select_layout_btn_sure, R.id.start_time_select_layout_btn_cancle, R.id.start_time_select_layout_btn_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_select_layout_btn_sure:
                //点击确定
                // 0 点和 1 点排在 23 点之后，是所选日期的次日凌晨
                String startTimeString = (hourString.compareTo("05") < 0 ? forMatRequestDate(dateTime + 86400000L) : dateString) + hourString + ":" + minuString;
                log("点击时间:" + startTimeString);

                //结束界面
                Intent intent = new Intent();
                log(startTimeString);
                intent.putExtra("timestring", startTimeString);
                setResult(RESULT_OK, intent);
                finishWithAnim();
                break;
            // Cancel and the outer layout close without setResult, so the caller receives
            // RESULT_CANCELED and no timestring.
            case R.id.start_time_select_layout_btn_cancle:
            case R.id.start_time_select_layout_btn_layout:
                finishWithAnim();
                break;
        }
    }
}
