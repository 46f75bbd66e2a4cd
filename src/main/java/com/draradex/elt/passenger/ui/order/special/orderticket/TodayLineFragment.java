/*
 * Loads the special lines for the first day offset between the chosen start and end cities and
 * hands them to the base fragment's list. getListInfoQuest posts the city ids, day offset and user
 * code to the intercity product URL. On success it records the cities, keeps only the first
 * product's date and line list, and passes the result with a status code to postRequest. A failure
 * posts null with code 0.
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

public class TodayLineFragment extends SpecialLinesBaseFragment {

    @Override
    protected String getLogTag() {
        return TodayLineFragment.class.getSimpleName();
    }

    @Override
    protected void getListInfoQuest(final DataRequestType type) {
        HashMap<String, Object> map = new HashMap<String,Object>();
        map.put("areaStart", startCityId);
        map.put("areaEnd", endCityId);
        map.put("dateOffset", SpecialReservationActivity.SPECIAL_LINE_FIRST_DAY_DATEOFFSET);
        map.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());

        HttpUtils.excuteWithNothingNormal(RequestUrl.getUrlProductIntercity(), map, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String response, MyStringRequest request){
                saveOrChangeStartCity();
                saveOrChangeEndCity();
                log(response);
                ArrayList<ProductData> productData = JsonUtils.fromJson(response, new TypeToken<List<ProductData>>() {}.getType());
                log("1111-----"+productData);
                // Starts as REFRESH_OK and drops to REFRESH_NO_DATA when either the product list
                // or its first entry's lines are empty.
                int retId = C.REFRESH_OK;  //返回值id
                if(productData == null ||productData.size() ==0)
                {
                    retId = C.REFRESH_NO_DATA;
                    postRequest(null, retId, request.getMessage(), type);

                }else
                {
                    // The first product's lines are written back to JSON and parsed again so they
                    // come out as SpecialLinefData entries; any further products in the response
                    // are ignored.
                    String str=  JsonUtils.toJson(productData.get(0).getList());
                    date = productData.get(0).getDate();
                    listData = JsonUtils.fromJson(str, new TypeToken<List<SpecialLinefData>>() {}.getType());
                    log("222-----"+listData);

                    if(listData == null || listData.size() ==0)
                    {
                        retId = C.REFRESH_NO_DATA;
                    }


                    ((SpecialLinesAdapter)ptrListAdapter).setDate(date);
                    // The adapter already has the product date at this point; an empty line list
                    // is still posted, carrying the NO_DATA code.
                    postRequest(listData, retId, request.getMessage(), type);
                }
            }

            @Override
            public void onFail(VolleyError error){
                // A failed load ends the refresh; a first load offers a retry.
                postRequest(null, 0, error.getMessage(), type);
            }
        }, getActivity());
    }
}
