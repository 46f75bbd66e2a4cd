/*
 * Drives the passenger app's account flows under Robolectric against the backend server: logging
 * in from the centre tab, registering, the register form's refusals, retrieving and changing a
 * password, renaming and logging out. Flows are built from AppTestBase's start, tap, type, waitFor
 * and next, which each need the previous screen's action to have started the next one. customer()
 * creates an account straight through the server, and loggedIn() then logs it in through the UI
 * and returns to the main screen. Tests that change an account each use a mobile number of their
 * own, so they never alter the demo customer.
 */
package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.common.DealActivity;
import com.draradex.elt.passenger.ui.navicenter.EditFileActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.SettingActivity;
import com.draradex.elt.passenger.ui.user.AlterPswActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.ui.user.RegsiterSuccessActivity;
import com.draradex.elt.passenger.ui.user.RetrievePwdActivity;
import com.draradex.elt.passenger.utils.SharedPref;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Log in, register, retrieve and change the password, profile, log out, agreement page. */
public class AccountTest extends AppTestBase {
    /**
     * The main screen from the latest openMain call. backToMain, orderRows and the profile tests
     * read it, so openMain or loggedIn must run first.
     */
    private MainActivity main;

    /**
     * The default user name kept in SharedPref; tests compare it with the mobile that logged in or
     * registered.
     */
    private static String account() {
        return SharedPref.getString(SharedPref.PREFS_KEY_DEF_USER_NAME, RuntimeEnvironment.getApplication());
    }

    /** A new customer of this test, so it can be changed freely. */
    private static void customer(String mobile, String password) {
        // Asks for a register SMS code (type 1) first, so the server holds a code that the
        // register call can quote through lastSmsCode.
        post(RequestUrl.getUrlSmsRequire(), Map.of("mobile", mobile, "type", 1));
        // The name is 乘客 plus the mobile's digits from index 7: 13900000006 gives 乘客0006, which
        // the rename test expects on the profile screen.
        post(RequestUrl.getUrlCustomerinfoRegister(), Map.of("mobile", mobile, "verifyCode", server.lastSmsCode(mobile),
                "name", "乘客" + mobile.substring(7), "password", password));
    }

    /** The app from its start on the given main tab: 0 home, 1 orders, 2 centre. */
    private MainActivity openMain(int tab) {
        // Kept in the field so the later helpers act on this screen.
        main = startApp();
        showTab(main, tab);
        return main;
    }

    /** Back on the main screen after the screen opened from it closed. */
    private String backToMain() {
        // Pausing and resuming replays the return to the main screen that follows a child screen
        // closing, so its resume work runs. idle then runs what that posts before the text is
        // read.
        controller(main).pause().resume();
        idle();
        return screen(main);
    }

    /** LoginRegisterActivity opened by the centre's login button. */
    private LoginRegisterActivity loginScreen() {
        MainActivity m = openMain(2);
        click(m, R.id.center_btn_login);
        // next fails unless the click started an activity, and one of exactly this class.
        return next(m, LoginRegisterActivity.class);
    }

    /** Fills LoginFragment and taps login; waits for the server's answer. */
    private static void logIn(LoginRegisterActivity login, String mobile, String password) {
        type(login, R.id.login_et_name, mobile);
        type(login, R.id.login_et_psw, password);
        click(login, R.id.login_btn_login);
        // Either outcome ends the wait: success finishes the screen, and a refusal shows a toast.
        // The click cleared any earlier toast, so a stale one cannot end the wait early.
        waitFor(() -> login.isFinishing() || toast() != null);
    }

    /** A customer logged in through the centre, back on the main screen. */
    private void loggedIn(String mobile, String password) {
        // The account exists on the server before the UI logs in with it.
        customer(mobile, password);
        LoginRegisterActivity login = loginScreen();
        logIn(login, mobile, password);
        assertTrue(login.isFinishing());
        backToMain();
    }

