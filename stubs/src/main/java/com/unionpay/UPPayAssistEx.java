// Stand-in for the UnionPay SDK (not served by any registry): startPay answers unpaid ("cancel") unless a test sets testAnswer; the answer reaches the calling Activity's onActivityResult as the real pay screen's result would.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;

    /** The request code the real SDK starts its pay screen with. */
    public static final int REQUEST_CODE = 10;

    /**
     * Tests only: the "pay_result" every startPay answers with. The app never sets it, so
     * UnionPay answers "cancel" (unpaid); a test may set "success" (or "fail").
     */
    public static String testAnswer = "cancel";

    /**
     * There is no pay screen to start, so when context is an Activity a call is posted on the
     * main looper that invokes its onActivityResult(REQUEST_CODE, RESULT_OK, data) with
     * data.getExtras().getString("pay_result") == testAnswer. Any other context gets no answer.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            final Intent data = new Intent().putExtra("pay_result", testAnswer);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        m.setAccessible(true);
                        m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
        return PLUGIN_VALID;
    }
}
