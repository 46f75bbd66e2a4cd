/*
 * Payment-success page. On create it broadcasts that the order changed. It offers an order-detail
 * button, hidden when the type or number is missing, and a home button. Back behaves like the home
 * button.
 */
package com.draradex.elt.passenger.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.receiver.OrderChangedReceiver;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderDetailActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialOrderDetailActivity;

/**
 * 支付成功：可查看订单详情（专线/包车）或回到首页
 */
public class FinishPayActivity extends BaseActivity {

    private static final String EXTRA_ORDER_TYPE = "order_type";
    private static final String EXTRA_ORDER_NUMBER = "orderNumber";

    private OrderTypeEnum mOrderType;
    private String mOrderNumber;

    public static void startFinishPayActivity(Activity activity, OrderTypeEnum orderType, String orderNumber) {
        Intent intent = new Intent(activity, FinishPayActivity.class);
        // OrderTypeEnum is stored as a Serializable extra, which enums always are, and is read
        // back with getSerializableExtra.
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_pay);
        mOrderType = (OrderTypeEnum) getIntent().getSerializableExtra(EXTRA_ORDER_TYPE);
        mOrderNumber = getIntent().getStringExtra(EXTRA_ORDER_NUMBER);
        // 订单状态已改变，刷新订单列表
        OrderChangedReceiver.sendNumChangedBroadcast(this);

        View detailBtn = findViewById(R.id.finish_pay_btn_detail);
        // Hiding the button means toOrderDetail is reached only when both values are non-null.
        if (mOrderType == null || mOrderNumber == null) {
            detailBtn.setVisibility(View.GONE);
        }
        detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderDetail();
            }
        });
        findViewById(R.id.finish_pay_btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Forword(MainActivity.class);
            }
        });
    }

    private void toOrderDetail() {
        // Free-line orders go to the charter detail page; every other type goes to the
        // special-line detail page.
        if (mOrderType.isFreeLine()) {
            FreeOrderDetailActivity.startFreedomCharterOrderDetailActivity(this, mOrderNumber);
        } else {
            SpecialOrderDetailActivity.startOrderDetailActivity(this, mOrderNumber);
        }
        // The page is closed so that back from the detail page does not return to it.
        finishWithAnim();
    }

    @Override
    protected boolean preBackExitPage() {
        // Returning true after finish and opening the main screen reports the back press as
        // handled, so back leads to the main screen.
        finish();
        Forword(MainActivity.class);
        return true;
    }
}
