package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.VolleyError;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderAddContact;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one backend replacement per test sandbox, on a free loopback port, that
 * RequestUrl reaches through the elt.baseurl property (set before RequestUrl loads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String DEMO_MOBILE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";
    protected static BackendServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static {
        server = new BackendServer();
        server.start(0);
        System.setProperty("elt.baseurl", server.baseUrl());
    }

    /** GlobalData and ButterKnife's click switch are statics: they outlive Robolectric's reset between tests. */
    @Before
    public void freshStatics() {
        GlobalData.getInstance().clearData();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** AppStatusTracker counts started activities in a static, so each test closes the ones it opened. */
    @After
    public void closeActivities() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the time pass on the main looper: its delayed posts run. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One call to the server as the app makes it: the answer's data; a refusal fails the test with the server's message. */
    protected static String post(String url, Map<String, ?> params) {
        String[] answer = {null, null};
        HttpUtils.excuteWithNothingNormal(url, new HashMap<String, Object>(params), new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String data, MyStringRequest request) {
                answer[0] = data;
                answer[1] = "done";
            }

            @Override
            public void onFail(VolleyError error) {
                throw new AssertionError(error.getMessage());
            }
        }, RuntimeEnvironment.getApplication());
        waitFor(() -> answer[1] != null);
        return answer[0];
    }

    /** Logs the demo customer in through the app's own login request, as LoginFragment stores it. */
    protected static void loginDemo() {
        String data = post(RequestUrl.getUrlCustomerinfoLogin(), Map.of("mobile", DEMO_MOBILE, "password", DEMO_PASSWORD));
        SharedPref.saveUserInfo(RuntimeEnvironment.getApplication(), data, DEMO_MOBILE, DEMO_PASSWORD);
    }

    /** Builds and resumes the activity; it is closed after the test. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertTrue("no activity started", intent != null);
        if (intent.getComponent() != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The activity started next by the given one, built and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    /** The controller of an activity the test opened, to move it through its lifecycle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                return (ActivityController<T>) controller;
            }
        }
        throw new AssertionError("not opened by the test: " + activity);
    }

    /** Hands the finished child's result back to the activity that started it. */
    protected static void giveBack(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The contact screen that the form's given row opens, filled in with 张三 13912345678 and handed back. */
    protected static void addContact(Activity form, int row) {
        click(form, row);
        SpecialWriteOrderAddContact contact = next(form, SpecialWriteOrderAddContact.class);
        type(contact, R.id.add_contact_et_name, "张三");
        type(contact, R.id.add_contact_et_phone, "13912345678");
        click(contact, R.id.add_contact_btn_submit);
        giveBack(form, contact);
    }

    /** The app from its start: SplashActivity as the launcher opens it, on to the main screen. */
    protected static MainActivity startApp() {
        return startApp(new Intent(Intent.ACTION_MAIN));
    }

    protected static MainActivity startApp(Intent launch) {
        SplashActivity splash = start(SplashActivity.class, launch);
        waitFor(() -> {
            idle(200);
            return splash.isFinishing();
        });
        controller(splash).pause().stop();
        return next(splash, MainActivity.class);
    }

    /** Shows a tab of the main screen (0 home, 1 orders, 2 centre) and returns what it shows. */
    protected static String showTab(MainActivity main, int tab) {
        ((FragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTab(tab);
        idle();
        return screenText(main.findViewById(R.id.main_real_tabcontent));
    }

    /** A tap: the toast of an earlier one forgotten; the looper then runs ButterKnife's re-enabling of clicks. */
    protected static void tap(View view) {
        ShadowToast.reset();
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, once there is one other than the loading dialog (a ProgressDialog is an AlertDialog too). */
    protected static AlertDialog dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String screen(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** Every shown text of a view tree, one a line: what a person sees. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
