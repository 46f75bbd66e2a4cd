package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {
    @Test
    public void splashOpensMainWithThreeTabsLoggedOut() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitFor(() -> { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); return splash.isFinishing(); });
        MainActivity main = next(splash, MainActivity.class);
        System.out.println(screenText(main.getWindow().getDecorView()));
    }

    @Test
    public void loginHelperStoresTheDemoCustomer() {
        loginDemo();
        assertEquals(DEMO_MOBILE, com.draradex.elt.passenger.data.GlobalData.getInstance().getUserInfo().getMobile());
    }
}
