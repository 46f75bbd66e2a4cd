// Stand-in for the Umeng push SDK (not served by any registry): an IntentService that hands a push (its JSON body in the extra "body") to onMessage.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengBaseIntentService extends IntentService {

    /** The intent extra holding the push message as JSON (UMessage's format). */
    public static final String MESSAGE_BODY = "body";

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getStringExtra(MESSAGE_BODY) != null) {
            onMessage(this, intent);
        }
    }

    protected void onMessage(Context context, Intent intent) {
    }
}
