/*
 * Subclass of CustomerRefreshReceiver that filters on, and sends, the same order-cancel action
 * string as OrderCancleReceiver. As a result, each of the two receiver types gets broadcasts from
 * either sender, which are unordered and carry no extras.
 */
package com.draradex.elt.passenger.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class OrderChangedReceiver extends CustomerRefreshReceiver {

    public static void sendNumChangedBroadcast(Context content) {
        Intent intent = new Intent("elt.action.receiver.ELT_ORDER_CANCLE_ACTION");
        content.sendBroadcast(intent);
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("elt.action.receiver.ELT_ORDER_CANCLE_ACTION");

        return filter;
    }
}
