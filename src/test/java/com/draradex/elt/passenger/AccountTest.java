package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.ui.navicenter.EditFileActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.SettingActivity;
import com.draradex.elt.passenger.ui.user.AlterPswActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.ui.user.RegsiterSuccessActivity;
import com.draradex.elt.passenger.ui.user.RetrievePwdActivity;
import com.draradex.elt.passenger.utils.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** Jobs 2–7 and 23: log in, register, retrieve and change the password, profile, log out, agreement page. */
public class AccountTest extends AppTestBase {
    private ActivityController<MainActivity> main;

    @Before
    public void loggedOut() {
        // GlobalData is a plain singleton: it outlives Robolectric's reset of the stored prefs
        GlobalData.getInstance().clearData();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String account() {
        return SharedPref.getString(SharedPref.PREFS_KEY_DEF_USER_NAME, RuntimeEnvironment.getApplication());
    }

    /** The app from its start (SplashActivity) on the given main tab: 0 home, 1 orders, 2 centre. */
    private MainActivity openMain(int tab) {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return splash.isFinishing();
        });
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        showTab(tab);
        return main.get();
    }

    private void showTab(int tab) {
        ((FragmentTabHost) main.get().findViewById(R.id.main_tabhost)).setCurrentTab(tab);
        idle();
    }

    /** Back on the main screen after the screen opened from it closed. */
    private void backToMain() {
        main.pause().resume();
        idle();
    }

    /** LoginRegisterActivity opened by the centre's login button. */
    private LoginRegisterActivity loginScreen() {
        MainActivity m = openMain(2);
        click(m, R.id.center_btn_login);
        return next(m, LoginRegisterActivity.class);
    }

    /** Fills LoginFragment and taps login; waits for the server's answer. */
    private static void logIn(LoginRegisterActivity login, String mobile, String password) {
        ShadowToast.reset();
        type(login, R.id.login_et_name, mobile);
        type(login, R.id.login_et_psw, password);
        click(login, R.id.login_btn_login);
        waitFor(() -> login.isFinishing() || toast() != null);
    }

    /** A new customer made through the register requests, so a test can change it freely. */
    private LoginRegisterActivity registerScreen() {
        LoginRegisterActivity login = loginScreen();
        click(login, R.id.login_tv_regsiter);
        return login;
    }

    private void newCustomer(String mobile, String name, String password) {
        LoginRegisterActivity login = registerScreen();
        type(login, R.id.regsiter_et_inputePhone, mobile);
        click(login, R.id.regsiter_tx_sendauthncode);
        waitFor(() -> server.lastSmsCode(mobile) != null);
        type(login, R.id.regsiter_et_inputanuthcode, server.lastSmsCode(mobile));
        click(login, R.id.regsiter_btn_next);
        waitFor(() -> login.findViewById(R.id.regsiterinfo_et_name) != null);
        type(login, R.id.regsiterinfo_et_name, name);
        type(login, R.id.regsiterinfo_et_psw, password);
        click(login, R.id.regsiterinfo_btn_next);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    private int orderRows() {
        ListView list = ((PullToRefreshListView) main.get().findViewById(R.id.order_list)).getRefreshableView();
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void logInFromCentreReturnsThereAndRefreshesOrders() {
        MainActivity m = openMain(1);
        waitFor(() -> true);
        System.out.println("ORDERS0 " + toast() + "\n" + screenText(main.get().getWindow().getDecorView()));
        showTab(2);
        click(m, R.id.center_btn_login);
        LoginRegisterActivity login = next(m, LoginRegisterActivity.class);
        logIn(login, DEMO_MOBILE, "654321");
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());

        logIn(login, DEMO_MOBILE, DEMO_PASSWORD);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(DEMO_MOBILE, account());
        assertFalse(SharedPref.getServiceTel(login).isEmpty());
        backToMain();
        assertTrue(screenText(main.get().getWindow().getDecorView()).contains(DEMO_MOBILE));
        assertEquals(View.GONE, main.get().findViewById(R.id.center_btn_login).getVisibility());
        showTab(1);
        waitFor(() -> orderRows() > 0);
        android.widget.ListAdapter ad = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.get().findViewById(R.id.order_list)).getRefreshableView().getAdapter();
        System.out.println("ORDERS " + ad + " " + ad.getCount() + " toast " + toast() + "\n" + screenText(main.get().getWindow().getDecorView()));
    }
}
