/*
 * Loads the special-line products for the day two days ahead between the chosen start and end
 * cities, and hands the result to the list logic in SpecialLinesBaseFragment. getListInfoQuest
 * posts the city ids, a date offset and the user code, then turns the reply into list rows plus a
 * date. It writes the base class's shared `date` and `listData` fields and pushes the date into
 * the adapter before calling postRequest. postRequest gets each outcome: a filled list, an empty
 * result, or a failure.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.ProductData;
import com.draradex.elt.passenger.data.SpecialLinefData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.DataRequestType;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Detail:两天后特殊线路的Fragment
 */
public class AfterTomorrowLineFragment extends SpecialLinesBaseFragment {
    @Override
    protected String getLogTag() {
        return AfterTomorrowLineFragment.class.getSimpleName();
    }

    @Override
    protected void getListInfoQuest(final DataRequestType type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaStart", startCityId);
        map.put("areaEnd", endCityId);
        // This offset constant, shared with SpecialReservationActivity, picks which day's lines
        // the server returns for this tab.
        map.put("dateOffset", SpecialReservationActivity.SPECIAL_LINE_THIRD_DAY_DATEOFFSET);
        map.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        HttpUtils.excuteWithNothingNormal(RequestUrl.getUrlProductIntercity(), map, new VolleyClient.VolleyCallBack() {

            @Override
            public void onSuccess(String response, MyStringRequest request) {
                // The current cities are saved only once a reply has arrived, so a failed request
                // leaves the stored cities unchanged.
                saveOrChangeStartCity();
                saveOrChangeEndCity();
                int retId = C.REFRESH_OK;
                // A null or empty parse result counts as "no data", so an unreadable reply and an
                // empty one follow the same path.
                ArrayList<ProductData> productData = JsonUtils.fromJson(response, new TypeToken<List<ProductData>>() {
                }.getType());
                if (productData == null || productData.size() == 0) {
                    retId = C.REFRESH_NO_DATA;
                    // The reply is read again as a plain list, so postRequest still gets a list
                    // value together with REFRESH_NO_DATA.
                    postRequest(JsonUtils.fromJson(response, new TypeToken<List<Object>>() {
                    }.getType()), retId, request.getMessage(), type);
                } else {
                    // Only the first product is used. Its inner list is serialised and parsed
                    // again to turn untyped entries into SpecialLinefData rows.
                    String listJson = JsonUtils.toJson(productData.get(0).getList());
                    date = productData.get(0).getDate();
                    listData = JsonUtils.fromJson(listJson, new TypeToken<List<SpecialLinefData>>() {
                    }.getType());
                    if (listData == null || listData.size() == 0) {
                        retId = C.REFRESH_NO_DATA;
                    }
                    ((SpecialLinesAdapter) ptrListAdapter).setDate(date);
                    postRequest(listData, retId, request.getMessage(), type);
                }
            }

            @Override
            public void onFail(VolleyError error) {
                // A failed load ends the refresh; a first load offers a retry.
                postRequest(null, 0, error.getMessage(), type);
            }
        }, getActivity());
    }
}
