/*
 * Receiver base that builds a filter for a single number-refresh action. It extends
 * BroadcastReceiver directly, so subclasses implement onReceive themselves.
 */
package com.draradex.elt.passenger.receiver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class RefreshNumReciever extends BroadcastReceiver {

    public IntentFilter getIntenFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("eltp.action.receiver.HP_NUM_REFRESH_RECEIVER");

        return filter;
    }
}
