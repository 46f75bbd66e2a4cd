// Stand-in for the WeChat SDK (not served by any registry): creates the IWXAPI stand-in, whose pay requests answer unpaid (user cancelled) unless a test sets testAnswer.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /**
     * Tests only: the errCode every pay request is answered with. The app never sets it, so
     * WeChat pay answers "user cancelled" (unpaid); a test may set BaseResp.ErrCode.ERR_OK (0).
     */
    public static int testAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }
}
