/*
 * Counts activities that are between onStart and onStop through lifecycle callbacks that the
 * caller must register with the Application. A count above zero means the app is in the
 * foreground. The singleton is created lazily under a lock, and only the callbacks change the
 * counter.
 */
package com.draradex.elt.passenger.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 通过Activity生命周期回调追踪应用是否在前台：已启动(onStart)未停止(onStop)的Activity数大于0即为前台
 */
public class AppStatusTracker {

    private static AppStatusTracker instance;

    /**
     * Number of started but not yet stopped activities. It is clamped at zero, so a stop without a
     * matching start, e.g. when the callbacks are registered after an activity has already
     * started, can't drive it negative.
     */
    private int startedCount = 0;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private AppStatusTracker() {
    }

    public static synchronized AppStatusTracker getInstance() {
        if (instance == null) {
            instance = new AppStatusTracker();
        }
        return instance;
    }

    /**
     * Must be passed to Application.registerActivityLifecycleCallbacks; until then the count stays
     * 0 and isAppRunForground always returns false.
     */
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return callbacks;
    }

    public boolean isAppRunForground() {
        return startedCount > 0;
    }
}
