/*
 * Lets the user enter a phone number, request an SMS code for it, and then submit that code with a
 * new password to the find-password endpoint. sendAuthCode records the phone in mPhone, sends the
 * SMS request, and on success starts myCount, which is tied to the send-code view.
 * toRequestRetrieve validates phone, code and password in turn and refuses a phone that differs
 * from the one the code was requested for. getUrlCustomerinfoFindpwd builds the final request from
 * the fields and closes the activity when it succeeds.
 */
package com.draradex.elt.passenger.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.common.AuthCode;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

public class RetrievePwdActivity extends BaseActivity {

	private static final String TAG = RetrievePwdActivity.class.getSimpleName();

	@Bind(R.id.retrieve_btn_submit)
	Button btnSubmit;

	@Bind(R.id.retrieveinfo_et_psw)
	EditText inputPwd;

	@Bind(R.id.retrieve_et_inputePhone)
	EditText inputPhone;

	@Bind(R.id.retrieve_tx_sendauthncode)
	TextView sendCode;

	@Bind(R.id.retrieve_et_inputanuthcode)
	EditText inputeAuthCode;// 輸入验证码

	/**
	 * Holds the phone the code was last requested for. It is null until the first send or submit,
	 * and each send attempt overwrites it, even with an empty value.
	 */
	private String mPhone = null;

	private AuthCode myCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etrieve_password);
		// AuthCode gets 60000L, 1000L and the send-code view; sendAuthCode's callbacks later call
		// start or sendAgain on it.
		myCount = new AuthCode(60000L, 1000L, this, sendCode);

	}

	@OnClick({ R.id.retrieve_tx_sendauthncode, R.id.retrieve_btn_submit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retrieve_tx_sendauthncode:
			sendAuthCode();
			break;
		case R.id.retrieve_btn_submit:
			toRequestRetrieve();
			break;
		}
	}

	// 获取验证码文本内容
	private String getEditTextVerifyCodeString() {
		// Returns null after showing a toast, so the caller only needs an emptiness check and
		// shows no second message.
		String verifyCodeStr = Utils.getEditTextString(inputeAuthCode);
		if (TextUtils.isEmpty(verifyCodeStr)) {
			toastShort(R.string.str_null_authcode);
			return null;
		}

		return verifyCodeStr;
	}

	/**
	 * @return 获取密码文本内容 1、null的时候提示输入密码 2、密码位数不对的时候，提示密码格式不对
	 */
	private String getEditTextPwdString() {
		String pwdStr = Utils.getEditTextString(inputPwd);
		if (TextUtils.isEmpty(pwdStr)) {
			toastShort(R.string.str_toast_null_psw);
			return null;
		}

		// Counted in chars, so "abc12" (5) fails and "abc123" (6) passes.
		if (pwdStr.length() < 6) {
			toastShort(R.string.str_toast_psw_format_error);
			return null;
		}

		return pwdStr;
	}

	/**
	 *
	 * <b> 1.校验手机号是否为null，<br>
	 *                   2. 校验验证码是否为null，<br>
	 *                   3. 校验密码是否为null,密码不能少于6位数字<br>
	 *                   4. 先校验验证码，验证成功后再进行手机号校验<br></b>
	 */
	private void toRequestRetrieve() {
		String mobileStr = Utils.getEditTextPhoneString(this, inputPhone);
		if (TextUtils.isEmpty(mobileStr)) {
			toastShort(R.string.str_input_phone);
			return;
		}

		String verifyCodeStr = getEditTextVerifyCodeString();
		if (TextUtils.isEmpty(verifyCodeStr)) {
			return;
		}

		// If no code has been requested yet, the typed phone is adopted. Otherwise a different
		// number is refused: for example, a code sent to number A followed by changing the field
		// to B gives the mismatch toast.
		if (TextUtils.isEmpty(mPhone)) {
			mPhone = mobileStr;
		} else {
			if (!TextUtils.isEmpty(mobileStr)) {
				if (!mPhone.equals(mobileStr)) {
					toastShort(R.string.str_regsiter_mobile_dismatch);
					return;
				}
			}
		}

		String pwdStr = getEditTextPwdString();
		if (TextUtils.isEmpty(pwdStr)) {
			return;
		}
		// The request reads the password and code again from the fields rather than reusing the
		// validated locals.
		getUrlCustomerinfoFindpwd();

	}

	private void sendAuthCode() {
		// When the phone is empty, no SMS request is sent and the countdown view is left
		// untouched.
		mPhone = Utils.getEditTextPhoneString(this, inputPhone);
		if (TextUtils.isEmpty(mPhone)) {
			return;
		}
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put("mobile", mPhone);
		parms.put("type",
				RequestUrl.VerifySmsType.VERIFY_SMS_RETRIEVE_PASSWORD
						.getTypeValue());

		Utils.logh(TAG, mPhone);

		HttpUtils.excuteWithDialogNormal(this, RequestUrl.getUrlSmsRequire(),
				parms, new VolleyClient.VolleyCallBack() {

					@Override
					public void onSuccess(String data, MyStringRequest request) {
						log(data);
						// The countdown starts only after the server accepts the SMS request.
						myCount.start();

					}

					@Override
					public void onFail(VolleyError error) {
						// On failure sendAgain is called on myCount so the user can request a code
						// again.
						myCount.sendAgain();
					}
				});

	}

	@OnCheckedChanged(R.id.retrieveinfopsw_check_showpsw)
	public void onCheckChanged(CompoundButton v, boolean isCheck) {
		if (isCheck) {
			inputPwd.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		} else {
			inputPwd.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
		inputPwd.postInvalidate();
	}

	private void getUrlCustomerinfoFindpwd() {
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put("mobile", mPhone);
		parms.put("password", Utils.getEditTextString(inputPwd));
		parms.put("code", Utils.getEditTextString(inputeAuthCode));
		// The type value is the retrieve constant shared with LoginRegisterActivity.
		parms.put("type", LoginRegisterActivity.REQUEST_TYPE_RETRIEVE);
		HttpUtils.excuteWithDialogNormal(this,
				RequestUrl.getUrlCustomerinfoFindpwd(), parms,
				new VolleyClient.VolleyCallBack() {

					@Override
					public void onSuccess(String data, MyStringRequest request) {
						// Success just closes this screen; a failure leaves the user here with the
						// inputs intact.
						finish();

					}

					@Override
					public void onFail(VolleyError error) {

					}
				});

	}

}