    private int orderRows() {
        // The pull-to-refresh list's ListView has header views, so rows are counted on the wrapped
        // adapter to leave the headers out.
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.order_list)).getRefreshableView();
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void logInFromCentreReturnsThereAndRefreshesOrders() {
        MainActivity m = openMain(1);
        // While logged out, the orders tab shows a login prompt instead of orders.
        waitFor(() -> screen(m).contains("请先登录"));
        showTab(m, 2);
        click(m, R.id.center_btn_login);
        LoginRegisterActivity login = next(m, LoginRegisterActivity.class);

        // A wrong password first: the screen must stay open and show the server's message.
        logIn(login, DEMO_MOBILE, "654321");
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());

        logIn(login, DEMO_MOBILE, DEMO_PASSWORD);
        assertTrue(login.isFinishing());
        // The login screen ends with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(DEMO_MOBILE, account());
        // Logging in also leaves a non-empty service phone number in SharedPref.
        assertFalse(SharedPref.getServiceTel(login).isEmpty());
        assertTrue(backToMain().contains(DEMO_MOBILE));
        // Once logged in, the centre hides its login button.
        assertEquals(View.GONE, m.findViewById(R.id.center_btn_login).getVisibility());
        showTab(m, 1);
        // Back on the orders tab, rows now arrive from the server for the demo customer.
        waitFor(() -> orderRows() > 0);
    }

    @Test
    public void registerThroughCodeNameAndPasswordLogsIn() {
        // A mobile no other test registers, so the newest code the server holds for it comes from
        // this flow.
        String mobile = "13900000001";
        LoginRegisterActivity login = loginScreen();
        click(login, R.id.login_tv_regsiter);
        type(login, R.id.regsiter_et_inputePhone, mobile);
        TextView send = (TextView) login.findViewById(R.id.regsiter_tx_sendauthncode);
        click(login, R.id.regsiter_tx_sendauthncode);
        // Sending the code disables the button while its countdown runs.
        waitFor(() -> !send.isEnabled());
        assertTrue(send.getText().toString().contains("秒后重新获取"));
        // 61 seconds of main-looper time runs the countdown out, so the button is enabled again.
        idle(61000);
        assertTrue(send.isEnabled());

        type(login, R.id.regsiter_et_inputanuthcode, server.lastSmsCode(mobile));
        click(login, R.id.regsiter_btn_next);
        // The name and password step replaces the code step inside the same activity, so its
        // fields are looked up on login.
        waitFor(() -> login.findViewById(R.id.regsiterinfo_et_name) != null);
        type(login, R.id.regsiterinfo_et_name, "新乘客");
        type(login, R.id.regsiterinfo_et_psw, "abc123");
        click(login, R.id.regsiterinfo_btn_next);
        // Finishing registration closes the login screen and starts the success screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());

        RegsiterSuccessActivity success = next(login, RegsiterSuccessActivity.class);
        assertTrue(screen(success).contains("新乘客"));
        // The account data arrives after the success screen opens, so the test waits for it before
        // reading the mobile.
        waitFor(() -> !GlobalData.getInstance().isAccountDataInvalid());
        assertEquals(mobile, GlobalData.getInstance().getUserInfo().getMobile());
        assertEquals(mobile, account());
        click(success, R.id.regsiter_success_btn_ok);
        // OK on the success screen leads to the main screen.
        next(success, MainActivity.class);
    }

    @Test
    public void registerRules() throws Exception {
        LoginRegisterActivity login = loginScreen();
        click(login, R.id.login_tv_regsiter);
        // Ten digits are refused locally before any request, so the server holds no code for that
        // number.
        type(login, R.id.regsiter_et_inputePhone, "1390000000");
        click(login, R.id.regsiter_tx_sendauthncode);
        assertEquals("手机号格式不正确", toast());
        assertNull(server.lastSmsCode("1390000000"));
        // The demo mobile is refused by the server, so this toast only comes after the request
        // returns.
        type(login, R.id.regsiter_et_inputePhone, DEMO_MOBILE);
        click(login, R.id.regsiter_tx_sendauthncode);
        waitFor(() -> toast() != null);
        assertEquals("该手机号已注册", toast());

        type(login, R.id.regsiter_et_inputePhone, "13900000002");
        click(login, R.id.regsiter_tx_sendauthncode);
        waitFor(() -> server.lastSmsCode("13900000002") != null);
        type(login, R.id.regsiter_et_inputanuthcode, server.lastSmsCode("13900000002"));
        // A code fetched for one mobile and then submitted under another is refused without a
        // server answer.
        type(login, R.id.regsiter_et_inputePhone, "13900000003");
        click(login, R.id.regsiter_btn_next);
        assertEquals("手机号与获取验证码的手机号不一致", toast());

        type(login, R.id.regsiter_et_inputePhone, "13900000002");
        String sms = server.lastSmsCode("13900000002");
        // Types a code that surely differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        type(login, R.id.regsiter_et_inputanuthcode, sms.equals("000000") ? "111111" : "000000");
        click(login, R.id.regsiter_btn_next);
        waitFor(() -> toast() != null);
        assertEquals("验证码错误", toast());
        // Still on the code step: a wrong code does not open the name and password fields.
        assertNull(login.findViewById(R.id.regsiterinfo_et_name));
        type(login, R.id.regsiter_et_inputanuthcode, sms);
        ((CheckBox) login.findViewById(R.id.regsiter_check_agree)).setChecked(false);
        // With the right code but the agreement box cleared, the next step is refused.
        click(login, R.id.regsiter_btn_next);
        assertEquals("请先阅读并同意用户协议", toast());

        // the agreement's page
        click(login, R.id.regsiter_tv_deal);
        // The agreement link opens DealActivity on the register agreement's URL.
        DealActivity deal = next(login, DealActivity.class);
        assertEquals("用户协议", text(deal, R.id.deal_tv_title));
        String url = shadowOf((WebView) deal.findViewById(R.id.deal_webview)).getLastLoadedUrl();
        assertEquals(RequestUrl.getUrlAgreement(RequestUrl.AgreementType.AGREEMENT_TYPE_REGISTER), url);
        // The URL is live on the server, not just built.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        ((CheckBox) login.findViewById(R.id.regsiter_check_agree)).setChecked(true);
        click(login, R.id.regsiter_btn_next);
        waitFor(() -> login.findViewById(R.id.regsiterinfo_et_name) != null);
        type(login, R.id.regsiterinfo_et_name, "新乘客");
        // Five characters, one short of the 6 to 16 rule.
        type(login, R.id.regsiterinfo_et_psw, "abc12");
        click(login, R.id.regsiterinfo_btn_next);
        assertEquals("密码须为6到16位字母或数字", toast());
        // After the refusal no success screen was started.
        assertNull(shadowOf(login).peekNextStartedActivity());
        // the name and password step survives the screen's re-creation (rotation)
        LoginRegisterActivity recreated = controller(login).recreate().get();
        assertNotNull(recreated.findViewById(R.id.regsiterinfo_et_name));
    }

    @Test
    public void retrievePasswordThenLogInWithTheNewOne() {
        String mobile = "13900000004";
        // old123 is the password the retrieve flow will replace.
        customer(mobile, "old123");
        LoginRegisterActivity login = loginScreen();
        click(login, R.id.login_tv_forgetpsw);
        RetrievePwdActivity retrieve = next(login, RetrievePwdActivity.class);
        type(retrieve, R.id.retrieve_et_inputePhone, mobile);
        click(retrieve, R.id.retrieve_tx_sendauthncode);
        // the register code is there already: wait for the countdown the new code starts
        View send = retrieve.findViewById(R.id.retrieve_tx_sendauthncode);
        waitFor(() -> !send.isEnabled());
        // The code typed is the newest one for this mobile, which the wait above makes the
        // retrieve code.
        type(retrieve, R.id.retrieve_et_inputanuthcode, server.lastSmsCode(mobile));
        type(retrieve, R.id.retrieveinfo_et_psw, "new123");
        click(retrieve, R.id.retrieve_btn_submit);
        // A successful reset closes the retrieve screen.
        waitFor(retrieve::isFinishing);

        // The login screen under it is still open and now logs in with the new password.
        logIn(login, mobile, "new123");
        assertTrue(login.isFinishing());
    }

    @Test
    public void changePasswordFromProfile() {
        String mobile = "13900000005";
        loggedIn(mobile, "old123");
        click(main, R.id.center_tv_profile);
        EditFileActivity profile = next(main, EditFileActivity.class);
        click(profile, R.id.editfile_rl_pswcontiner);
        AlterPswActivity alter = next(profile, AlterPswActivity.class);
        // A wrong old password is refused by the server and the screen stays open.
        type(alter, R.id.alterpsw_et_pswold, "bad123");
        type(alter, R.id.alterpsw_et_pswnew, "new123");
        click(alter, R.id.alterpsw_btn_submit);
        waitFor(() -> toast() != null);
        assertEquals("原密码错误", toast());

        // Only the old field is retyped; the new one still holds new123.
        type(alter, R.id.alterpsw_et_pswold, "old123");
        click(alter, R.id.alterpsw_btn_submit);
        waitFor(alter::isFinishing);
        // post fails the test on any refusal, so this direct login proves the server took the new
        // password.
        post(RequestUrl.getUrlCustomerinfoLogin(), Map.of("mobile", mobile, "password", "new123"));
    }

    @Test
    public void renameKeepsTheMobileAsAccount() {
        String mobile = "13900000006";
        loggedIn(mobile, "abc123");
        click(main, R.id.center_tv_profile);
        EditFileActivity profile = next(main, EditFileActivity.class);
        String shown = screen(profile);
        // The profile shows the mobile and the name customer() gave, 乘客0006.
        assertTrue(shown.contains(mobile) && shown.contains("乘客0006"));

        click(profile, R.id.editfile_rl_namecontiner);
        // dialog() waits past any loading ProgressDialog to the name dialog.
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText("王小明");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new name shows once the server has accepted it.
        waitFor(() -> "王小明".equals(text(profile, R.id.editfile_name)));
        // Renaming leaves the stored account as the mobile.
        assertEquals(mobile, account());
        assertTrue(backToMain().contains("王小明"));
    }

    @Test
    public void logOutFromSettingsStaysLoggedOutOnNextStart() {
        // loginDemo stores the login the way the app does, so the app starts logged in.
        loginDemo();
        MainActivity m = openMain(2);
        assertEquals(View.GONE, m.findViewById(R.id.center_btn_login).getVisibility());
        click(m, R.id.center_tv_setting);
        SettingActivity setting = next(m, SettingActivity.class);
        // The settings submit button logs out and closes settings.
        click(setting, R.id.setting_btn_submit);
        assertTrue(setting.isFinishing());
        backToMain();
        assertEquals(View.VISIBLE, m.findViewById(R.id.center_btn_login).getVisibility());

        // A fresh start of the app keeps the logged-out state: the login button shows and the
        // account data stays invalid.
        MainActivity again = openMain(2);
        assertEquals(View.VISIBLE, again.findViewById(R.id.center_btn_login).getVisibility());
        assertTrue(GlobalData.getInstance().isAccountDataInvalid());
    }
}
