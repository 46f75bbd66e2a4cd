package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;

import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.guide.GuideActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** Job 1: SplashActivity's credential check → MainActivity's three tabs; back twice to leave. */
public class StartTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshUser() {
        GlobalData.getInstance().clearData();
    }

    /** Starts the app as the launcher does and follows the splash to the main screen. */
    private MainActivity startApp() {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        return next(splash, MainActivity.class);
    }

    /** Opens the centre tab and returns what it shows. */
    private static String centre(MainActivity main) {
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.main_tabhost);
        tabs.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        return screenText(main.findViewById(R.id.main_real_tabcontent));
    }

    /** Stored credentials whose login info is from an earlier day. */
    private void storeEarlierLogin(String password) {
        loginDemo();
        SharedPref.setPrefPwd(context, password);
        SharedPref.saveLoginTime(context, "200101");
        GlobalData.getInstance().clearData();
    }

    @Test
    public void loggedOutOpensMainWithThreeTabsAndTheLoginButton() {
        MainActivity main = startApp();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.main_tabhost);
        // Robolectric's TabHost keeps the indicators on the host itself
        assertTrue(screenText(tabs).endsWith("首页\n订单\n我的\n"));
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(main.findViewById(R.id.main_real_tabcontent)).contains("当前订单"));
        String centre = centre(main);
        assertTrue(centre, centre.contains("登录/注册"));
        // 个人资料 is behind the login gate
        main.findViewById(R.id.center_tv_profile).performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void earlierDayCredentialsLogInSilently() {
        storeEarlierLogin(DEMO_PASSWORD);
        String centre = centre(startApp());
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
        String centre = centre(startApp());
        assertTrue(centre, centre.contains("王小明  13800000000"));
        assertFalse(SharedPref.getLoginInfo(context).isEmpty());
    }

    @Test
    public void wrongStoredPasswordClearsTheLoginAndTheNextStartLogsInAgain() {
        storeEarlierLogin("000000");
        String centre = centre(startApp());
        assertTrue(centre, centre.contains("登录/注册"));
        assertEquals("", SharedPref.getLoginInfo(context));
        assertTrue(GlobalData.getInstance().isAccountDataInvalid());

        // the cleared info is not taken for today's: the next start goes to the server again
        SharedPref.setPrefPwd(context, DEMO_PASSWORD);
        centre = centre(startApp());
        assertTrue(centre, centre.contains("王小明  13800000000"));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = startApp();
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // after the 2 s wait a back only warns again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideGoesOnToMain() {
        GuideActivity guide = start(GuideActivity.class, new Intent());
        guide.findViewById(R.id.guide_btn_start).performClick();
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    /** Screens nothing opens (JOBS.md): each still opens when started directly. */
    @Test
    public void screensNothingOpensStillOpenDirectly() {
        for (Class<? extends android.app.Activity> type : java.util.Arrays.asList(
                com.draradex.elt.passenger.ui.naviorder.TestPickViewActivity.class,
                com.draradex.elt.passenger.ui.order.special.orderticket.TickeNoticeActivity.class)) {
            assertFalse(type.getSimpleName(), start(type, new Intent()).isFinishing());
        }
        // this one answers its sample address at once
        android.app.Activity suggestion = start(com.draradex.elt.passenger.ui.navicenter.address.GetAddressWithSuggection.class, new Intent());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(suggestion).getResultCode());
    }
}
