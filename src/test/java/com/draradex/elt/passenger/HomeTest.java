package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.draradex.elt.passenger.social.umeng.CustomPushIntentService;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.SettingActivity;
import com.draradex.elt.passenger.ui.navihome.VehicleMonitoringActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTestBase {
    // 车辆监控的种子订单：ZX00000004 拼车行驶中(赵师傅)，BC00000010 包车行驶中(周师傅)
    private static final String CAR_SENT_PUSH = "{\"body\":{\"title\":\"已派车\",\"text\":\"司机已出发\"},\"extra\":{\"type\":\"4\","
            + "\"title\":\"派车通知\",\"content\":\"您的订单已派车，司机周师傅\",\"orderNumber\":\"BC00000010\",\"vehicleCode\":\"V003\"}}";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Whether the app is in front is counted over started activities, so each test closes its own. */
    @After
    public void closeActivities() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ActivityController<MainActivity> startApp() {
        return startApp(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    private ActivityController<MainActivity> startApp(Intent launch) {
        ActivityController<SplashActivity> splash = open(SplashActivity.class, launch);
        waitFor(() -> {
            idle(200);
            return splash.get().isFinishing();
        });
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop();
        return open(MainActivity.class, next);
    }

    /** Delivers a push as the Umeng SDK hands it to the app's service. */
    private static void push(String body) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPushIntentService.class).putExtra("body", body);
        Robolectric.buildIntentService(CustomPushIntentService.class, intent).create().startCommand(0, 1);
    }

    private static BaiduMap map(Activity monitor) {
        return ((MapView) monitor.findViewById(R.id.vehicle_monitoring_map)).getMap();
    }

    @Test
    public void homeBannerShowsTheAdsPicturesAndPagesByItself() {
        MainActivity main = startApp().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.banner_viewpagerId);
        waitFor(() -> {
            idle(100);
            return pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable;
        });
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner_pointContainerId)).getChildCount());
        // the server's placeholder picture (160x100), not the downloading drawable
        assertEquals(160, ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        idle(5000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void monitoringShowsTheDriverAndPollsTheCarsPosition() {
        loginDemo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleMonitoringActivity.class).putExtra("orderNumber", "ZX00000004");
        VehicleMonitoringActivity monitor = open(VehicleMonitoringActivity.class, intent).get();
        BaiduMap map = map(monitor);
        waitFor(() -> !map.getOverlays().isEmpty());
        String screen = screenText(monitor.getWindow().getDecorView());
        assertTrue(screen, screen.contains("天津站") && screen.contains("赵师傅 京B·67890"));
        // 天津站 → 北京南站, a twentieth of the way each call while running
        double[] lats = new double[3];
        for (int i = 0; i < 3; i++) {
            MarkerOptions car = (MarkerOptions) map.getOverlays().get(0);
            lats[i] = car.getPosition().latitude;
            idle(5000);
            waitFor(() -> map.getOverlays().get(0) != car);
        }
        assertEquals(39.1365 + (39.8652 - 39.1365) * 0.05, lats[0], 1e-6);
        assertEquals(39.1365 + (39.8652 - 39.1365) * 0.15, lats[2], 1e-6);

        monitor.findViewById(R.id.infowindow_car_tv_phone).performClick();
        assertEquals("13900002222", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void monitoringOfAnOrderWhoseCarHasNotLeftShowsTheServersMessage() {
        loginDemo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleMonitoringActivity.class).putExtra("orderNumber", "ZX00000001");
        VehicleMonitoringActivity monitor = open(VehicleMonitoringActivity.class, intent).get();
        waitFor(() -> screenText(monitor.getWindow().getDecorView()).contains("车辆尚未出发，暂无位置信息"));
        assertTrue(map(monitor).getOverlays().isEmpty());
    }

    @Test
    public void carSentPushInFrontShowsTheMessageAndHomeOpensTheMonitoring() {
        loginDemo();
        ActivityController<MainActivity> main = startApp();
        FragmentTabHost tabs = (FragmentTabHost) main.get().findViewById(R.id.main_tabhost);
        tabs.setCurrentTab(2);
        idle(100);
        main.get().findViewById(R.id.center_tv_setting).performClick();
        ActivityController<SettingActivity> setting = open(SettingActivity.class, shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop();

        push(CAR_SENT_PUSH);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您的订单已派车，司机周师傅", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        setting.get().onBackButtonClick(null);
        setting.pause().stop();
        main.restart().resume();
        tabs.setCurrentTab(0);
        idle(100);
        VehicleMonitoringActivity monitor = open(VehicleMonitoringActivity.class, shadowOf(main.get()).getNextStartedActivity()).get();
        waitFor(() -> !map(monitor).getOverlays().isEmpty());
        assertTrue(screenText(monitor.getWindow().getDecorView()).contains("周师傅 津C·24680"));
    }

    @Test
    public void carSentPushWhileHomeIsShowingOpensTheMonitoringAtOnce() {
        loginDemo();
        MainActivity main = startApp().get();
        shadowOf(main).clearNextStartedActivities();
        push(CAR_SENT_PUSH);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(VehicleMonitoringActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carSentPushInTheBackgroundPostsANotificationThatOpensTheMonitoring() {
        loginDemo();
        ActivityController<SettingActivity> setting = open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.get().findViewById(R.id.setting_check_switchsound).performClick();
        setting.pause().stop();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        push(CAR_SENT_PUSH);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("派车通知", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您的订单已派车，司机周师傅", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // sound switched off in the settings, vibration left on
        assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity main = startApp(shadowOf(notification.contentIntent).getSavedIntent()).get();
        VehicleMonitoringActivity monitor = open(VehicleMonitoringActivity.class, shadowOf(main).getNextStartedActivity()).get();
        waitFor(() -> !map(monitor).getOverlays().isEmpty());
        assertTrue(screenText(monitor.getWindow().getDecorView()).contains("周师傅 津C·24680"));
    }
}
