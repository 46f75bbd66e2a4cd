/*
 * Contact form with a name and a phone number. On submit, both are validated, then returned to the
 * caller as extras with RESULT_OK.
 */
package com.draradex.elt.passenger.ui.order.special.orderticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.Utils;

/**
 * 填写乘车联系人：姓名和11位手机号，以 RESULT_OK 返回
 */
public class SpecialWriteOrderAddContact extends BaseActivity {

    public static final String INTENT_KEY_NAME = "name";
    public static final String INTENT_KEY_PHONE = "phone";

    private EditText nameEdit;
    private EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        nameEdit = (EditText) findViewById(R.id.add_contact_et_name);
        phoneEdit = (EditText) findViewById(R.id.add_contact_et_phone);
        findViewById(R.id.add_contact_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = Utils.getEditTextString(nameEdit);
        // An empty name shows a toast and stops before the phone number is read.
        if (TextUtils.isEmpty(name)) {
            toastShort(R.string.str_add_contact_null_name);
            return;
        }
        // An empty result from the phone helper stops submission; this method shows no message of
        // its own for that case.
        String phone = Utils.getEditTextPhoneString(this, phoneEdit);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent();
        // The caller reads the results under INTENT_KEY_NAME and INTENT_KEY_PHONE in
        // onActivityResult.
        intent.putExtra(INTENT_KEY_NAME, name);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        // The result is set before finishing, so the caller receives RESULT_OK.
        setResult(RESULT_OK, intent);
        finishWithAnim();
    }
}
