/*
 * Lazily created singleton holding the current user's UserInfoBean. getUserInfo refills the bean
 * from the login JSON stored in SharedPref whenever the held bean is null or has id 0. clearData
 * drops the singleton, so the next getInstance builds a new one with an empty bean.
 */
package com.draradex.elt.passenger.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.draradex.elt.passenger.MainApp;
import com.draradex.elt.passenger.http.bean.UserInfoBean;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;

/**
 * 存放全局变量的类，如账户信息
 */
public class GlobalData {
	
	private final static String TAG = "GlobalData";
	private static GlobalData instance = null;
	private UserInfoBean userData = new UserInfoBean();
	
	private GlobalData() {
	}

	public static GlobalData getInstance() {
		if (instance == null) {
			synchronized (GlobalData.class) {
				if (instance == null) {
					instance = new GlobalData();
				}
			}
		}
		return instance;
	}
	 
	/**
	 * Checked twice, the second time under the class lock, so concurrent callers parse the stored
	 * JSON only once; if nothing is stored, the invalid bean is returned as it is.
	 */
	public UserInfoBean getUserInfo() {
		// 防止全局变量与SharedPref中userData不一致
		if (isAccountDataInvalid()) {
			synchronized (GlobalData.class) {
				if (isAccountDataInvalid()) {
					resetUserDataBySharedPref(SharedPref.getLoginInfo(MainApp.getInstance()));
				}
			}
		}
		return userData;
	}

	public void setUserInfo(UserInfoBean userData) {
		this.userData = userData;
	}
	
	public int getPageSize(){
		return 15;
	}

	public boolean isAccountDataInvalid() {
		if (userData == null || userData.getId() == 0) {
			Utils.logw(TAG, "getUserData invalid, reset GlobalData ");
			instance = getInstance();
			return true;
		}
		return false;
	}

	// reset user data from the login info stored in SharedPref
	public void resetUserDataBySharedPref(String userData) {
		// A null or empty stored string leaves the current bean untouched.
		if (!TextUtils.isEmpty(userData)) {
			setUserInfo(JsonUtils.fromJson(userData,
					new TypeToken<UserInfoBean>() {
					}.getType()));
		}
	}

	public void clearData() {
		if (instance != null) {
			instance = null;
		}
	}
}
