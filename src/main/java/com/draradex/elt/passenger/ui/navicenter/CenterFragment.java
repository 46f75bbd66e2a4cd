/*
 * User-center tab. On each resume it reads the login state from GlobalData and shows either the
 * user line or the login button. Profile and address entries open their pages only when the user
 * is logged in and send the user to login otherwise; settings opens without a login check.
 */
package com.draradex.elt.passenger.ui.navicenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.bean.UserInfoBean;
import com.draradex.elt.passenger.ui.base.BaseFragment;
import com.draradex.elt.passenger.ui.navicenter.address.ChooseAddressActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.SettingActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.Utils;

/**
 * 个人中心：登录、个人资料、常用地址、设置
 */
public class CenterFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvUser;
    private View btnLogin;

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center, container, false);
        tvUser = (TextView) view.findViewById(R.id.center_tv_user);
        btnLogin = view.findViewById(R.id.center_btn_login);
        tvUser.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        view.findViewById(R.id.center_tv_profile).setOnClickListener(this);
        view.findViewById(R.id.center_tv_address).setOnClickListener(this);
        view.findViewById(R.id.center_tv_setting).setOnClickListener(this);
        return view;
    }

    /**
     * 登录、退出登录的页面关闭后回到这里，每次显示都刷新登录状态
     */
    @Override
    public void onResume() {
        super.onResume();
        // The login pages return here on close, so onResume is where the visible state is
        // refreshed.
        if (isLogin()) {
            UserInfoBean user = GlobalData.getInstance().getUserInfo();
            String name = user.getName();
            // If the name is empty, only the mobile number is shown; otherwise the name and mobile
            // number are joined by two spaces.
            tvUser.setText(TextUtils.isEmpty(name) ? user.getMobile() : name + "  " + user.getMobile());
            Utils.setVisible(tvUser);
            Utils.setGone(btnLogin);
        } else {
            Utils.setGone(tvUser);
            Utils.setVisible(btnLogin);
        }
    }

    /**
     * The return value of getUserInfo is ignored; the call is made only for its side effect.
     */
    private boolean isLogin() {
        // getUserInfo先从SharedPref中恢复登录信息
        GlobalData.getInstance().getUserInfo();
        return !GlobalData.getInstance().isAccountDataInvalid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.center_btn_login:
                Forword(LoginRegisterActivity.class);
                break;
            case R.id.center_tv_user:
            // Tapping the user line and tapping profile lead to the same place.
            case R.id.center_tv_profile:
                if (isLogin())
                    Forword(EditFileActivity.class);
                else
                    Forword(LoginRegisterActivity.class);
                break;
            case R.id.center_tv_address:
                if (isLogin())
                    ChooseAddressActivity.start(getActivity(), SIMPLE_CODE, null, null);
                else
                    Forword(LoginRegisterActivity.class);
                break;
            // Settings opens even when no user is logged in.
            case R.id.center_tv_setting:
                Forword(SettingActivity.class);
                break;
        }
    }
}
