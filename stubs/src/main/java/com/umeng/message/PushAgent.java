// Stand-in for the Umeng push SDK (not served by any registry): no push server; settings and aliases are accepted and not kept.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setPushIntentServiceClass(Class<? extends UmengBaseIntentService> serviceClass) {
    }

    /** Always succeeds. */
    public boolean addAlias(String alias, String aliasType) {
        return true;
    }

    public boolean removeAlias(String alias, String aliasType) {
        return true;
    }
}
