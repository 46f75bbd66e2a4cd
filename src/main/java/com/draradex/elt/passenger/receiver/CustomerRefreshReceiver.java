/*
 * Base broadcast receiver that logs each delivery and passes the Intent straight to the subclass's
 * performAction. Subclasses also supply getIntentFilter, which the code registering them uses to
 * decide which actions they receive.
 */
package com.draradex.elt.passenger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draradex.elt.passenger.utils.Utils;

public abstract class CustomerRefreshReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.logh("CustomerRefreshReceiver", "xxxxxxxxxxxxxxxxxxxxxxxxxxxx onReceive");
        performAction(intent);
    }

    public abstract IntentFilter getIntentFilter();

    protected abstract void performAction(Intent intent);
}
