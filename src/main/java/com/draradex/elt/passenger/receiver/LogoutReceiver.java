/*
 * Base receiver for a logout action that is sent as an ordered broadcast. Ordered delivery runs
 * matching receivers one at a time, highest priority first, using the value each subclass returns
 * from getPriority. sendLogoutBroadcast emits the action with no required permission,
 * getIntentFilter builds the matching filter, and onReceive logs before calling performLogout.
 */
package com.draradex.elt.passenger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draradex.elt.passenger.utils.Utils;

public abstract class LogoutReceiver extends BroadcastReceiver {

    private final static String LOG_TAG = "LogoutReceiver";

    public static void sendLogoutBroadcast(Context context) {
        Intent intent = new Intent(ACTION_LOGOUT);
        context.sendOrderedBroadcast(intent, null);
    }

    private static final String ACTION_LOGOUT = "com.draradex.elt.driver.action.LOGOUT";

    public IntentFilter getIntentFilter() {
        IntentFilter iltFilter = new IntentFilter();
        iltFilter.addAction(ACTION_LOGOUT);
        iltFilter.setPriority(getPriority());

        return iltFilter;
    }

    protected abstract int getPriority();

    /**
     * Suggested bounds for getPriority; the filter gives higher values earlier delivery.
     */
    protected static final int PRIOTITY_MAX = 100;
    protected static final int PRIOTITY_MIN = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.logh(LOG_TAG, getClass().getEnclosingClass().getSimpleName() + " received logout action.");

        performLogout();
    }

    protected abstract void performLogout();
}
