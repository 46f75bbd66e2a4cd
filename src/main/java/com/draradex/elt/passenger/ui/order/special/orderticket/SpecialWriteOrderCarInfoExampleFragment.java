package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.ui.base.BaseFragment;

/**
 * Description : 包车订单示例车辆信息fragment
 */

public class SpecialWriteOrderCarInfoExampleFragment extends BaseFragment {

    @Bind(R.id.write_order_car_info_img)
    ImageView carImg;
    @Bind(R.id.write_order_car_info_vehicle)
    TextView vehicleText;
    private String url;     //车辆图片url
    private String vehicle; //车型信息

    public SpecialWriteOrderCarInfoExampleFragment() {
    }

    /**
     * Hands the image url and vehicle text to onActivityCreated in the arguments, which a
     * recreated fragment gets back. The context argument is not stored.
     */
    public SpecialWriteOrderCarInfoExampleFragment(Context context, String url, String vehicle){
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("vehicle", vehicle);
        setArguments(args);
    }

    /**
     * 创建View
     * @param inflater 布局填充器
     * @param container 容器
     * @param savedInstanceState 保存的状态
     * @return View
     */
    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller attaches the returned view.
        return inflater.inflate(R.layout.fragment_write_order_car_info_viewpager_example, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        url = getArguments().getString("url");
        vehicle = getArguments().getString("vehicle");

        // The launcher icon is used both while the image loads and when loading fails.
        ImageCacheManger.loadImage(url, carImg, R.drawable.ic_launcher, R.drawable.ic_launcher);

        // A null vehicle leaves the text empty.
        vehicleText.setText(vehicle);
    }
}
