/*
 * Home screen fragment showing a banner of server-supplied pictures and entry points for the free,
 * special, group and travel line services. The banner is sized and set up once the activity
 * exists, filled when the ad list request returns, and hidden while the fragment is stopped. The
 * special line entry runs a two-step pick: the start city result is held in fields and passed on
 * to the end city picker, and that picker's result opens the reservation screen.
 */
package com.draradex.elt.passenger.ui.navihome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gl.lib.utils.ScreenUtils;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.DesData;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.base.BaseFragment;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeWriteOrderActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialReservationActivity;
import com.draradex.elt.passenger.ui.order.special.search.EndPointCityActivity;
import com.draradex.elt.passenger.ui.order.special.search.StartPointCityActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.thirdlib.banner.lib.BBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页主界面
 */
public class HomeFragment extends BaseFragment implements MainActivity.CallRefreshMsg{
    @Bind(R.id.homefragment_img_tomap)
    ImageView imgMap;
    @Bind(R.id.homefragment__banner)
    BBanner bBanner;

    /**
     * Ad entries from the last successful response; getList iterates it, so it must be non-null
     * before that call.
     */
    private List<DesData> lisData;
    /**
     * Set after any successful ad response, even an empty one; while it is true, onActivityCreated
     * skips both the banner setup and the request.
     */
    private boolean hasSuccessGetDes;
    // 专线：先选起点城市，再选终点城市，然后进入专线预定
    private static final int REQUEST_START_CITY = 1;
    private static final int REQUEST_END_CITY = 2;
    /**
     * Start city from the first step, kept until the end city result arrives so both cities can go
     * to the reservation screen.
     */
    private int startId;
    private String startName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!hasSuccessGetDes){
            log("准备请求数据");
            setupBanner();
            asyncDes();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The banner is made visible again on resume after onStop hid it.
        Utils.setVisible(bBanner);
        log("设置可见");
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.setInvisible(bBanner);
    }

    private void setupBanner() {
        // Height is 0.8 of the screen width, so a 1080 px wide screen gives an 864 px tall banner.
        bBanner.getLayoutParams().height= (int) (ScreenUtils.getInstance().getScreenWidth(getActivity())*0.8);
        bBanner.setupPager(getChildFragmentManager(),null);
        bBanner.setPageChangeDuration(1000);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // One-shot flag: the monitoring screen opens on the next start only, because the flag is
        // cleared right after forwarding.
        if(SharedPref.getIsNeedtoVeh(getActivity())){
            Forword(VehicleMonitoringActivity.class);
            SharedPref.setIsNeedtoVeh(getActivity(),false);
        }
    }

    /**
     * 获取首页图片
     */
    private void asyncDes() {
        HashMap<String,Object> parms=new HashMap<>();
        // The ad list request carries the current user code.
        parms.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        HttpUtils.excuteWithNothingNormal(RequestUrl.getUrlAdsList(), parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                lisData= JsonUtils.fromJson(data,new TypeToken<List<DesData>>(){}.getType());
                // A null or empty list leaves the banner unchanged but still counts as a success
                // below.
                if(lisData!=null && lisData.size()>0){
                    bBanner.setData(getList());
                }
                hasSuccessGetDes=true;
            }

            @Override
            public void onFail(VolleyError error) {

            }
        },getActivity());
    }

    /**
     * Maps the entries to their picture paths in the same order, logging each path.
     */
    protected ArrayList<String> getList(){
        ArrayList<String> list=new ArrayList<>();
        for (DesData data:lisData) {
            list.add(data.getPicPath());
            log("准备的地址:"+data.getPicPath());
        }
        return list;
    }

    @OnClick({R.id.homegragment_img_freeline,R.id.homefragment_img_specialline,R.id.homegragment_img_groupline, R.id.homegragment_img_travelline})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.homegragment_img_freeline:
                // Free line booking needs valid account data; without it the login screen opens
                // instead.
                if(GlobalData.getInstance().isAccountDataInvalid())
                    Forword(LoginRegisterActivity.class);
                else
                    Forword(FreeWriteOrderActivity.class);
                break;
            case R.id.homefragment_img_specialline:
                startActivityForResult(new Intent(getActivity(), StartPointCityActivity.class), REQUEST_START_CITY);
                break;
            case R.id.homegragment_img_groupline:
                // The group and travel lines only show a notice toast.
                toastShort(R.string.str_toast_frendly);
                break;
            case R.id.homegragment_img_travelline:
                toastShort(R.string.str_toast_frendly);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks stop here, so after a cancelled end city pick the stored start city is
        // never used.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_START_CITY) {
            // Missing extras fall back to 0 for the id, and the name may be null.
            startId = data.getIntExtra("startId", 0);
            startName = data.getStringExtra("startName");
            Intent intent = new Intent(getActivity(), EndPointCityActivity.class);
            intent.putExtra("startId", startId);
            intent.putExtra("startName", startName);
            startActivityForResult(intent, REQUEST_END_CITY);
        } else if (requestCode == REQUEST_END_CITY) {
            // Both cities meet here: the start pair comes from the fields set in the first step,
            // the end pair from this result.
            SpecialReservationActivity.startSpecialLineReservationActivity(getActivity(), startId, startName,
                    data.getIntExtra("endId", 0), data.getStringExtra("endName"));
        }
    }
}
