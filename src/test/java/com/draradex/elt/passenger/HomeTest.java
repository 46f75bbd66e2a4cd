/*
 * Checks the home banner, vehicle monitoring and the car-dispatched push in three app states. push
 * feeds a JSON body to the app's push service; CAR_SENT_PUSH carries a type, an order number and a
 * vehicle code, and the monitoring screen it leads to shows that order's driver. With another
 * screen in front the push shows a dialog and home opens monitoring once shown again; with home
 * showing, monitoring opens at once; with no screen in front a notification goes through the
 * splash screen to monitoring. The banner and polling tests move the looper clock by hand, so the
 * timers only fire when the test advances time.
 */
package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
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
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.location.LocationClient;
import com.draradex.elt.passenger.data.home.GpsCarBean;
import com.draradex.elt.passenger.social.umeng.CustomPushIntentService;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.navicenter.setting.SettingActivity;
import com.draradex.elt.passenger.ui.navihome.VehicleMonitoringActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTestBase {
    // 车辆监控的种子订单：ZX00000004 拼车行驶中(赵师傅)，BC00000010 包车行驶中(周师傅)
    private static final String CAR_SENT_PUSH = "{\"body\":{\"title\":\"已派车\",\"text\":\"司机已出发\"},\"extra\":{\"type\":\"4\","
            + "\"title\":\"派车通知\",\"content\":\"您的订单已派车，司机周师傅\",\"orderNumber\":\"BC00000010\",\"vehicleCode\":\"V003\"}}";

    /** Delivers a push as the Umeng SDK hands it to the app's service. */
    private static void push(String body) {
        // The body travels as the "body" extra on an intent aimed at the push service class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPushIntentService.class).putExtra("body", body);
        // Delivers the intent through onStartCommand with flags 0 and start id 1, as a started
        // service would receive it; tests then look for the effects it leaves.
        Robolectric.buildIntentService(CustomPushIntentService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Starts monitoring directly with the order number extra, skipping the screens that normally
     * open it.
     */
    private static VehicleMonitoringActivity monitoring(String orderNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleMonitoringActivity.class).putExtra("orderNumber", orderNumber);
        return start(VehicleMonitoringActivity.class, intent);
    }

    /** The monitoring the activity opened, once the car is on its map. */
    private static String monitoringOpenedBy(Activity from) {
        // The name view exists only once the car's info window is drawn; for an order whose car
        // has not left it never appears.
        VehicleMonitoringActivity monitor = next(from, VehicleMonitoringActivity.class);
        waitFor(() -> monitor.findViewById(R.id.infowindow_car_tv_name) != null);
        return screen(monitor);
    }

    @Test
    public void homeBannerShowsTheAdsPicturesAndPagesByItself() {
        MainActivity main = startApp();
        ViewPager pager = (ViewPager) main.findViewById(R.id.banner_viewpagerId);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        waitFor(() -> {
            // Volley hands the pictures on 100 ms later; the time moves on no further, so the banner's 5 s clock stays put
            long due = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            if (due > 0 && due <= 100) {
                idle(due);
            }
            // The first page must hold an ImageView with a BitmapDrawable, meaning the downloaded
            // picture has been set.
            return pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable;
        });
        // Three ads give three pages and three indicator dots.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner_pointContainerId)).getChildCount());
        // the server's placeholder picture (160x100), not the downloading drawable
        assertEquals(160, ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        // Five seconds is exactly one tick of the banner's clock, moving from page 0 to page 1.
        idle(5000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void monitoringShowsTheDriverAndPollsTheCarsPosition() {
        loginDemo();
        VehicleMonitoringActivity monitor = monitoring("ZX00000004");
        waitFor(() -> monitor.findViewById(R.id.infowindow_car_tv_name) != null);
        String screen = screen(monitor);
        assertTrue(screen, screen.contains("天津站") && screen.contains("赵师傅 京B·67890"));
        // 天津站 → 北京南站, a twentieth of the way each call while running
        double[] lats = new double[3];
        // Takes three readings; after each the 5 s poll interval is run and the test waits for a
        // new bean object, compared by identity, not by value.
        for (int i = 0; i < 3; i++) {
            GpsCarBean car = ReflectionHelpers.getField(monitor, "gpsCarBean");
            lats[i] = car.getLat();
            idle(5000);
            waitFor(() -> ReflectionHelpers.getField(monitor, "gpsCarBean") != car);
        }
        // The first reading is already one step along: 39.1365 + 0.7287 × 0.05 = 39.172935; the
        // third is three steps, 39.1365 + 0.7287 × 0.15 = 39.245805.
        assertEquals(39.1365 + (39.8652 - 39.1365) * 0.05, lats[0], 1e-6);
        assertEquals(39.1365 + (39.8652 - 39.1365) * 0.15, lats[2], 1e-6);
        // a screen over it for a moment: the location goes on once it is back
        controller(monitor).pause().resume();
        // After pause and resume the location client must be running again.
        assertTrue(((LocationClient) ReflectionHelpers.getField(monitor, "mLocationClient")).isStarted());

        click(monitor, R.id.infowindow_car_tv_phone);
        // Tapping the phone icon shows the driver's number in a dialog.
        assertEquals("13900002222", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void monitoringOfAnOrderWhoseCarHasNotLeftShowsTheServersMessage() {
        loginDemo();
        VehicleMonitoringActivity monitor = monitoring("ZX00000001");
        waitFor(() -> screen(monitor).contains("车辆尚未出发，暂无位置信息"));
        // With no position the car's info window is never drawn.
        assertNull(monitor.findViewById(R.id.infowindow_car_tv_name));
    }

    @Test
    public void carSentPushInFrontShowsTheMessageAndHomeOpensTheMonitoring() {
        loginDemo();
        MainActivity main = startApp();
        // The settings screen is opened from tab 2 and covers home, which is paused and stopped as
        // the system would do.
        showTab(main, 2);
        click(main, R.id.center_tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        controller(main).pause().stop();

        push(CAR_SENT_PUSH);
        // In front, the push shows its content as a dialog rather than opening monitoring.
        assertEquals("您的订单已派车，司机周师傅", shadowOf(dialog()).getMessage().toString());

        setting.onBackButtonClick(null);
        controller(setting).pause().stop();
        // Back from settings home restarts and resumes; showing tab 0 is what then opens
        // monitoring.
        controller(main).restart().resume();
        showTab(main, 0);
        assertTrue(monitoringOpenedBy(main).contains("周师傅 津C·24680"));
    }

    @Test
    public void carSentPushWhileHomeIsShowingOpensTheMonitoringAtOnce() {
        loginDemo();
        MainActivity main = startApp();
        // Clears earlier started activities, so the one checked next comes from the push.
        shadowOf(main).clearNextStartedActivities();
        push(CAR_SENT_PUSH);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(VehicleMonitoringActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carSentPushInTheBackgroundPostsANotificationThatOpensTheMonitoring() {
        loginDemo();
        SettingActivity setting = start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Turns the sound switch off before the push; stopping settings leaves no screen in front.
        click(setting, R.id.setting_check_switchsound);
        controller(setting).pause().stop();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        push(CAR_SENT_PUSH);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("派车通知", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您的订单已派车，司机周师傅", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // sound switched off in the settings, vibration left on
        assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults);
        // In the background no dialog is shown, only the notification.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The notification's intent targets the splash screen; starting the app with it must end
        // on monitoring.
        Intent launch = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(monitoringOpenedBy(startApp(launch)).contains("周师傅 津C·24680"));
    }
}
