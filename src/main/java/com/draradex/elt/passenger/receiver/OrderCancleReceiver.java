/*
 * Subclass of CustomerRefreshReceiver whose filter matches a single order-cancel action.
 * sendNumChangedBroadcast sends that action as a normal, unordered broadcast with no extras, and
 * matching receivers handle it in performAction.
 */
package com.draradex.elt.passenger.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class OrderCancleReceiver extends CustomerRefreshReceiver {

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
