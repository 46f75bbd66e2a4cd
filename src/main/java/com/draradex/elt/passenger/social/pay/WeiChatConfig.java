/*
 * WeChat Pay channel of PayStrategy. startPay checks that the installed WeChat supports payment,
 * then fetches signed prepay fields. onPrepay builds a PayReq, registers the returned AppID and
 * sends the request to WeChat. The result screen uses the one-argument constructor and HandIntent.
 * The paying screen registers getPayReceiver() so that the success broadcast becomes paySuccess.
 */
package com.draradex.elt.passenger.social.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.mm.sdk.constants.Build;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：服务端下预支付单(weixin/unifiedorder)，再交给微信；
 * 支付结果由 WXPayEntryActivity 收到，成功时发出 ACTION_PAY_SUCCESS 广播，由 getPayReceiver() 转成回调
 */
public class WeiChatConfig extends PayStrategy {

    public static final String ACTION_PAY_SUCCESS = "com.draradex.elt.passenger.pay.success";

    /**
     * 微信开放平台的 AppID，随服务端的预支付参数返回
     */
    private static String sAppId;

    private IWXAPI api;
    private PayReceiver payReceiver;

    public WeiChatConfig(Activity activity, PayCallBack callBack) {
        super(activity, callBack);
        // Reads sAppId as it is now. It is null before the first prepay response, so an api built
        // then has no AppID and regToWx does nothing.
        api = WXAPIFactory.createWXAPI(activity, sAppId);
    }

    /**
     * 只处理微信回调(WXPayEntryActivity)
     */
    public WeiChatConfig(Activity activity) {
        this(activity, null);
    }

    /**
     * 将应用注册到微信
     */
    public void regToWx() {
        if (!TextUtils.isEmpty(sAppId)) {
            api.registerApp(sAppId);
        }
    }

    public PayReceiver getPayReceiver() {
        // Created once and reused, so registering and unregistering use the same receiver object.
        if (payReceiver == null) {
            payReceiver = new PayReceiver();
        }
        return payReceiver;
    }

    public void startPay(String orderNumber) {
        // If the installed WeChat's API level is below the minimum for payment, this fails without
        // contacting the server.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            Utils.toastShort(activity, R.string.str_pay_wx_unsupport);
            payFail();
            return;
        }
        requestPrepay(RequestUrl.getUrlPayWeixinUnifiedorder(), orderNumber);
    }

    @Override
    protected void onPrepay(String data) {
        try {
            JSONObject json = new JSONObject(data);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            // package defaults to Sign=WXPay when the response omits it. Every other field is
            // required, and a missing one fails the payment.
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.sign = json.getString("sign");
            // Stored in the static field before sending, so a WeiChatConfig created later for the
            // result screen starts with this AppID.
            sAppId = req.appId;
            api.registerApp(sAppId);
            // false means the request never reached WeChat, so the payment fails now. true only
            // means WeChat received it.
            if (!api.sendReq(req)) {
                payFail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            payFail();
        }
    }

    /**
     * 把微信返回的结果交给 handler(onResp)
     */
    public void HandIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    /**
     * 接收 WXPayEntryActivity 发出的支付成功广播
     */
    public class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast delivered here counts as success. It relies on being registered with
            // getIntentFilter().
            paySuccess();
        }

        public IntentFilter getIntentFilter() {
            return new IntentFilter(ACTION_PAY_SUCCESS);
        }
    }
}
