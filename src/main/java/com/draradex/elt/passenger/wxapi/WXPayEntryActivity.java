/*
 * Screen that takes WeChat payment results. Each intent it gets, at creation or later, goes to
 * WeiChatConfig with this activity as the handler, so responses arrive in onResp. A successful
 * payment is broadcast inside the app. A failure shows a toast for its error code, and the screen
 * then closes.
 */
package com.draradex.elt.passenger.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.social.pay.WeiChatConfig;
import com.draradex.elt.passenger.ui.base.BaseActivity;

/**
 * 微信支付回调activity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private WeiChatConfig weiChatConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // onNewIntent uses this field too, so it must be set here before any later intent arrives.
        weiChatConfig = new WeiChatConfig(this);
        weiChatConfig.HandIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent as well as passing it on.
        setIntent(intent);
        weiChatConfig.HandIntent(intent, this);
    }


    @Override

    public void onReq(BaseReq baseReq) {
    }

    @Override

    public void onResp(BaseResp resp) {
        log("onPayFinish, errCode = " + resp.errCode);

        // 5: pay-by-WeChat command
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://0
                    Intent successIntent = new Intent("com.draradex.elt.passenger.pay.success");
                    // Limiting the broadcast to this package means only this app's receivers get
                    // the success signal.
                    successIntent.setPackage(getPackageName());
                    sendBroadcast(successIntent);
                    log("支付成功put extra");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://-2
                    toastShort(R.string.str_pay_err_user_cancel);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://-4
                    toastShort(R.string.str_pay_err_auth_denied);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT://-5
                    toastShort(R.string.str_pay_err_unsupport);
                    break;
                case BaseResp.ErrCode.ERR_COMM://-1
                    toastShort(R.string.str_pay_err_comm);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED://-3
                    toastShort(R.string.str_pay_err_sent_failed);
                    break;
            }
            // Runs for every pay response, including error codes not in the switch, so the screen
            // always closes after a payment result.
            finishWithAnim();
        }
    }
}
