/*
 * Tells the user that the charter is longer than the allowed number of days. If a service number
 * is stored, it is shown, and tapping it starts a call.
 */
package com.draradex.elt.passenger.ui.order.freedom.orderticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.SharedPref;

/**
 * 包车天数超出可选范围：提示长期包车需电话预约，有客服电话时显示并可拨打
 */
public class FreeOrderTimeOutRemindAtivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_order_timeout_remind);
        // The number is final so the click listener can capture it.
        final String serviceTel = SharedPref.getServiceTel(this);
        TextView phoneText = (TextView) findViewById(R.id.free_timeout_tv_phone);
        // A null or empty number hides the phone line, so there is nothing to tap.
        if (TextUtils.isEmpty(serviceTel)) {
            phoneText.setVisibility(View.GONE);
        } else {
            phoneText.setText(getString(R.string.str_free_timeout_service_phone, serviceTel));
            phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(serviceTel);
                }
            });
        }
    }
}
