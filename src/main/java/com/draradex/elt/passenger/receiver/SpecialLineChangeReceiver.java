/*
 * Subclass of CustomerRefreshReceiver that carries a chosen line's start and end, each as an id
 * plus a name. sendLineChangedBroadcast puts the four values into extras under the constant keys
 * and sends the action that getIntentFilter matches. Subclasses must read the extras in
 * performAction with these same keys.
 */
package com.draradex.elt.passenger.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class SpecialLineChangeReceiver extends CustomerRefreshReceiver {

    public static final String INTENT_KEY_SPECIAL_LINE_CHANGE_STARTID  = "startId";
    public static final String INTENT_KEY_SPECIAL_LINE_CHANGE_STARTNAME = "startName";
    public static final String INTENT_KEY_SPECIAL_LINE_CHANGE_ENDID = "endId";
    public static final String INTENT_KEY_SPECIAL_LINE_CHANGE_ENDNAME = "endName";


    public static void sendLineChangedBroadcast(Context context, int startId, String startName, int endId, String endName) {
        Intent intent = new Intent("elt.action.receiver.ELT_SPECIAL_LINE_CHANGE_ACTION");
        // Ids are stored as int extras, so readers need getIntExtra with a default value; the name
        // extras are null if null was passed in.
        intent.putExtra(INTENT_KEY_SPECIAL_LINE_CHANGE_STARTID, startId);
        intent.putExtra(INTENT_KEY_SPECIAL_LINE_CHANGE_STARTNAME, startName);
        intent.putExtra(INTENT_KEY_SPECIAL_LINE_CHANGE_ENDID, endId);
        intent.putExtra(INTENT_KEY_SPECIAL_LINE_CHANGE_ENDNAME, endName);

        context.sendBroadcast(intent);
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("elt.action.receiver.ELT_SPECIAL_LINE_CHANGE_ACTION");

        return filter;
    }
}
