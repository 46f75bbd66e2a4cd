/*
 * Lets the user pick one city from a list passed in by the caller. The list is copied once in
 * onCreate, and every edit of the search box refilters it into shownCities and the adapter
 * together. A tap returns the tapped city's id and name. shownCities and the adapter's strings are
 * always filled in the same order, so one list position indexes both.
 */
package com.draradex.elt.passenger.ui.order.special.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.ChoseCityData;
import com.draradex.elt.passenger.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 城市搜索：按输入过滤传入的城市列表("data")，选中后以 RESULT_OK 返回 cityId/cityName；
 * 未选择就关闭时返回 200
 */
public class SearchCityActivity extends BaseActivity {

    /**
     * Full list from the caller; it stays empty when the "data" extra is missing, so the list then
     * shows nothing.
     */
    private ArrayList<ChoseCityData> allCities = new ArrayList<>();
    /**
     * Cities currently shown, in the same order as the adapter rows; onItemClick maps a tapped row
     * position back to a city through it.
     */
    private ArrayList<ChoseCityData> shownCities = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 未选择城市时的返回码
        setResult(200);
        setContentView(R.layout.activity_search_city);
        ArrayList<ChoseCityData> data = (ArrayList<ChoseCityData>) getIntent().getSerializableExtra("data");
        if (data != null) {
            allCities.addAll(data);
        }
        // The adapter starts empty; the filter("") call at the end of onCreate fills it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.search_city_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChoseCityData city = shownCities.get(position);
                Intent intent = new Intent();
                intent.putExtra("cityId", city.getId());
                intent.putExtra("cityName", city.getName());
                setResult(RESULT_OK, intent);
                finishWithAnim();
            }
        });
        EditText input = (EditText) findViewById(R.id.search_city_et_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so leading or trailing spaces don't hide matches; a query of only spaces
                // shows every city.
                filter(s.toString().trim());
            }
        });
        // An empty key matches every city with a name, since contains("") is true, so the first
        // list is everything except entries whose name is null.
        filter("");
    }

    /**
     * 名称包含输入内容的城市；输入为空时显示全部
     */
    private void filter(String key) {
        shownCities.clear();
        adapter.clear();
        for (ChoseCityData city : allCities) {
            // Null names are skipped even for an empty key. Matching is a case-sensitive substring
            // test, e.g. key "jing" matches "Nanjing" but not "NANJING".
            if (city.getName() != null && city.getName().contains(key)) {
                shownCities.add(city);
                adapter.add(city.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
