/*
 * Runs the first registration step. The user enters a phone number, requests an SMS code, types it
 * in, and keeps the agreement box checked. Sending a code records the phone in mPhone, starts the
 * countdown on the send-code view on success, and calls sendAgain on failure. Next checks
 * agreement, phone and code, then requires the phone to still match the one the code went to. It
 * verifies the code with the server and then asks the host to replace this fragment with
 * RegisterInfoFragment carrying the code and phone. The agreement text opens DealActivity with a
 * title and the agreement URL.
 */
package com.draradex.elt.passenger.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseFragment;
import com.draradex.elt.passenger.ui.common.AuthCode;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

/**
 * 功能：注册
 */
public class RegisterFragment extends BaseFragment {

    @Bind(R.id.regsiter_tx_sendauthncode)
    TextView sendCode;
    @Bind(R.id.regsiter_check_agree)
    CheckBox checkAgree;
    @Bind(R.id.regsiter_btn_next)
    Button btnNext;
    @Bind(R.id.regsiter_et_inputanuthcode)
    EditText inputeAuthCode;
    @Bind(R.id.regsiter_et_inputePhone)
    EditText inputPhone;

    private OnFragmentElementClickListener onElementClickListener;
    /**
     * Countdown for the send-code view; it is created in onActivityCreated and driven by the
     * callbacks in toVerifyCode.
     */
    private AuthCode mAuthCodeCount;
    /**
     * Phone read by the last send-code click, even if empty or the request failed. toRegisterInfo
     * fills it from the input if still empty and then compares the input against it.
     */
    private String mPhone;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onElementClickListener = (OnFragmentElementClickListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getName()
                    + " must implement OnFragmentElementClickListener");
        }
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here with the activity and the bound sendCode view, so the countdown can update
        // that view.
        mAuthCodeCount = new AuthCode(60000L, 1000L, getActivity(), sendCode);

        //默认勾选同意协议
        checkAgree.setChecked(true);
    }

    /**
     * Returns null after toasting for empty input, so an empty code makes toRegisterInfo show a
     * second toast as well.
     */
    private String getEditTextVerifyCodeString() {
        String code = Utils.getEditTextString(inputeAuthCode);
        if (TextUtils.isEmpty(code)) {
            toastShort(R.string.str_null_authcode);
            code = null;
        }
        return code;
    }

    private void toRegisterInfo() {
        // Agreement is checked first, then phone, then code, and each failure stops before any
        // request.
        if (!checkAgree.isChecked()) {
            toastShort(R.string.str_regsiter_aggrement_uncheck);
        } else {
            final String mobileStr = Utils.getEditTextPhoneString(getActivity(), inputPhone);
            if (!TextUtils.isEmpty(mobileStr)) {
                final String verifyCodeStr = getEditTextVerifyCodeString();
                if (TextUtils.isEmpty(verifyCodeStr)) {
                    toastShort(R.string.str_toast_null_authcode);
                } else {
                    // If no code was requested in this fragment, the typed phone is adopted as is.
                    // Otherwise a code sent to number A with number B now typed fails the check
                    // below and shows the mismatch toast.
                    if (TextUtils.isEmpty(mPhone)) {
                        mPhone = mobileStr;
                    }
                    // After the fill above mPhone is never empty here, so only the equality
                    // decides.
                    if (TextUtils.isEmpty(mPhone) || mPhone.equals(mobileStr)) {
                        HashMap<String, Object> parms = new HashMap<>();
                        parms.put("mobile", mPhone);
                        parms.put("type", RequestUrl.VerifySmsType.VERIFY_SMS_REGISTER.getTypeValue());
                        parms.put("code", verifyCodeStr);
                        HttpUtils.excuteWithDialog(true, false, getActivity(), R.string.str_loading, RequestUrl.getUrlSmsValidate(), parms, new
                                VolleyClient.VolleyCallBack() {

                                    @Override
                                    public void onFail(VolleyError error) {
                                    }

                                    @Override
                                    public void onSuccess(String data, MyStringRequest request) {
                                        // Passes the verified code and the typed phone forward;
                                        // the host adds the new fragment to the back stack, so
                                        // Back returns to this step.
                                        onElementClickListener.replaceFragment(RegisterInfoFragment.getNewInstance(verifyCodeStr, mobileStr),
                                                RegisterInfoFragment.class.getSimpleName());
                                    }
                                });
                    } else {
                        toastShort(R.string.str_regsiter_mobile_dismatch);
                    }
                }
            }


        }
    }

    private void toVerifyCode() {
        // mPhone is overwritten even when the input is empty, which clears the number an earlier
        // code was sent to.
        mPhone = Utils.getEditTextPhoneString(getActivity(), inputPhone);
        if (!TextUtils.isEmpty(mPhone)) {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("mobile", mPhone);
            parms.put("type", RequestUrl.VerifySmsType.VERIFY_SMS_REGISTER.getTypeValue());
            HttpUtils.excuteWithDialogNormal(getActivity(), RequestUrl.getUrlSmsRequire(),
                    parms,
                    new VolleyClient.VolleyCallBack() {

                        @Override
                        public void onFail(VolleyError error) {
                            // sendAgain runs on failure and start on success, so the countdown
                            // only begins once the server accepted the request.
                            mAuthCodeCount.sendAgain();
                        }

                        @Override
                        public void onSuccess(String data, MyStringRequest request) {
                            mAuthCodeCount.start();
                        }
                    });
        }

    }

    private void toViewAgreement() {
        Bundle bundle = new Bundle();
        // Title and URL go in the bundle for the agreement screen; false keeps this fragment open
        // beneath it.
        bundle.putString("title_name", getString(R.string.str_regsiter_aggrement_view_title));
        bundle.putString("url", RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_REGISTER));
        onElementClickListener.startNewActivity(DealActivity.class, bundle, false);
    }

    @OnClick({R.id.regsiter_tx_sendauthncode, R.id.regsiter_tv_deal, R.id.regsiter_btn_next})
    public void onClick(View view) {
        // The three ids share one handler; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.regsiter_tx_sendauthncode:
                toVerifyCode();
                break;
            case R.id.regsiter_tv_deal:
                toViewAgreement();
                break;
            case R.id.regsiter_btn_next:
                toRegisterInfo();
                break;

        }
    }
}
