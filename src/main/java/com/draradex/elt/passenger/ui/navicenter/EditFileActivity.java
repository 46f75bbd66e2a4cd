/*
 * Shows the signed-in user's name and mobile number from GlobalData and lets the user rename
 * themselves or open the password screen. A tap on the name row opens a dialog holding a fresh
 * EditText. On submit, checkName rejects an empty entry or one equal to the shown name, and
 * updateNameRequest sends the new name with the user code to the server. Only on success is the
 * name written into GlobalData's user info, the name view and the saved SharedPref copy, in that
 * order.
 */
package com.draradex.elt.passenger.ui.navicenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.ui.user.AlterPswActivity;
import com.draradex.elt.passenger.utils.JsonUtils;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.Utils;
import com.draradex.elt.passenger.widget.DialogHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

public class EditFileActivity extends BaseActivity {

    @Bind(R.id.editfile_phone)
    TextView phone;
    @Bind(R.id.editfile_name)
    TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_file);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both lookups call methods on the result of getUserInfo(), so a user-info object must
        // already be in GlobalData when this runs.
        phone.setText(GlobalData.getInstance().getUserInfo().getMobile());
        name.setText(GlobalData.getInstance().getUserInfo().getName());

    }


    @OnClick({R.id.editfile_rl_namecontiner, R.id.editfile_rl_phonecontiner, R.id.editfile_rl_pswcontiner})
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.editfile_rl_namecontiner://姓名
                changeNameDialog();
                break;
            case R.id.editfile_rl_phonecontiner://电话号码
                break;
            case R.id.editfile_rl_pswcontiner://密码
                Forword(AlterPswActivity.class);
                break;
        }


    }


    private void changeNameDialog() {
        final EditText editText = new EditText(this);
        editText.setHint("请输入您要修改的姓名");
        Utils.addTextWatcher(editText);
        DialogHelper.getInstance()
                .getSimpleViewSubmitDialog(this, R.string.str_rename, editText, null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A failed check has already shown its toast; the dialog is then
                                // kept up so the user can correct the text.
                                if (checkName(editText)) {
                                    updateNameRequest(editText);
                                } else {
                                    // keep the dialog open by marking it as not showing
                                    try {
                                        // The field is looked up exactly two superclass levels
                                        // above the dialog's runtime class, so this works only for
                                        // that class layout; if it is not found, the exception is
                                        // printed and nothing else is done.
                                        Field field = dialog.getClass().getSuperclass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        field.set(dialog, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).show();

    }

    private boolean checkName(EditText editText) {
        boolean flag;
        // Empty is checked first, so an empty entry gets only the no-name toast.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            toastShort(R.string.str_personal_center_update_name_no_name);
            flag = false;
        } else if (editText.getText().toString().equals((String) name.getText())) {
            toastShort(R.string.str_personal_center_update_name_equals_current_name);
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    private void updateNameRequest(final EditText editText) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", editText.getText().toString());
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        // The request sends two keys, name and userCode; on success the text is read again from
        // the same dialog EditText.
        HttpUtils.excuteWithDialog(this, RequestUrl.getUrlCustomerinfoUpdate(), params,
                new VolleyClient.VolleyCallBack() {
                    @Override
                    public void onSuccess(String data, MyStringRequest request) {
                        // GlobalData is updated before saving, so the JSON written below already
                        // carries the new name.
                        GlobalData.getInstance().getUserInfo().setName(editText.getText().toString());
                        name.setText(editText.getText().toString());
                        // Mobile and password are read back from the current state, so only the
                        // name changes in the stored record.
                        SharedPref.saveUserInfo(EditFileActivity.this,
                                JsonUtils.toJson(GlobalData.getInstance().getUserInfo()),
                                GlobalData.getInstance().getUserInfo().getMobile(),
                                SharedPref.getPrefPwd(EditFileActivity.this));
                    }

                    // On failure nothing local changes: the view, GlobalData and SharedPref keep
                    // the old name.
                    @Override
                    public void onFail(VolleyError error) {
                    }
                });
    }
}
