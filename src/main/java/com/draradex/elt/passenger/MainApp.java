/*
 * Application subclass that runs once per process before any activity. It registers an activity
 * lifecycle tracker on API 14 and above and publishes itself through a static field for
 * getInstance. init then sets up a SharedPref keyed by the package name, the Baidu map SDK, and
 * Umeng push with a custom intent service, and logs the device token.
 */
package com.draradex.elt.passenger;

import android.app.Application;
import android.os.Build;

import com.baidu.mapapi.SDKInitializer;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.draradex.elt.passenger.social.umeng.CustomPushIntentService;
import com.draradex.elt.passenger.utils.AppStatusTracker;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;

public class MainApp extends Application {

	private static MainApp mainApp;

	private PushAgent mPushAgent;

	@Override
	public void onCreate() {
		super.onCreate();
		// 通过Activity生命周期回调追踪应用的活跃状态
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			this.registerActivityLifecycleCallbacks(AppStatusTracker.getInstance().getActivityLifecycleCallbacks());
		}
		// Assigned before init so that code reached from init can already call getInstance; before
		// onCreate runs, getInstance returns null.
		mainApp = this;
		init();
	}
	private void init() {
		Utils.LOG_H = false;
		new SharedPref(MainApp.class.getPackage().getName());

		SDKInitializer.initialize(getApplicationContext());		//初始化百度地图
 
		mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		mPushAgent.setDebugMode(true);			//调试模式

		mPushAgent.setPushIntentServiceClass(CustomPushIntentService.class);
		//获取device_token
		String device_token = UmengRegistrar.getRegistrationId(this);
		Utils.logh("MainApp", "device_token:" + device_token);
	}
	public static MainApp getInstance() {
		return mainApp;
	}
}
