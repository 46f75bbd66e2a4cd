package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.guide.GuideActivity;
import com.draradex.elt.passenger.ui.navicenter.address.GetAddressWithSuggection;
import com.draradex.elt.passenger.ui.naviorder.TestPickViewActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.TickeNoticeActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.SharedPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** SplashActivity's credential check → MainActivity's three tabs; back twice to leave. */
public class StartTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loggedOutOpensMainWithThreeTabsAndTheLoginButton() {
        MainActivity main = startApp();
        // Robolectric's TabHost keeps the indicators on the host itself
        assertTrue(screenText(main.findViewById(R.id.main_tabhost)).endsWith("首页\n订单\n我的\n"));
        assertTrue(showTab(main, 1).contains("当前订单"));
        String centre = showTab(main, 2);
        assertTrue(centre, centre.contains("登录/注册"));
        // 个人资料 is behind the login gate
        click(main, R.id.center_tv_profile);
        next(main, LoginRegisterActivity.class);
    }

    @Test
    public void earlierDayCredentialsLogInSilentlyAndAWrongPasswordClearsThem() {
        // stored credentials whose login info is from an earlier day, with a wrong password
        loginDemo();
        SharedPref.setPrefPwd(context, "000000");
        SharedPref.saveLoginTime(context, "200101");
        GlobalData.getInstance().clearData();
        String centre = showTab(startApp(), 2);
        assertTrue(centre, centre.contains("登录/注册"));
        assertEquals("", SharedPref.getLoginInfo(context));
        assertTrue(GlobalData.getInstance().isAccountDataInvalid());

        // the cleared info is not taken for today's: the next start logs in silently again
        SharedPref.setPrefPwd(context, DEMO_PASSWORD);
        centre = showTab(startApp(), 2);
        assertTrue(centre, centre.contains("王小明  13800000000"));
        assertFalse(centre.contains("登录/注册"));
        // the silent login stored a fresh login of today
        assertEquals(new SimpleDateFormat("yyMMdd", Locale.CHINA).format(new Date()), SharedPref.getLoginTime(context));
    }

    @Test
    public void loginInfoOfTodayNeedsNoNetworkLogin() {
        loginDemo();
        // a network login with this password would fail and clear the login
        SharedPref.setPrefPwd(context, "000000");
        GlobalData.getInstance().clearData();
        String centre = showTab(startApp(), 2);
        assertTrue(centre, centre.contains("王小明  13800000000"));
        assertFalse(SharedPref.getLoginInfo(context).isEmpty());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = startApp();
        pressBack(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // after the 2 s wait a back only warns again
        idle(2100);
        ShadowToast.reset();
        pressBack(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Screens nothing opens: each still opens when started directly. */
    @Test
    public void screensNothingOpensStillOpenDirectly() {
        assertFalse(start(TestPickViewActivity.class, new Intent()).isFinishing());
        assertFalse(start(TickeNoticeActivity.class, new Intent()).isFinishing());
        assertFalse(start(GetAddressWithSuggection.class, new Intent()).isFinishing());
        // the guide goes on to the main screen
        GuideActivity guide = start(GuideActivity.class, new Intent());
        click(guide, R.id.guide_btn_start);
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }
}
