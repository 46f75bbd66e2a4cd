/*
 * Lets the passenger pick an origin city and returns it as a RESULT_OK result under startId and
 * startName, the same names EndPointCityActivity reads from its launching intent. initData
 * requests all origins from the server. On success they fill listData, which drives the full list
 * and the chips of commonly used origins read from preferences. A choice can come from a row, an
 * enabled chip or the search screen, and each path finishes the activity.
 */
package com.draradex.elt.passenger.ui.order.special.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.EmptyViewProxy;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.ChoseCityData;
import com.draradex.elt.passenger.data.CommonlyUsedCityData;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StartPointCityActivity extends BaseActivity {

    protected static final String TAG = StartPointCityActivity.class.getSimpleName();

    /**
     * These fields are package-visible because the binder in this package assigns them directly.
     */
    @Bind(R.id.start_commonly_used_city_layout)
    LinearLayout commonlyUsedCityLayout;
    @Bind(R.id.start_point_city_commonly_used_layout)
    LinearLayout containerCity;
    @Bind(R.id.start_point_city_list)
    ListView listView;
    @Bind(R.id.start_point_put_layout)
    LinearLayout searchBar;
    private EmptyViewProxy mEmptyViewProxy;
    /**
     * Origins from the last successful load, and null before it arrives; the chips, the adapter
     * and the search launch read it.
     */
    private ArrayList<ChoseCityData> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_point);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean needSearch = true;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A successful search result is passed on to the caller under startId and
                // startName, with a missing cityId becoming 0.
                case C.REQUST_CODE_SCREEN_START_CITY:
                    Intent intent = new Intent();
                    intent.putExtra("startId", data.getIntExtra("cityId", 0));
                    intent.putExtra("startName", data.getStringExtra("cityName"));
                    setResult(RESULT_OK, intent);
                    finish();
                    needSearch = false;
                    break;
                default:
                    break;
            }
        }
        // A result code of 200 also brings the search bar back.
        if (200 == resultCode) {
            Utils.setVisible(searchBar);
        }
        // needSearch is false only after a successful start-city pick, so this case also restores
        // the bar as the activity finishes.
        if (requestCode == C.REQUST_CODE_SCREEN_START_CITY && !needSearch) {
            Utils.setVisible(searchBar);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        super.initData();
        // The proxy shows the request's loading or error state, and its retry just reissues
        // getCity.
        mEmptyViewProxy = new EmptyViewProxy(this);
        mEmptyViewProxy.setOnRetryClickListener(new EmptyViewProxy.onLrpRetryClickListener() {
            @Override
            public void onRetryClick() {
                getCity();
            }
        });
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.start_point_replace_layout);
        // Added at index 0 with full size, so the proxy view comes first in the layout.
        rootLayout.addView(mEmptyViewProxy.getProxyView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getCity();
    }

    @SuppressLint("ResourceAsColor")
    private void showCommonlyUsedCity() {
        String cityString = SharedPref.getCommonlyStartCity(this);
        log(cityString);
        // Stored as a JSON array string; a null or empty value hides the section.
        if (TextUtils.isEmpty(cityString)) {
            Utils.setGone(commonlyUsedCityLayout);
        } else {
            Utils.setVisible(commonlyUsedCityLayout);
            List<CommonlyUsedCityData> list = JsonUtils.fromJson(cityString, new TypeToken<List<CommonlyUsedCityData>>() {
            }.getType());
            // Adds one chip per stored city, enabled only if its id is among the server's origins.
            // Example: stored ids 2 and 5, server list holds 2, so chip 2 turns yellow and returns
            // city 2 when tapped, while chip 5 stays gray and ignores taps.
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(list.get(i).getName());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixels.
                params.setMargins(20, 0, 20, 0);
                textView.setLayoutParams(params);
                textView.setPadding(48, 24, 48, 24);
                textView.setBackgroundResource(R.drawable.city_put_edit_bkg);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setClickable(false);
                textView.setSelected(false);
                // The loop does not stop at a match, so with duplicate ids the last entry's name
                // is returned.
                for (ChoseCityData data : listData) {
                    if (data.getId() == list.get(i).getId()) {
                        textView.setSelected(true);
                        textView.setClickable(true);
                        textView.setOnClickListener(new OnCommonlyUsedCityClickListener(data.getId(),data.getName()));
                    }
                }
                log("isSelect = " + textView.isSelected());
                // Must follow the match loop, since the color depends on the selected state.
                textView.setTextColor((textView.isSelected()) ? getResources().getColor(R.color.color_yellow) : getResources().getColor(R.color.color_gray));
                containerCity.addView(textView);
                // Set on each pass; the chips sit side by side in one row.
                containerCity.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }

    private void getCity() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The id -1 is sent with the user code to the origin endpoint, and the user info must
        // already be in GlobalData.
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        params.put("id", -1);
        HttpUtils.excuteWithEmptyView(true, false, this, mEmptyViewProxy, R.string.str_loading, RequestUrl.getUrlProductFindOrigin(), params, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String result, MyStringRequest request) {
                Utils.logh(TAG, result);
                // Assigned before showCommonlyUsedCity, which matches chips against it.
                listData = JsonUtils.fromJson(result, new TypeToken<List<ChoseCityData>>() {
                }.getType());
                showCommonlyUsedCity();
                listView.setAdapter(new StartPlaceAdapter(listData));
            }

            @Override
            public void onFail(VolleyError error) {

            }
        });
    }

    @OnClick(R.id.start_point_put_edit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_point_put_edit:
                // Hidden while the search screen is open; onActivityResult shows it again.
                Utils.setGone(searchBar);
                Intent intent = new Intent(StartPointCityActivity.this, SearchCityActivity.class);
                // Passes the loaded origins to the search screen; this is null if the load has not
                // finished.
                intent.putExtra("data", listData);
                startActivityForResult(intent, C.REQUST_CODE_SCREEN_START_CITY);
                break;
            default:
                break;
        }
    }

    /**
     * Handles a tap on an enabled chip, returning the matched server entry's id and name.
     */
    private class OnCommonlyUsedCityClickListener implements View.OnClickListener {

        private String startName;
        private int startId;

        public OnCommonlyUsedCityClickListener(int startId, String startName) {
            this.startId = startId;
            this.startName = startName;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("startId", startId);
            intent.putExtra("startName", startName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Keeps its own reference to the list it was given, so reassigning listData later leaves it
     * unchanged.
     */
    class StartPlaceAdapter extends android.widget.BaseAdapter {

        List<ChoseCityData> listData;

        public StartPlaceAdapter(List<ChoseCityData> list) {
            this.listData = list;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return listData.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            startPlaceHolder holder = null;
            // Rows are recycled: inflate and store a holder only for a null convertView, otherwise
            // reuse the tagged holder.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.listitem_city, null);
                holder = new startPlaceHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (startPlaceHolder) convertView.getTag();
            }
            final ChoseCityData data = listData.get(position);
            holder.cityName.setText(data.getName());
            // Set again on every call because a recycled row may now show a different city;
            // tapping returns that city to the caller.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("startId", data.getId());
                    intent.putExtra("startName", data.getName());
                    Utils.logh(TAG, data.getId() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            return convertView;
        }

        class startPlaceHolder {
            @Bind(R.id.city_list_name)
            TextView cityName;

            private startPlaceHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }
}
