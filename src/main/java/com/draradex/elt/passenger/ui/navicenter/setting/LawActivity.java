/*
 * Lists agreement titles. Tapping a row opens DealActivity with that row's title and the URL built
 * from the agreement type at the same index.
 */
package com.draradex.elt.passenger.ui.navicenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.common.DealActivity;

/**
 * 法律条款：列出应用的各项协议，点击后在 DealActivity 中查看
 */
public class LawActivity extends BaseActivity {

    /**
     * TITLES and TYPES are parallel arrays matched by index, so they must keep the same length and
     * order. A shorter TYPES throws ArrayIndexOutOfBoundsException on a tap, and a different order
     * opens the wrong page.
     */
    private static final int[] TITLES = {
            R.string.str_regsiter_aggrement_view_title,
            R.string.str_use_car_aggrement_view_title,
            R.string.str_special_line_ticket_information_view_title,
            R.string.str_special_line_return_money_aggrement_view_title,
            R.string.str_freedom_charter_free_instructions,
            R.string.str_freedom_charter_return_money_aggrement_view_title};

    private static final RequestUrl.AgreementType[] TYPES = {
            RequestUrl.AgreementType.AGREEMENT_TYPE_REGISTER,
            RequestUrl.AgreementType.AGREEMENT_TYPE_USER_CAR,
            RequestUrl.AgreementType.AGREEMENT_TYPE_SPECIAL_LINE_TICKET_INSTRUCTIONS,
            RequestUrl.AgreementType.AGREEMENT_TYPE_SPECIAL_LINE_RETURN_MONEY_INSTRUCTIONS,
            RequestUrl.AgreementType.AGREEMENT_TYPE_FREEDOM_CHARTER_FEE_INSTRUCTIONS,
            RequestUrl.AgreementType.AGREEMENT_TYPE_FREEDOM_CHARTER_RETURN_MONEY_INSTRUCTIONS};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);
        // Resource ids are resolved to strings because ArrayAdapter displays the toString of each
        // item.
        String[] titles = new String[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            titles[i] = getString(TITLES[i]);
        }
        ListView listView = (ListView) findViewById(R.id.law_list);
        // The list has no header, so the clicked position is the same index as in TITLES and
        // TYPES.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The page title passed on is the same string shown in the row.
                DealActivity.startDealActivity(LawActivity.this, getString(TITLES[position]),
                        RequestUrl.getUrlAgreement(TYPES[position]));
            }
        });
    }
}
