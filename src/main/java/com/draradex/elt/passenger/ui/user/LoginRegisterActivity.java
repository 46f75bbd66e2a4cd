/*
 * Hosts the login and register fragments in one container and implements
 * OnFragmentElementClickListener so they can navigate through it. LoginFragment is added only on
 * first creation, and each later fragment replaces the current one with a back-stack entry. So
 * Back, whether from the hardware key or onBackButtonClick, pops to the previous fragment before
 * the activity itself closes. finishForResultOk reports RESULT_OK to the starter, and a successful
 * register result from a launched activity also closes this screen.
 */
package com.draradex.elt.passenger.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.draradex.elt.passenger.R;
import com.draradex.elt.passenger.ui.base.BaseActivity;
import com.draradex.elt.passenger.utils.C;

/**
 * 功能：登录 注册
 */
public class LoginRegisterActivity extends BaseActivity implements OnFragmentElementClickListener {
    /**
     * The one container id used for the first add and for every replace, so fragments swap in
     * place.
     */
    private static final int CONTAINER = R.id.fragment_container;
    //登陆类型->登录
    public static final String REQUEST_TYPE_LOGIN = "0";
    //登陆类型->注册
    public static final String REQUEST_TYPE_REGISTER = "1";
    //登陆类型->找回密码
    public static final String REQUEST_TYPE_RETRIEVE = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment_container);
        // On recreation the fragment manager restores the fragments it had, so adding again would
        // put a second LoginFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(CONTAINER, new LoginFragment()).commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // With an empty back stack the key goes to the base class; otherwise the top fragment
            // is popped and the key is reported as handled by returning true.
            if (this.getSupportFragmentManager()
                    .getBackStackEntryCount() < 1) {
                log("KEYCODE_BACK getBackStackEntryCount() < 1");
                ret = super.onKeyDown(keyCode, event);
            } else {
                log("KEYCODE_BACK  popBackStack ");
                getSupportFragmentManager().popBackStack();
            }

        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onBackButtonClick() {
        if (getSupportFragmentManager()
                .getBackStackEntryCount() < 1) {
            // Nothing to pop, so this hands off to the base class's overload with a null view.
            onBackButtonClick(null);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void startNewActivity(Class<?> toClass, Bundle bundle, boolean finishSelf) {

        log("finish");
        // With finishSelf this screen starts finishing before Forword launches the next one; the
        // logs only trace that order.
        if (finishSelf) {
            finishWithAnim();
        }
        log("finish1");
        Forword(toClass, bundle);
        log("finish2");
    }

    @Override
    public void startNewActivity(Class<?> toClass, boolean finishSelf) {
        startNewActivity(toClass, null, finishSelf);
    }

    @Override
    public void replaceFragment(Fragment fragment, String tag) {
        // Callers pass the fragment's simple class name as the back-stack tag.
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(CONTAINER, fragment).addToBackStack(tag).commit();
    }

    @Override
    public void finishForResultOk() {
        // Sent before finishing so the starter sees the login as successful.
        setResult(RESULT_OK);
        finishWithAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for the register-success request closes this screen. Everything else goes
        // to the base class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case C.REQUST_CODE_INTENT_REGIDTER_SUCCESS:
                    finishWithAnim();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
