/*
 * UnionPay channel of PayStrategy. After requestPrepay returns the trade number tn, onPrepay
 * launches the UnionPay plugin with it and the server's mode. The plugin reports back through the
 * hosting activity's onActivityResult, which must pass its Intent to handResult. Results unrelated
 * to payment are ignored there, so every result can be forwarded.
 */
package com.draradex.elt.passenger.social.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银联支付：服务端生成交易流水号 tn(union/unifiedorder)，交给银联控件；
 * 结果经 onActivityResult 的 "pay_result"(success/fail/cancel) 由 handResult 转成回调
 */
public class UNPayConfig extends PayStrategy {

    /** 银联环境：00 正式 */
    private static final String MODE_RELEASE = "00";

    public UNPayConfig(Activity activity, PayCallBack callBack) {
        super(activity, callBack);
    }

    public void startPay(String orderNumber) {
        requestPrepay(RequestUrl.getUrlPayUnionUnifiedorder(), orderNumber);
    }

    @Override
    protected void onPrepay(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // Passes null for the two middle arguments. mode falls back to "00" when the response
            // has no mode key, while a missing tn throws and fails the payment.
            int ret = UPPayAssistEx.startPay(activity, null, null, json.getString("tn"), json.optString("mode", MODE_RELEASE));
            // Any return other than PLUGIN_VALID ends the payment here with the unsupported
            // message; no result will arrive later.
            if (ret != UPPayAssistEx.PLUGIN_VALID) {
                Utils.toastShort(activity, R.string.str_pay_union_unsupport);
                payFail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            payFail();
        }
    }

    /**
     * 每个 onActivityResult 都会传进来，只处理带 pay_result 的结果
     */
    public void handResult(Intent data) {
        // Results from other requests carry no pay_result and return here without any callback.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        String result = extras == null ? null : extras.getString("pay_result");
        if (result == null) {
            return;
        }
        // Comparison ignores case, so SUCCESS also succeeds. Any value other than success or
        // cancel, including fail, counts as failure.
        if ("success".equalsIgnoreCase(result)) {
            paySuccess();
        } else if ("cancel".equalsIgnoreCase(result)) {
            Utils.toastShort(activity, R.string.str_pay_err_user_cancel);
            payCancel();
        } else {
            Utils.toastShort(activity, R.string.str_pay_err_comm);
            payFail();
        }
    }
}
