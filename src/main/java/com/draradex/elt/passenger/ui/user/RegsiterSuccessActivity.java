/*
 * Shows the title and tip passed in by the caller and at once logs in with the mobile number and
 * password from the intent extras. On a successful login it stores the user info and the service
 * number, registers a push alias from the user code, and broadcasts an order list refresh. Both
 * the OK button and back close this screen and then open MainActivity through Forword.
 */
package com.draradex.elt.passenger.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.receiver.RefreshOrderListReceiver;
import com.draradex.elt.passenger.social.umeng.AddAliasTask;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册成功：显示服务端返回的提示，并用注册的手机号和密码登录，之后回到首页
 */
public class RegsiterSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regsiter_success);
        ((TextView) findViewById(R.id.regsiter_success_tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.regsiter_success_tv_tip)).setText(getIntent().getStringExtra("tip"));
        findViewById(R.id.regsiter_success_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() comes before Forword so this screen does not stay on the back stack
                // under MainActivity.
                finish();
                Forword(MainActivity.class);
            }
        });
        // Runs straight from onCreate; if either extra is missing or empty, no login request is
        // made.
        toLogin(getIntent().getStringExtra("mobile"), getIntent().getStringExtra("userPsw"));
    }

    /**
     * 与 LoginFragment 相同的登录流程
     */
    private void toLogin(final String mobile, final String password) {
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            return;
        }
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("mobile", mobile);
        parms.put("password", password);
        // Login failures are ignored: onFail is empty, so the screen stays as it is and no user
        // info is saved.
        HttpUtils.excuteWithDialogNormal(this, RequestUrl.getUrlCustomerinfoLogin(), parms, new VolleyClient.VolleyCallBack() {

            @Override
            public void onFail(VolleyError error) {
            }

            @Override
            public void onSuccess(String data, MyStringRequest request) {
                // User info is saved before serviceTel is parsed, so a response without that field
                // still leaves the login stored; the JSONException is only printed.
                SharedPref.saveUserInfo(RegsiterSuccessActivity.this, data, mobile, password);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    SharedPref.saveServiceTel(RegsiterSuccessActivity.this, jsonObject.getString("serviceTel"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Read after the saves above. A null code only skips the alias and logs a warning;
                // the refresh broadcast below is sent either way.
                String userCode = GlobalData.getInstance().getUserInfo().getUserCode();
                // 设置别名
                if (userCode != null) {
                    new AddAliasTask(userCode, RegsiterSuccessActivity.this).execute(null, null, null);
                } else {
                    Utils.logw("UmengAlias", "Umeng addAlia failed for null UserCode");
                }
                //刷新订单
                RefreshOrderListReceiver.sendRefreshOrderListBroadcast(RegsiterSuccessActivity.this);
            }
        });
    }

    @Override
    protected boolean preBackExitPage() {
        // Back does the same as the OK button: finish, then open MainActivity.
        finish();
        Forword(MainActivity.class);
        return true;
    }
}
