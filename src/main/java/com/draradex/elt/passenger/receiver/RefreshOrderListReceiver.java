/*
 * Subclass of CustomerRefreshReceiver for the order-list refresh action. The static sender and
 * getIntentFilter use the same action string, so a registered subclass's performAction runs for
 * each sendRefreshOrderListBroadcast call, with no extras.
 */
package com.draradex.elt.passenger.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class RefreshOrderListReceiver extends CustomerRefreshReceiver {

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter iltFilter = new IntentFilter();
        iltFilter.addAction("elt.action.receiver.ELT_REFRESH_ORDER_LIST_ACTION");
        return iltFilter;
    }

    public static void sendRefreshOrderListBroadcast(Context context) {
        Intent intent = new Intent("elt.action.receiver.ELT_REFRESH_ORDER_LIST_ACTION");
        context.sendBroadcast(intent);
    }
}
