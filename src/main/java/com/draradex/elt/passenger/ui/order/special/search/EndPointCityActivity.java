/*
 * Lets the passenger pick a destination city for the origin id passed in, and returns it as a
 * RESULT_OK result. initData loads the destinations for that origin from the server. On success
 * they fill listData, which drives both the full list and the row of commonly used city chips read
 * from preferences. A choice can come from a list row, an enabled chip or the search screen, and
 * each path returns the id and name under the endId and endName keys and then finishes.
 */
package com.draradex.elt.passenger.ui.order.special.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class EndPointCityActivity extends BaseActivity {

    /**
     * Result keys for the chosen destination, used by every return path.
     */
    protected static final String TAG = EndPointCityActivity.class.getSimpleName();
    protected static final String INTENT_EXTRA_KEY_ENDID = "endId";
    protected static final String INTENT_EXTRA_KEY_ENDNAME = "endName";

    /**
     * These fields are package-visible because the binder in this package assigns them directly.
     */
    @Bind(R.id.end_point_put_layout)
    LinearLayout searchBar;
    @Bind(R.id.end_commonly_used_city_layout)
    LinearLayout commonlyUsedCityLayout;
    @Bind(R.id.end_point_city_commonly_used_layout)
    LinearLayout containerCity;
    @Bind(R.id.end_point_city_list)
    ListView listView;
    /**
     * Destinations from the last successful load, and null before it arrives; the chips, the
     * adapter and the search launch read it.
     */
    private ArrayList<ChoseCityData> listData;
    private EmptyViewProxy mEmptyViewProxy;
    /**
     * Origin id sent as the request's id parameter.
     */
    private int startId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_point);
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
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.end_point_replace_layout);
        // Added at index 0 with full width and height, so the proxy view comes first in the
        // layout.
        rootLayout.addView(mEmptyViewProxy.getProxyView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Falls back to 1 when the caller sent no startId extra.
        startId = getIntent().getIntExtra("startId", 1);
        Utils.logn(TAG, startId + "name" + getIntent().getStringExtra("startName"));
        getCity();
    }

    @SuppressLint("ResourceAsColor")
    private void showCommonlyUsedCity() {
        // Stored as a JSON array string; a null or empty value hides the whole section.
        String cityString = SharedPref.getCommonlyEndCity(this);
        log(cityString);
        if (TextUtils.isEmpty(cityString)) {
            Utils.setGone(commonlyUsedCityLayout);
        } else {
            Utils.setVisible(commonlyUsedCityLayout);
            List<CommonlyUsedCityData> list = JsonUtils.fromJson(cityString, new TypeToken<List<CommonlyUsedCityData>>() {
            }.getType());
            // Adds one chip per stored city, in stored order, and enables it only if its id is
            // among the server's destinations. Example: stored ids 3 and 7, server list holds only
            // 7, so chip 3 stays gray and inert and chip 7 turns yellow and returns city 7.
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(list.get(i).getName());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixels.
                params.setMargins(20, 0, 20, 0);
                textView.setLayoutParams(params);
                textView.setPadding(48, 24, 48, 24);
                textView.setBackgroundResource(R.drawable.city_put_edit_bkg);
                textView.setClickable(false);
                // The loop does not stop at a match, so with duplicate ids the last entry supplies
                // the listener's name.
                for (ChoseCityData data : listData) {
                    if (data.getId() == list.get(i).getId()) {
                        textView.setSelected(true);
                        textView.setClickable(true);
                        log("id = " + data.getId() + " name = " + data.getName());
                        textView.setOnClickListener(new onEndCityCommonlyUsedCityListener(data.getId(), data.getName()));
                    }
                }
                log("isSelect = " + textView.isSelected());
                // Must follow the match loop, since the color depends on the selected state it
                // sets.
                textView.setTextColor((textView.isSelected()) ? getResources().getColor(R.color.color_yellow) : getResources().getColor(R.color.color_gray));
                containerCity.addView(textView);
            }
        }
    }

    private void getCity() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Needs user info already in GlobalData, or this dereference fails.
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        log("startId = " + startId);
        params.put("id", startId);
        HttpUtils.excuteWithEmptyView(true, false, this, mEmptyViewProxy, R.string.str_loading, RequestUrl.getUrlProductFindDestination(), params, new VolleyClient.VolleyCallBack() {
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

    @OnClick(R.id.end_point_put_edit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.end_point_put_edit:
                // Hidden while the search screen is open; onActivityResult shows it again.
                Utils.setGone(searchBar);
                Intent intent = new Intent(EndPointCityActivity.this, SearchCityActivity.class);
                // Lets the search screen work on the loaded destinations; this is null if the load
                // has not finished.
                intent.putExtra("data", listData);
                startActivityForResult(intent, C.REQUST_CODE_SCREEN_END_CITY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean needSearch = true;
        // A successful search result is passed on to this screen's caller under endId and endName,
        // with a missing cityId becoming 0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case C.REQUST_CODE_SCREEN_END_CITY:
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_EXTRA_KEY_ENDID, data.getIntExtra("cityId", 0));
                    intent.putExtra(INTENT_EXTRA_KEY_ENDNAME, data.getStringExtra("cityName"));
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
        // needSearch is false only after a successful end-city pick, so this case also restores
        // the bar as the activity finishes.
        if (requestCode == C.REQUST_CODE_SCREEN_END_CITY && !needSearch) {
            Utils.setVisible(searchBar);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps its own reference to the list it was given, so reassigning the activity's listData
     * later leaves it unchanged.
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
            // The city id, widened to long, is the row id.
            return listData.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            startPlaceHolder holder = null;
            // Rows are recycled: inflate and store a new holder only when convertView is null,
            // otherwise reuse the holder from the tag.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.listitem_city, null);
                holder = new startPlaceHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (startPlaceHolder) convertView.getTag();
            }
            final ChoseCityData data = listData.get(position);
            holder.cityName.setText(data.getName());
            // Set again on every call because a recycled row may now show a different city.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_EXTRA_KEY_ENDID, data.getId());
                    intent.putExtra(INTENT_EXTRA_KEY_ENDNAME, data.getName());
                    Utils.logh(TAG, data.getId() + "" + data.getName());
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

    /**
     * Handles a tap on an enabled chip, returning the matched server entry's id and name the same
     * way a list row does.
     */
    private class onEndCityCommonlyUsedCityListener implements View.OnClickListener {

        private int endCityId;
        private String endCityName;

        private onEndCityCommonlyUsedCityListener(int endCityId, String endCityName) {
            this.endCityId = endCityId;
            this.endCityName = endCityName;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_EXTRA_KEY_ENDID, endCityId);
            intent.putExtra(INTENT_EXTRA_KEY_ENDNAME, endCityName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
