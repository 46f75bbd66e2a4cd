/*
 * Shows the login form inside a host activity that must implement OnFragmentElementClickListener.
 * A click either asks the host to swap in the register fragment, opens the password-retrieval
 * screen, or tries to log in. Login reads the phone and password and posts them with a progress
 * dialog. On success it stores the user info, the service phone number and the credentials,
 * registers a push alias from the user code, has the host finish with an OK result, and broadcasts
 * an order-list refresh.
 */
package com.draradex.elt.passenger.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.receiver.RefreshOrderListReceiver;
import com.draradex.elt.passenger.social.umeng.AddAliasTask;
import com.draradex.elt.passenger.ui.base.BaseFragment;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：登录
 */
public class LoginFragment extends BaseFragment {

    private OnFragmentElementClickListener onElementClickListener;
    @Bind(R.id.login_et_name)
    EditText inputPhone;
    @Bind(R.id.login_et_psw)
    EditText etPsw;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast happens at attach time, so a host without the interface fails at once with
            // a readable message instead of on the first click.
            onElementClickListener = (OnFragmentElementClickListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getName()
                    + " must implement OnFragmentElementClickListener");
        }
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }


    private void toLogin() {
        // An empty result ends the attempt with no toast from this method; only an empty password
        // is reported here.
        final String mobile = Utils.getEditTextPhoneString(getActivity(), inputPhone);
        if (!TextUtils.isEmpty(mobile)) {
            final String password = Utils.getEditTextString(etPsw);
            if (TextUtils.isEmpty(password)) {
                toastShort(R.string.str_toast_null_psw);
            } else {
                HashMap<String, Object> parms = new HashMap<>();
                parms.put("mobile", mobile);
                parms.put("password", password);
                HttpUtils.excuteWithDialogNormal(getActivity(), RequestUrl.getUrlCustomerinfoLogin(), parms, new VolleyClient
                        .VolleyCallBack() {

                    // Nothing is done on failure here, so the form stays as it was for another
                    // try.
                    @Override
                    public void onFail(VolleyError error) {
                    }

                    @Override
                    public void onSuccess(String data, MyStringRequest request) {
                        // The user info is saved before GlobalData is asked for the user code
                        // below.
                        SharedPref.saveUserInfo(getActivity(), data, mobile, password);
                        // A missing or malformed serviceTel only prints a stack trace; the rest of
                        // the success path still runs.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            SharedPref.saveServiceTel(getActivity(), jsonObject.getString("serviceTel"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String userCode = GlobalData.getInstance().getUserInfo()
                                .getUserCode();

                        log("usercode:" + userCode);
                        // 设置别名
                        if (userCode != null) {

                            // The alias task runs asynchronously with no arguments. A null user
                            // code skips alias registration but does not stop the login from
                            // finishing.
                            new AddAliasTask(userCode, getActivity()).execute(null, null, null);
                        } else {
                            Utils.logw("UmengAlias", "Umeng addAlia failed for null UserCode");
                        }
                        // The host finishes with RESULT_OK before the order-list refresh broadcast
                        // is sent.
                        onElementClickListener.finishForResultOk();
                        //刷新订单
                        RefreshOrderListReceiver.sendRefreshOrderListBroadcast(getActivity());
                    }
                });
            }
        }
    }

    @OnClick({R.id.login_tv_regsiter, R.id.login_btn_login, R.id.login_tv_forgetpsw})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.login_tv_regsiter:
                // The register form replaces this one on the host's back stack under its class
                // name, so Back returns to the login form.
                onElementClickListener.replaceFragment(new RegisterFragment(), RegisterFragment.class.getSimpleName());
                break;
            case R.id.login_btn_login:
                toLogin();
                break;
            case R.id.login_tv_forgetpsw:
                // false keeps this screen open beneath the retrieval activity.
                onElementClickListener.startNewActivity(RetrievePwdActivity.class, false);
                break;
        }
    }
}
