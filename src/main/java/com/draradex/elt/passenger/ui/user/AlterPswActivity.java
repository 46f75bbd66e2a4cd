/*
 * Lets a signed-in user change their password, with a checkbox that switches the new-password
 * field between masked and plain text. On a submit click, isPrepareALterPsw reads both inputs into
 * mOldPsw and mNewPsw, and submitNewPsw posts them with the stored account mobile. Validation must
 * run first in the same click, because the request reads those fields rather than the live text.
 * On success the server's message is toasted and the screen closes, and on error the error is
 * toasted.
 */
package com.draradex.elt.passenger.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.Utils;

import java.util.HashMap;

/**
 * 功能：修改密码
 */
public class AlterPswActivity extends BaseActivity {

    /**
     * Written by isPrepareALterPsw on each submit and read by submitNewPsw, so they hold the
     * values from the most recent validation, not the current text.
     */
    private String mOldPsw;
    private String mNewPsw;
    @Bind(R.id.alterpsw_et_pswnew)
    EditText etPswNew;
    @Bind(R.id.alterpsw_et_pswold)
    EditText etPswOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_psw);
    }

    @OnCheckedChanged(R.id.alterpsw_check_showpsw)
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //显示密码
            etPswNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            etPswNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Asks for a redraw so the switched masking shows at once; postInvalidate may be called
        // from any thread.
        etPswNew.postInvalidate();

    }


    @OnClick(R.id.alterpsw_btn_submit)
    public void onClick(View view) {
        if (isPrepareALterPsw()) {
            submitNewPsw();
        }
    }

    /**
     * Checks the old password before the new one, so only the first empty field gets a toast.
     * mNewPsw is only re-read once the old password is non-empty, and it is sent only when this
     * returns true.
     */
    private boolean isPrepareALterPsw() {
        boolean checkPass = false;
        mOldPsw = Utils.getEditTextString(etPswOld);
        if (TextUtils.isEmpty(mOldPsw)) {
            toastShort(R.string.str_psw_old);
        } else {
            mNewPsw = Utils.getEditTextString(etPswNew);
            if (TextUtils.isEmpty(mNewPsw)) {
                toastShort(R.string.str_psw_new);
            } else {
                checkPass = true;
            }
        }
        return checkPass;
    }

    private void submitNewPsw() {
        // Without valid account data no request is built and no message is shown, so the click has
        // no visible effect.
        if (!GlobalData.getInstance().isAccountDataInvalid()) {
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("mobile", GlobalData.getInstance().getUserInfo().getMobile());
            parms.put("oldPassword", mOldPsw);
            parms.put("password", mNewPsw);
            // request is final so the success listener can read its message once the response
            // arrives.
            final MyStringRequest request = new MyStringRequest(this, RequestUrl.getUrlResetPwd(), JsonUtils.getParams(parms), new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    toastErrorMsg(error);
                }
            });
            request.setOnSuccessListener(new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    toastShort(request.getMessage());
                    finishWithAnim();
                }
            });
            excuteRequest(request);
        }

    }

}
