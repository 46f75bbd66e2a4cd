/*
 * Shows one charter car product as a banner page: its image, vehicle type text and description.
 * The product travels in the fragment arguments under the key "data" and is read again in onStart,
 * which sets the image width, loads the image and shows or hides each text depending on whether it
 * is empty.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.gl.lib.utils.ScreenUtils;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.freedomcharter.FreedomCharterProductData;
import com.draradex.elt.passenger.http.image.ImageCacheManger;
import com.draradex.elt.passenger.ui.base.BaseFragment;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.C;

public class FreeWriteOrderCarInfoExampleFragment extends BaseFragment {

    @Bind(R.id.write_order_car_info_vehicle)
    TextView tvVehicleText;

    @Bind(R.id.write_order_car_info_license)
    TextView tvVehicleLicense;

    @Bind(R.id.write_order_car_info_img)
    ImageView carImg;
    /**
     * This field is filled from the arguments in onStart, not in the constructor, so it is null
     * until the first onStart.
     */
    private FreedomCharterProductData data;

    /**
     * 系统重建页面时用的空构造函数，车源从 arguments 中取回
     */
    public FreeWriteOrderCarInfoExampleFragment() {
    }

    /**
     * 构造函数
     */
    public FreeWriteOrderCarInfoExampleFragment(Context mContext, FreedomCharterProductData data) {
        // The product is serialized into the arguments, so the page's data lives in the saved
        // arguments and not in a field.
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        setArguments(args);
    }


    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_order_car_info_viewpager_example, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The data is read again on each start, so the values are current after the fragment has
        // been recreated from its arguments.
        data = (FreedomCharterProductData) getArguments().getSerializable("data");

        // The image width is set to a fraction of the screen width given by C.FREE_CARS_WIDTH. For
        // example, with a fraction of 0.8 on a 1080-pixel-wide screen the width is 864 pixels.
        carImg.getLayoutParams().width = (int) (ScreenUtils.getInstance().getScreenWidth(getActivity()) * C.FREE_CARS_WIDTH);
        ImageCacheManger.loadImage(data.getVehicleImage(), carImg);

        // An empty or null type text hides the view. The view is made visible again explicitly
        // because a later start may show a product that does have text.
        if (!TextUtils.isEmpty(data.getVehicleTypeText())) {
            Utils.setVisible(tvVehicleText);
            tvVehicleText.setText(data.getVehicleTypeText());
        } else {
            log("FreeWriteOrderCarInfoExampleFragment null vehicleText");
            Utils.setGone(tvVehicleText);
        }

        // The description controls the second text view in the same way: an empty or null
        // description hides it, and any other value makes it visible and shows the text.
        if (!TextUtils.isEmpty(data.getDesc())) {
            Utils.setVisible(tvVehicleLicense);
            tvVehicleLicense.setText(data.getDesc());
        } else {
            log("FreeWriteOrderCarInfoExampleFragment null vehicleText");
            Utils.setGone(tvVehicleLicense);
        }
    }
}
