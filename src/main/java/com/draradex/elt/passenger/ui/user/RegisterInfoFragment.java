/*
 * Collects a real name and password and posts them, together with a verify code and mobile number
 * it receives as arguments, to the customer-register endpoint. getNewInstance stores the code and
 * mobile in the argument bundle, and onCreate reads them back into fields. The next button's
 * onClick runs toRegisterInfo, which validates the input before it sends anything. On success the
 * response texts, mobile and password go to the host activity, which must implement
 * OnFragmentElementClickListener (checked in onAttach), so that it opens the success screen.
 */
package com.draradex.elt.passenger.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.ui.base.BaseFragment;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInfoFragment extends BaseFragment {


	private static final String TAG = "RegisterInfoFragment";

	public RegisterInfoFragment() {

	}

	@Bind(R.id.regsiterinfo_et_name)
	EditText etRealName;

	@Bind(R.id.regsiterinfo_et_psw)
	EditText etPsw;

	@Bind(R.id.regsiterinfo_btn_next)
	Button btnNext;

	/**
	 * These are the argument-bundle keys; MOBILE is also reused as a key in the bundle handed to
	 * the success screen.
	 */
	private static final String VERIFY_CODE = "verifyCode";

	private static final String MOBILE = "mobile";

	private String mVerifyCode;

	private String mMobile;

	/**
	 * Set from the host activity in onAttach and used only to start the success screen after a
	 * successful register response.
	 */
	private OnFragmentElementClickListener onElementClickListener;

	/** create a new instance of this fragment */
	public static RegisterInfoFragment getNewInstance(String verifyCode, String moblie) {
		// The values travel through setArguments rather than a constructor, so they survive the
		// framework recreating the fragment through its empty constructor.
		RegisterInfoFragment fragment = new RegisterInfoFragment();
		Bundle bundle = new Bundle();
		Utils.logh(TAG, "chuandi = " + verifyCode);
		bundle.putString(VERIFY_CODE, verifyCode);
		bundle.putString(MOBILE, moblie);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// If the host activity does not implement the callback interface, this fails at attach
		// time with a readable message instead of failing later on success.
		try {
			onElementClickListener = (OnFragmentElementClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.getClass().getName()
					+ " must implement OnFragmentElementClickListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle == null) {
			if (Utils.LOG_H) {
				throw new IllegalArgumentException(
						"RegisterInfoFragment parameter invalide !");
			}
		}
		mVerifyCode = bundle.getString(VERIFY_CODE);
		mMobile = bundle.getString(MOBILE);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the view is created, so both bound inputs exist when the watcher is attached.
		Utils.addTextWatcher(etRealName, etPsw);
	}

	@Override
	protected View onCreateViewInit(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_register_info, container,
				false);
	}

	@OnCheckedChanged(R.id.regsiterinfopsw_check_showpsw)
	public void onCheckChanged(CompoundButton v, boolean isChecked) {
		// Checked shows the password as plain text and unchecked masks it again; postInvalidate
		// then redraws the field with the new transformation.
		if (isChecked) {
			etPsw.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		} else {
			etPsw.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
		etPsw.postInvalidate();
	}

	/**
	 * Checks run in the order name, password present, password length, and each stops at the first
	 * failure with its own toast, so one tap shows at most one message.
	 */
	private void toRegisterInfo() {

		String realName = Utils.getEditTextString(etRealName);

		if (TextUtils.isEmpty(realName)) {
			toastShort(R.string.str_regsiterinfo_nullname);
			return;
		}
		final String userPsw = Utils.getEditTextString(etPsw);

		if (TextUtils.isEmpty(userPsw)) {
			toastShort(R.string.str_input_psw);
			return;
		}

		// Length is counted in chars: for example "12345" (5) is rejected and "123456" (6) passes.
		if (userPsw.length() < 6) {
			//密码不能少于六位数
			toastShort(R.string.str_toast_psw_format_error);
			return;
		}

		// These keys are the request's field names; they are separate from the bundle-key
		// constants even where the text matches.
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put("verifyCode", mVerifyCode);
		parms.put("password", userPsw);
		parms.put("mobile", mMobile);
		parms.put("name", realName);

		MyStringRequest request = new MyStringRequest(getActivity(),
				RequestUrl.getUrlCustomerinfoRegister(),
				JsonUtils.getParams(parms), new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				toastErrorMsg(error);
			}
		});
		// The response must be JSON holding both successText and otherText. If either is missing,
		// the JSONException is only printed and no navigation happens.
		request.setOnSuccessListener(new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				try {
					JSONObject jsonObject = new JSONObject(response);
					String title = jsonObject.getString("successText");
					String tip = jsonObject.getString("otherText");
					log(title + tip);
					Bundle bundle = new Bundle();
					bundle.putString("title", title);
					bundle.putString("tip", tip);
					bundle.putString(MOBILE, mMobile);
					bundle.putString("userPsw", userPsw);
					onElementClickListener.startNewActivity(RegsiterSuccessActivity.class, bundle, true);

				} catch (JSONException e) {
					e.printStackTrace();
				}


			}
		});
		// Nothing is sent until this call, so any early return above leaves the server untouched.
		excuteRequest(request);
	}

	@OnClick(R.id.regsiterinfo_btn_next)
	public void onClick(View v) {
		// The handler tells buttons apart by id; only the next button is handled.
		switch (v.getId()) {
		case R.id.regsiterinfo_btn_next:
			toRegisterInfo();
			break;
		}
	}

}
