/*
 * Subclass of CustomerRefreshReceiver for the special-line data request action. Its static sender,
 * also named sendRefreshOrderListBroadcast, emits this class's own action rather than the
 * order-list one, with no extras.
 */
package com.draradex.elt.passenger.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class RequestSpecialLineDataReceiver extends CustomerRefreshReceiver {
    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter iltFilter = new IntentFilter();
        iltFilter.addAction("elt.action.receiver.ELT_REQUSET_SPECIAL_LINE_ACTION");
        return iltFilter;
    }

    public static void sendRefreshOrderListBroadcast(Context context) {
        Intent intent = new Intent("elt.action.receiver.ELT_REQUSET_SPECIAL_LINE_ACTION");
        context.sendBroadcast(intent);
    }
}
