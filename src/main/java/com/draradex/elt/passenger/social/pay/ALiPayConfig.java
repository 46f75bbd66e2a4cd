/*
 * Alipay channel of PayStrategy. startPay asks the server for a signed order string for the order
 * number. onPrepay runs the blocking SDK payment off the main thread, then posts the parsed status
 * back to the UI thread. The status is pulled out of the SDK's result text with a regular
 * expression.
 */
package com.draradex.elt.passenger.social.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.PayInfoData;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付：服务端生成签好的 orderInfo(alipay/unifiedorder)，在后台线程交给 PayTask，
 * 按 resultStatus 回调：9000 成功，6001 取消，其余失败
 */
public class ALiPayConfig extends PayStrategy {

    /**
     * Matches text such as resultStatus={9000} and captures only the digits, here 9000.
     */
    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{(\\d+)\\}");

    public ALiPayConfig(Activity activity, PayCallBack callBack) {
        super(activity, callBack);
    }

    public void startPay(PayInfoData data) {
        requestPrepay(RequestUrl.getUrlPayAliPayUnifiedorder(), data.getOrderNumber());
    }

    @Override
    protected void onPrepay(String data) {
        final String orderInfo;
        // A missing or malformed orderInfo fails the payment at once, without starting the SDK.
        try {
            orderInfo = new JSONObject(data).getString("orderInfo");
        } catch (JSONException e) {
            e.printStackTrace();
            payFail();
            return;
        }
        // PayTask.pay blocks until the user finishes, so it runs on its own thread rather than the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its own loading indicator.
                String result = new PayTask(activity).pay(orderInfo, true);
                Matcher m = RESULT_STATUS.matcher(result == null ? "" : result);
                // No match, or a null result, gives a null status, which handResult treats as
                // failure.
                final String status = m.find() ? m.group(1) : null;
                // Toasts and callbacks touch the UI, so the outcome is posted back to the main
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handResult(status);
                    }
                });
            }
        }).start();
    }

    private void handResult(String status) {
        // TextUtils.equals accepts a null status, which then falls through to the failure branch.
        if (TextUtils.equals(status, "9000")) {
            paySuccess();
        } else if (TextUtils.equals(status, "6001")) {
            Utils.toastShort(activity, R.string.str_pay_err_user_cancel);
            payCancel();
        } else {
            Utils.toastShort(activity, R.string.str_pay_err_comm);
            payFail();
        }
    }
}
