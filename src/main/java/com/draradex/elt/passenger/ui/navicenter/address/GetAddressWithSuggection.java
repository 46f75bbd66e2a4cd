/*
 * Lets the user pick an address from Baidu map search results and hands the choice back to the
 * activity that started this screen. startWithInt launches it for a result with an integer tag;
 * onCreate reads that tag and registers the suggestion and POI search listeners, and initData
 * attaches an adapter to the list. POI results are copied into RoutePlanBean rows and shown by
 * MyAdapter. Tapping a row calls backData, which returns the bean plus the original tag and closes
 * the screen.
 */
package com.draradex.elt.passenger.ui.navicenter.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.address.RoutePlanBean;
import com.draradex.elt.passenger.ui.base.BaseListViewAdapter;
import com.draradex.elt.passenger.ui.base.BaseLocationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description : 获取地址,带搜索框提示
 */
public class GetAddressWithSuggection extends BaseLocationActivity {
    private boolean isFirstLoc = true;
    /**
     * Backing list for the adapter: created in initData, then cleared and refilled on each POI
     * result, so it must exist before any result arrives.
     */
    private ArrayList<RoutePlanBean> list;
    private SuggestionSearch mSearchSuggestion;
    private PoiSearch poiSearch;
    /**
     * Caller-supplied tag, echoed back with the result so the caller can tell which of its
     * requests this answer belongs to.
     */
    private int mIntentTag;
    public static String TAGINT = "tag_int";//标志
    public static String BACKADDRESS = "back_routeplan";//返回到上一界面的路径详情

    /**
     * The result comes back to the caller under request code SIMPLE_CODE, with the chosen
     * RoutePlanBean under BACKADDRESS and the caller's own i under TAGINT.
     */
    public static void startWithInt(Activity activity, int i) {
        Intent intent = new Intent(activity, GetAddressWithSuggection.class);
        intent.putExtra(TAGINT, i);
        activity.startActivityForResult(intent, SIMPLE_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // 100 is used when the intent carries no TAGINT extra.
            mIntentTag = getIntent().getIntExtra(TAGINT,100);
        }
        setContentView(R.layout.activity_getaddress_with_suggection);
        // The listeners passed in here are instance field initialisers, so they already exist when
        // onCreate runs.
        setUpBaidu();
    }

    /**
     * 模拟,测试返回值
     */
    private void testBack() {
        // Builds a fixed sample bean with a random address suffix and returns it through the same
        // result path as a tapped row.
        RoutePlanBean bean = new RoutePlanBean();
        bean.setAddress("环球"+getRandomPosition(100));
        bean.setCity("成都");
        bean.setLat(65);
        bean.setLng(100);
        bean.setName("名字");
        bean.setProvince("四川");
        backData(bean);
    }

    /**
     * 返回值
     *
     * @param bean bean
     */
    private void backData(RoutePlanBean bean) {
        // putExtra accepts the bean only because RoutePlanBean is Serializable or Parcelable; the
        // tag goes back unchanged.
        Intent backintent = new Intent();
        backintent.putExtra(BACKADDRESS, bean);
        backintent.putExtra(TAGINT, mIntentTag);
        setResult(RESULT_OK, backintent);
        // setResult is called before finishing so the result reaches the caller.
        finishWithAnim();
    }

    protected int getRandomPosition(int key){
        Random random = new Random();
        // nextInt(key) already lies in 0..key-1, so for key 100 the modulo by 101 and the +0 leave
        // it unchanged and the result is 0..99; key must be positive or nextInt throws.
        return random.nextInt(key) % (key - 0 + 1) + 0;
    }

    @Bind(R.id.getaddresswith_listview)
    ListView listView;
    @Bind(R.id.getaddresswith_search_input)
    EditText etInput;
    private MyAdapter myAdapter;

    @Override
    protected void initData() {
        super.initData();
        // listView is dereferenced here, so it must already be bound; the list created here is the
        // one the POI listener later refills.
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
    }

    private void setUpBaidu() {
        mSearchSuggestion = SuggestionSearch.newInstance();
        mSearchSuggestion.setOnGetSuggestionResultListener(suggestionResultListener);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    private OnGetSuggestionResultListener suggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult result) {
            // A null result or one carrying an error shows a toast; a successful result leaves the
            // screen unchanged.
            if (result == null || SearchResult.ERRORNO.NO_ERROR != result.error) {
                toastShort("抱歉，未能找到结果");
            }
        }
    };
    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            log("==>PoiSearch");
            // A null result or null POI list shows an error toast and keeps the rows already
            // displayed.
            if (poiResult == null || poiResult.getAllPoi() == null) {
                //没有检索到结果
                toastShort(R.string.str_getaddress_error);
                return;
            }
            List<PoiInfo> _list = poiResult.getAllPoi();
            // Clearing first replaces the old rows instead of appending to them; province is left
            // unset on these beans.
            list.clear();
            for (PoiInfo poiInfo : _list
                    ) {
                RoutePlanBean bean = new RoutePlanBean();
                bean.setAddress(poiInfo.address);
                bean.setCity(poiInfo.city);
                // poiInfo.location is dereferenced, so each POI must carry a location.
                bean.setLat(poiInfo.location.latitude);
                bean.setLng(poiInfo.location.longitude);
                bean.setName(poiInfo.name);
                list.add(bean);
            }
            // Hands the refilled list to the adapter so the rows are redrawn from it.
            myAdapter.setList(list);

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }
    };

    @OnClick(R.id.getaddresswith_search_serach_btn)
    public void onClick(View v) {
    }

    @Override
    protected void onReceiveBaiDuLocation(BDLocation location) {
        super.onReceiveBaiDuLocation(location);
        if (isFirstLoc) {
            isFirstLoc = false;
        }
    }

    /**
     * Renders each RoutePlanBean as a row with its name in bold above its address, and makes the
     * whole row return that bean when tapped.
     */
    protected class MyAdapter extends BaseListViewAdapter<RoutePlanBean> {

        protected class ViewHolder {
            @Bind(R.id.chooseaddress_item_smallname)
            TextView tvSmallName;
            @Bind(R.id.chooseaddress_item_bigname)
            TextView tvBigName;

            /**
             * Fake bold is applied once per inflated row; the holder stays with its view through
             * reuse, so it need not be set again.
             */
            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
                if (tvBigName != null) {
                    tvBigName.getPaint().setFakeBoldText(true);
                }
            }
        }

        public MyAdapter() {
            super(GetAddressWithSuggection.this);
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A holder is created and tagged only for a newly inflated row; recycled rows reuse
            // the holder stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listitem_chooseaddress, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final RoutePlanBean bean = getItem(i);
            // Empty fields are set to an empty string so a recycled row does not keep the previous
            // item's text.
            if (!TextUtils.isEmpty(bean.getName())) {
                holder.tvBigName.setText(bean.getName());
            } else {
                holder.tvBigName.setText("");
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                holder.tvSmallName.setText(bean.getAddress());
            } else {
                holder.tvSmallName.setText("");
            }
            // The listener is reassigned on every call because a recycled row now shows a
            // different bean; tapping it ends the screen with that bean.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backData(bean);
                }
            });
            return convertView;
        }
    }
}
