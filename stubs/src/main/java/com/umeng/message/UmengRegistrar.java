// Stand-in for the Umeng push SDK (not served by any registry): there is no push server, so the device never gets a token.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return "";
    }
}
