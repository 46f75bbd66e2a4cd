/*
 * Shows a splash screen while it decides from stored credentials how to enter the app, then opens
 * the main screen once at least MIN_LOAD_DELAY has passed. A background task reads the stored user
 * name and password and classifies the state as not logged in, expired, or valid; valid cached
 * login info is loaded into GlobalData. On the main thread, the expired state triggers a network
 * login with the stored credentials, while the other states go straight on. startTime and loadTime
 * are shared by the task and the login callbacks, and they size the remaining wait scheduled
 * through the handler.
 */
package com.draradex.elt.passenger.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.guide.GuideActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    private static final int START_LOGIN_ACTIVITY = 1;
    private static final int START_MAIN_ACTIVITY = 2;
    private static final int START_GUIDE_ACTIVITY = 3;
    private static final long MIN_LOAD_DELAY = 2000; // the minimum time delay when load app.
    /**
     * startTime is set when the background check begins; loadTime holds the milliseconds spent so
     * far and is compared with MIN_LOAD_DELAY.
     */
    private long startTime,loadTime = 0;
    /**
     * Created during construction on the main thread, so delayed messages run there. Returning
     * false also passes each message on to the Handler's own handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case START_LOGIN_ACTIVITY:
                    forwordLoginActivity();
                    break;
                case START_MAIN_ACTIVITY:
                    forwordMainActivity();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Crosses from the background task to onPostExecute as its ordinal, and is compared back there
     * through ordinal().
     */
    protected enum LoginStatus{
        UnLogin,
        illegalLoginInfo,
    	legalLoginFo //存储的loginfo是合法有效的
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        check();
    }

    private void check() {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                startTime = System.currentTimeMillis();
                int result;
                String userName = SharedPref.getString(SharedPref.PREFS_KEY_DEF_USER_NAME, SplashActivity.this);
                String pwd = SharedPref.getPrefPwd(SplashActivity.this);
                log("SharedPref=> userName: " + userName);
                if (validatePreAutoLogin(userName, pwd)) {
                    // Null or empty means the stored info is missing, from an earlier day, or has an
                    // unreadable time. That case leads to a silent login with the stored
                    // credentials.
                    String logininfo = getLoginInfoFromSharedPref();
                    if (!TextUtils.isEmpty(logininfo)) {
                        log("合法 SharedPreferences loginInfo: " + logininfo);
                        // Only cached login info dated today or later is restored into GlobalData;
                        // this path makes no network call.
                        GlobalData.getInstance().resetUserDataBySharedPref(logininfo);
                        result = LoginStatus.legalLoginFo.ordinal();
                    } else {
                        log("账户登陆过期");
                        result = LoginStatus.illegalLoginInfo.ordinal();
                    }
                } else {
                    log("登陆信息无效");
                    result = LoginStatus.UnLogin.ordinal();
                }
                // Adds the time spent on the local check. For example, 300 ms here leaves a 1700
                // ms wait in startMainActivity.
                loadTime += System.currentTimeMillis() - startTime;
                return result;
            }
            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // Expired or unreadable cached login info triggers a silent login. The other two
                // states both go straight to the main screen, so a missing user name or password
                // does not lead to a login screen here.
                if(result==LoginStatus.illegalLoginInfo.ordinal()){
                    log("onPostExecute()  OverTimeLoginInfo");
                    login();
                }else if(result==LoginStatus.UnLogin.ordinal()){
                	log("onPostExecute()  UnLogin");
                    startMainActivity();
                }else if(result==LoginStatus.legalLoginFo.ordinal()) {
                	log("onPostExecute()  Right");
                    startMainActivity();
                }
            }
        }.execute(null, null, null);
    }

    /**
     * Sends the stored mobile number and password to the customer login URL. Both callbacks end in
     * startMainActivity, so the splash leaves for the main screen whatever the outcome.
     */
    protected void login() {
        String userName = SharedPref.getString(SharedPref.PREFS_KEY_DEF_USER_NAME, this);
        final String pwd = SharedPref.getPrefPwd(this);
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("mobile", userName);
        parms.put("password", pwd);
        log("静默登陆,userName=" + userName);
        HttpUtils.excuteWithNothingNormal(RequestUrl.getUrlCustomerinfoLogin(), parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                log("静默登成功");
                SharedPref.saveUserInfo(SplashActivity.this, data, userName, pwd);
                // Overwrites loadTime with the total time since the check began, network time
                // included, so a slow login shortens or removes the remaining wait.
                loadTime = System.currentTimeMillis() - startTime;
                startMainActivity();
            }

            @Override
            public void onFail(VolleyError error) {
                log("静默登失败");
                if (error.getMessage() != null) {
                    log(error.getMessage());
                } else {
                    log(getString(R.string.str_volley_unknownerror));
                }
                loadTime = System.currentTimeMillis() - startTime;
                // A failed login discards the stored login info and the in-memory user data, so
                // the main screen opens signed out.
                SharedPref.clearLoginInfo(SplashActivity.this);
                GlobalData.getInstance().clearData();
                startMainActivity();
            }
        }, SplashActivity.this);
    }

    /**
     * Returns the stored login info only if its saved login day is not before today; a value saved
     * on an earlier day returns null. A saved time that fails to parse also yields null.
     */
    private String getLoginInfoFromSharedPref() {
        String loginInfo = SharedPref.getLoginInfo(this);
        if (!TextUtils.isEmpty(loginInfo)) {
            String lastLoginTime = SharedPref.getLoginTime(this);
            try {
                Date currentDate = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.CHINA);
                String current = format.format(currentDate);
                // Formatting today with the yyMMdd pattern and parsing it back drops the time of
                // day, so before() compares whole days.
                currentDate = format.parse(current);
                Date saveDate = format.parse(lastLoginTime);
                if (saveDate.before(currentDate)) {
                    Utils.logh(TAG, "saveDate.before(currentDate) 没有clearLoginInfo()");
                    loginInfo = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                loginInfo = null;
            }
        }
        return loginInfo;
    }

    private void startMainActivity() {
        Utils.logh(TAG, "startMainActivity loadTime: " + loadTime);
        // Waits only for the remainder: with a loadTime of 500 the main screen opens after 1500
        // ms, and at 2000 or more it opens at once.
        if (MIN_LOAD_DELAY > loadTime) {
            handler.sendEmptyMessageDelayed(START_MAIN_ACTIVITY, MIN_LOAD_DELAY - loadTime);
        } else {
            forwordMainActivity();
        }
    }
    
    private void forwordMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack. The transition override that follows
        // replaces the default animation with a fade.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    private void startLoginActivity() {
        Utils.logh(TAG, "startLoginActivity loadTime: " + loadTime);
        if (MIN_LOAD_DELAY > loadTime) {
            handler.sendEmptyMessageDelayed(START_LOGIN_ACTIVITY, MIN_LOAD_DELAY - loadTime);
        } else {
            forwordLoginActivity();
        }
    }
    
    private void forwordLoginActivity(){
    	// setClass replaces the target set in the constructor, so this opens
    	// LoginRegisterActivity.
    	Intent it = new Intent(this,SplashActivity.class);
        it.setClass(this, LoginRegisterActivity.class);
        startActivity(it);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    private void startGuideActivity() {
        Utils.logh(TAG, "startGuideActivity loadTime: " + loadTime);
        if (MIN_LOAD_DELAY > loadTime) {
            handler.sendEmptyMessageDelayed(START_GUIDE_ACTIVITY, MIN_LOAD_DELAY - loadTime);
        } else {
            doStartGuideActivity();
        }
    }
        
    private void doStartGuideActivity() {
        Forword(GuideActivity.class);
        finish();
    }
    
    /**
     * True only when both values are non-null and non-empty; it decides whether cached login info
     * is consulted at all.
     */
    private boolean validatePreAutoLogin(String userName,String pwd){
    	Utils.logh(TAG, "; userName: " + userName);
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd);
    }
}
