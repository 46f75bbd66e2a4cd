/*
 * Base for payment channels. A subclass's startPay calls requestPrepay with its channel URL, and
 * the shared HTTP helper posts the order number and the current user code. A successful response
 * goes to the subclass's onPrepay, which starts the channel SDK. Subclasses report outcomes only
 * through paySuccess, payFail and payCancel, which forward to the optional PayCallBack.
 */
package com.draradex.elt.passenger.social.pay;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.VolleyClient;

import java.util.HashMap;

/**
 * 支付渠道的公共部分：向服务端取该渠道的预支付参数，支付结果通过 PayCallBack 回调
 */
public abstract class PayStrategy {

    public interface PayCallBack {
        void onPaySuccess();

        void onPayFail();

        /**
         * Called when the user backs out, as distinct from onPayFail.
         */
        void onPayCanCell();
    }

    protected Activity activity;
    /**
     * May be null (WeiChatConfig's one-argument constructor passes null), so every notifier below
     * checks it first.
     */
    protected PayCallBack callBack;

    public PayStrategy(Activity activity, PayCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * 预支付参数取到后由 onPrepay 交给支付SDK；请求失败时已提示错误并回调 onPayFail
     */
    protected void requestPrepay(String url, String orderNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        // Needs a logged-in user; if GlobalData holds no user info, this line throws
        // NullPointerException.
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        HttpUtils.excuteWithDialogNormal(activity, url, params, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                onPrepay(data);
            }

            @Override
            public void onFail(VolleyError error) {
                // A network or server failure ends the payment as failed, with no retry.
                payFail();
            }
        });
    }

    /**
     * @param data 服务端返回的预支付参数(JSON)
     */
    protected abstract void onPrepay(String data);

    protected void paySuccess() {
        if (callBack != null) callBack.onPaySuccess();
    }

    protected void payFail() {
        if (callBack != null) callBack.onPayFail();
    }

    protected void payCancel() {
        if (callBack != null) callBack.onPayCanCell();
    }
}
