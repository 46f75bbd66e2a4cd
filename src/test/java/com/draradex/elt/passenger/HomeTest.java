package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.navihome.VehicleMonitoringActivity;

import org.junit.Test;

import java.time.Duration;

public class HomeTest extends AppTestBase {

    private MainActivity startMain() {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return splash.isFinishing();
        });
        return next(splash, MainActivity.class);
    }

    @Test
    public void homeBannerShowsTheAdsPictures() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.banner_viewpagerId);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); try { Thread.sleep(50); } catch (Exception e) {}
            StringBuilder b = new StringBuilder("t=" + i + " cur=" + pager.getCurrentItem() + " kids=");
            for (int k = 0; k < pager.getChildCount(); k++) { ImageView v = (ImageView) pager.getChildAt(k); b.append(v.getLeft() + ":" + v.getDrawable().getClass().getSimpleName() + " "); }
            System.out.println(b);
        }
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void monitoringShowsTheDriverAndPollsTheCar() {
        loginDemo();
        VehicleMonitoringActivity monitor = start(VehicleMonitoringActivity.class,
                new Intent().putExtra("orderNumber", "ZX00000004"));
        BaiduMap map = ((MapView) monitor.findViewById(R.id.vehicle_monitoring_map)).getMap();
        waitFor(() -> !map.getOverlays().isEmpty());
        System.out.println(screenText(monitor.getWindow().getDecorView()));
        MarkerOptions car = (MarkerOptions) map.getOverlays().get(0);
        System.out.println(car.getPosition().latitude + "," + car.getPosition().longitude);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> map.getOverlays().get(0) != car);
        System.out.println(((MarkerOptions) map.getOverlays().get(0)).getPosition().latitude);
    }
}
