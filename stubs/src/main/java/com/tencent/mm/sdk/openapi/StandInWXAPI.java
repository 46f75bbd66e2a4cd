// Stand-in for the WeChat SDK (not served by any registry): answers a PayReq the way WeChat does, by starting the app's <package>.wxapi.WXPayEntryActivity with a PayResp in its extras (errCode WXAPIFactory.testAnswer, i.e. user cancelled); handleIntent reads it back into onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.Build;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

class StandInWXAPI implements IWXAPI {

    private final Context context;

    StandInWXAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean registerApp(String appId) {
        // Always true here; nothing is registered with WeChat as the SDK does.
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        // Fixed in this stub, unlike the SDK, where it reports the API level of the installed
        // WeChat app.
        return Build.PAY_SUPPORTED_SDK_INT;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || !req.checkArgs()) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = WXAPIFactory.testAnswer;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String pkg = context.getPackageName();
        final Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getExtras() == null
                || intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        handler.onResp(new PayResp(intent.getExtras()));
        return true;
    }
}
