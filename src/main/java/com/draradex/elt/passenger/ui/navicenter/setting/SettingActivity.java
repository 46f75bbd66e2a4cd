/*
 * Settings screen that keeps the sound and vibration switches in shared preferences, opens the
 * help, legal, guide and about pages, checks the server for a newer app version and logs the user
 * out. Logout runs as a broadcast: the logout button shows a wait dialog and sends it, and the
 * receiver registered in onCreate clears the user data and finishes the activity. onDestroy then
 * dismisses the dialog and unregisters the receiver. The update check compares the server's
 * version number with the installed version code and then downloads at once, offers a dialog, or
 * reports that the app is current.
 */
package com.draradex.elt.passenger.ui.navicenter.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.center.VersionCodeBean;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.receiver.LogoutReceiver;
import com.draradex.elt.passenger.social.umeng.RemoveAliasTask;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.ui.common.WaitDialog;
import com.draradex.elt.passenger.utils.DownloadApk;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.utils.eenum.UpdataType;
import com.draradex.elt.passenger.widget.DialogHelper;
import com.draradex.elt.passenger.utils.C;

import java.util.HashMap;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements DownloadApk.OnDownloadApkListener{
    @Bind(R.id.setting_check_switchsound)
    CheckBox checkSound;
    @Bind(R.id.setting_check_switchvibrate)
    CheckBox checkVibrate;
    @Bind(R.id.setting_tv_updata)TextView tvUpdata;

    /**
     * Runs when a logout broadcast arrives, including the one this screen sends itself. The push
     * alias is removed only when a user code exists; the user data, login info and saved password
     * are cleared before the screen closes.
     */
    private LogoutReceiver logoutReceiver=new LogoutReceiver() {
        @Override
        protected void performLogout() {
            if(GlobalData.getInstance().getUserInfo().getUserCode()!=null){
                new RemoveAliasTask(GlobalData.getInstance().getUserInfo().getUserCode(),SettingActivity.this).execute(null,null,null);
            } else {
                Utils.logw("UmengAlias","Umeng remove Alia failed for null UserCode");
            }
            // Clearing comes after the alias task is created because the task is given the user
            // code read just before.
            GlobalData.getInstance().clearData();
            SharedPref.clearLoginInfo(SettingActivity.this);
            SharedPref.clearPrefPwd(SettingActivity.this);
            finishWithAnim();
        }

        @Override
        protected int getPriority() {
            return 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Registered with the app's broadcast permission, so only senders holding it reach this
        // receiver; the null handler means delivery on the main thread.
        registerReceiver(logoutReceiver,logoutReceiver.getIntentFilter(), C.ELT_BROADCAST_PERMISSION, null);
        initMessageConfigInfo();
        versionName = Utils.getVersionName(this);
        if (TextUtils.isEmpty(versionName)){
            // An empty version name leaves the label blank rather than filling the version
            // template with nothing.
            tvUpdata.setText("");
        }else{
            tvUpdata.setText(getString(R.string.str_version_code,versionName));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the wait dialog that the logout button left showing, because performLogout
        // finishes the activity without closing it.
        WaitDialog.getInstance(this).dismissWaitDialog();
        unregisterReceiver(logoutReceiver);
    }

    @Override
    protected boolean preBackExitPage() {
        requestConfigChange();
        return super.preBackExitPage();
    }

    /**
     * Each switch writes two keys: a *_changed marker that the user has set it, and the chosen
     * state. initMessageConfigInfo reads both keys.
     */
    @OnCheckedChanged({R.id.setting_check_switchsound, R.id.setting_check_switchvibrate})
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.setting_check_switchsound:
                SharedPref.setBoolean("config_setting_sound_switch_changed", true,this);
                SharedPref.setBoolean("config_setting_sound_switch", isChecked,this);
                break;
            case R.id.setting_check_switchvibrate:
                SharedPref.setBoolean("config_setting_vibrate_switch_changed", true,this);
                SharedPref.setBoolean("config_setting_vibrate_switch", isChecked,this);
                break;
        }
    }

    @OnClick({R.id.setting_tv_offlinemap, R.id.setting_tv_commonproblem_help, R.id.setting_tv_law, R.id.setting_tv_aboutus, R.id.setting_ll_updata, R.id.setting_btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_tv_offlinemap:
            // The offline map entry and the user guide entry open the same user guide web page.
            case R.id.setting_tv_userguide:
                DealActivity.startDealActivity(this,getString(R.string.str_user_guide_view_title), RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_USER_GUIDE));
                break;
            case R.id.setting_tv_commonproblem_help:
                Forword(CommonProblemActivity.class);
                break;
            case R.id.setting_tv_law:
                Forword(LawActivity.class);
                break;
            case R.id.setting_ll_updata:
                executeCheckUpdata();
                break;
            case R.id.setting_tv_aboutus:
                DealActivity.startDealActivity(this,getString(R.string.str_about_us_view_title), RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_ABOUT_US));
                break;
            case R.id.setting_btn_submit:
                // The dialog is shown before the broadcast so it covers the wait until the
                // receiver finishes the activity.
                WaitDialog.getInstance(this).showWaitDialog(R.string.str_loading_logout);
                LogoutReceiver.sendLogoutBroadcast(this);
                break;
        }
    }

    /**
     * Until a switch's *_changed marker is set, the switch shows as on whatever the state key
     * holds; after that the stored state wins. If the check listener is already attached, a
     * setChecked that actually changes the state also runs onCheckChanged, which sets the marker.
     */
    private void initMessageConfigInfo(){
        if (SharedPref.getBoolean("config_setting_sound_switch_changed",this)){
            checkSound.setChecked(SharedPref.getBoolean("config_setting_sound_switch",this));
        }else{
            checkSound.setChecked(true);
        }
        if (SharedPref.getBoolean("config_setting_vibrate_switch_changed",this)){
            checkVibrate.setChecked(SharedPref.getBoolean("config_setting_vibrate_switch",this));
        }else{
            checkVibrate.setChecked(true);
        }
    }

    private void requestConfigChange() {
    }

    private void executeCheckUpdata(){
        // The version check sends an empty parameter map.
        HashMap<String,Object> parms=new HashMap<>();
        HttpUtils.excuteWithDialog(true,false,this,R.string.str_loading,RequestUrl.getUrlVersionValidate(),parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                VersionCodeBean bean= JsonUtils.fromJson(data,VersionCodeBean.class);
                if(bean!=null){
                    log("版本："+bean.getVersion()+","+ Utils.getVersionCode(SettingActivity.this)+"url="+bean.getApkUrl());
                    // Example: server version 12 against installed code 11 triggers an update,
                    // while 11 or lower shows the up-to-date toast. A forced update type downloads
                    // at once, any other type asks the user first, and a null parse result does
                    // nothing.
                    if(bean.getVersion()>Utils.getVersionCode(SettingActivity.this)){
                        if(UpdataType.isForceUpdata(bean.getUpdateType()))
                            getDownloadApk().downloadApk(bean.getApkUrl());
                        else
                            showUpdate(bean.getUpdateInfo(),bean.getApkUrl());
                    }else{
                        Utils.toastShort(SettingActivity.this, R.string.str_toast_newversion);
                    }
                }
            }

            @Override
            public void onFail(VolleyError error) {

            }
        });
    }

    /**
     * The later button gets no action; only the update-now button starts the download of down_url.
     */
    public void showUpdate(String updateInfo, final String down_url) {
        DialogHelper.getInstance().getSimpleDialog(this,
                R.string.str_dialog_update_title,
                updateInfo, R.string.str_dialog_update_after,
                null,
                R.string.str_dialog_update_now, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getDownloadApk().downloadApk(down_url);
                    }
                }).show();
    }
    private DownloadApk downloadApk;
    /**
     * Created on first use and reused by both the forced and the optional update paths. This
     * activity implements OnDownloadApkListener, and onDownError shows a failure toast.
     */
    private DownloadApk getDownloadApk(){
        if (downloadApk==null){
            downloadApk = new DownloadApk(this);
        }
        return downloadApk;
    }
    /**
     * Installed version name, read in onCreate to fill the version label.
     */
    private String versionName;

    @Override
    public void onDownError() {
        Utils.toastShort(this,"下载失败");
    }
}
