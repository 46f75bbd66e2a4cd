/*
 * Base class for the special-line list fragments. It supplies the layout and list adapter, holds
 * the current route, keeps that route up to date from change broadcasts, and stores recently used
 * start and end cities. onAttach reads the route ids and names from the fragment arguments and
 * registers the change receiver; onDetach unregisters it. isDisPlay is true between onResume and
 * onPause. A broadcast either reloads the list at once or leaves needRefresh set for onStart to
 * handle. getData builds a bracketed date label for three days ahead.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.CommonlyUsedCityData;
import com.draradex.elt.passenger.receiver.SpecialLineChangeReceiver;
import com.draradex.elt.passenger.ui.base.BasePtrListAdapter;
import com.draradex.elt.passenger.ui.base.BasePtrListFragment;
import com.draradex.elt.passenger.ui.base.DataRequestType;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.C;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public abstract class SpecialLinesBaseFragment extends BasePtrListFragment {
    protected ArrayList<Object> listData;
    protected int startCityId;
    protected int endCityId;
    protected String startCityName;
    protected String endCityName;
    /**
     * True only between onResume and onPause; decides whether a route change reloads the list
     * right away.
     */
    protected boolean isDisPlay;
    protected boolean needRefresh;
    protected Long date;

    /**
     * Each broadcast overwrites all four route fields. A missing id extra becomes 0, and a missing
     * name extra becomes null.
     */
    private SpecialLineChangeReceiver receiver = new SpecialLineChangeReceiver() {

        @Override
        protected void performAction(Intent intent) {
            startCityId = intent.getIntExtra("startId", 0);
            endCityId = intent.getIntExtra("endId", 0);
            startCityName = intent.getStringExtra("startName");
            endCityName = intent.getStringExtra("endName");
            // A visible fragment reloads at once. A hidden one sets needRefresh, which onStart
            // acts on; a further change before then keeps it set.
            if (isDisPlay) {
                getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);
            } else if (needRefresh) {
                needRefresh = true;
                log(startCityId + "--------" + endCityId);
            } else {
                needRefresh = true;
            }
        }
    };

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_line, container, false);
        initPtrListView(view, R.id.special_line_list);
        ptrListView.replaceFooterView(R.layout.listitem_special_line_footer);
        return view;
    }


    @Override
    protected int getLastStartId() {
        return 0;
    }


    @Override
    protected BasePtrListAdapter getPtrListAdapter(PullToRefreshListView ptrListView) {
        return new SpecialLinesAdapter(getActivity(), ptrListView);
    }

    /**
     * Keeps the start-city history, a JSON list in SharedPref, with the current start city first.
     * An empty store gets a one-entry list. Otherwise an entry with a matching id is moved to the
     * front. If there is no match, the new city is put first, and the last entry is dropped when
     * three or more were already stored.
     */
    protected void saveOrChangeStartCity() {
        String info = SharedPref.getCommonlyStartCity(getActivity());
        List<CommonlyUsedCityData> list = new ArrayList<CommonlyUsedCityData>();
        CommonlyUsedCityData data = new CommonlyUsedCityData();
        if (!TextUtils.isEmpty(info)) {
            list = JsonUtils.fromJson(info, new TypeToken<List<CommonlyUsedCityData>>() {
            }.getType());
            boolean exist = false;
            // Example of a move: with [A,B,C] and a match on B at i=1, add(0,B) gives [B,A,B,C],
            // then remove(2) gives [B,A,C]. The loop keeps running over the shifted list after a
            // match.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == startCityId) {
                    list.add(0, list.get(i));
                    list.remove(i + 1);
                    exist = true;
                }
            }

            if (!exist) {
                // With fewer than 3 entries, a new city goes first and none is dropped.
                if (list.size() < 3) {
                    data.setId(startCityId);
                    data.setName(startCityName);
                    list.add(0, data);
                } else {
                    data.setId(startCityId);
                    data.setName(startCityName);
                    list.add(0, data);
                    // Example: stored [A,B,C] plus new city D becomes [D,A,B,C], and removing the
                    // last entry leaves [D,A,B].
                    list.remove(list.size() - 1);
                }
            }

            info = JsonUtils.toJson(list);
            log("新的startlist = " + info);
            SharedPref.setCommonlyStartCity(getActivity(), info);

        } else {
            data.setId(startCityId);
            data.setName(startCityName);
            list.add(data);

            info = JsonUtils.toJson(list);
            SharedPref.setCommonlyStartCity(getActivity(), info);

        }
    }

    /**
     * Applies the same history rules as saveOrChangeStartCity to the end-city store, using
     * endCityId and endCityName.
     */
    protected void saveOrChangeEndCity() {
        String info = SharedPref.getCommonlyEndCity(getActivity());
        List<CommonlyUsedCityData> list = new ArrayList<CommonlyUsedCityData>();
        CommonlyUsedCityData data = new CommonlyUsedCityData();
        if (!TextUtils.isEmpty(info)) {
            list = JsonUtils.fromJson(info, new TypeToken<List<CommonlyUsedCityData>>() {
            }.getType());
            boolean exist = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == endCityId) {
                    list.add(0, list.get(i));
                    list.remove(i + 1);
                    exist = true;
                }
            }

            if (!exist) {
                if (list.size() < 3) {
                    data.setId(endCityId);
                    data.setName(endCityName);
                    list.add(0, data);
                } else {
                    data.setId(endCityId);
                    data.setName(endCityName);
                    list.add(0, data);
                    list.remove(list.size() - 1);
                }
            }

            info = JsonUtils.toJson(list);
            log("新的endlist = " + info);
            SharedPref.setCommonlyEndCity(getActivity(), info);

        } else {
            data.setId(endCityId);
            data.setName(endCityName);
            list.add(data);

            info = JsonUtils.toJson(list);
            SharedPref.setCommonlyEndCity(getActivity(), info);

        }
    }

    /**
     * Returns a label of the form [M月D日周W] for the date three days from now. The days are added in
     * the device's time zone, then month, day and weekday are read in GMT+8, so near midnight the
     * label can differ from the device's own date.
     */
    public String getData() {
        StringBuilder data = new StringBuilder();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_WEEK, 3);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar months start at 0, so 1 is added to get the calendar month.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so 1 maps to 日 and 7 maps
        // to 六.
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
        data.append("[" + mMonth + "月").append(mDay + "日").append("周" + mWay + "]");
        return data.toString();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered with C.ELT_BROADCAST_PERMISSION, so the receiver only gets broadcasts from
        // senders holding that permission. onDetach removes the registration.
        getActivity().registerReceiver(receiver, receiver.getIntentFilter(), C.ELT_BROADCAST_PERMISSION, null);
        // The fragment must be created with an arguments Bundle. If getArguments returns null, the
        // reads below throw.
        Bundle bundle = getArguments();
        startCityId = bundle.getInt("startId", 0);
        endCityId = bundle.getInt("endId", 0);
        startCityName = bundle.getString("startName");
        endCityName = bundle.getString("endName");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the reload that was put off because a route change arrived while the fragment was
        // not resumed, then clears the flag so the reload happens only once.
        if (needRefresh) {
            getListInfoQuest(DataRequestType.DATA_REQUEST_INIT);
            needRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // From here until onPause, a route change reloads the list directly and does not set
        // needRefresh.
        isDisPlay = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isDisPlay = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().unregisterReceiver(receiver);
    }
}
