// Stand-in for the Umeng push SDK (not served by any registry): no push server; keeps settings and aliases in memory.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();
    private boolean enabled;
    private boolean debugMode;
    private Class<? extends UmengBaseIntentService> intentServiceClass;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
        enabled = true;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setPushIntentServiceClass(Class<? extends UmengBaseIntentService> serviceClass) {
        intentServiceClass = serviceClass;
    }

    /** Keeps one alias per type; always succeeds. */
    public synchronized boolean addAlias(String alias, String aliasType) {
        aliases.put(aliasType, alias);
        return true;
    }

    public synchronized boolean removeAlias(String alias, String aliasType) {
        if (alias != null && alias.equals(aliases.get(aliasType))) {
            aliases.remove(aliasType);
        }
        return true;
    }
}
