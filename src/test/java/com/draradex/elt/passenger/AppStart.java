package com.draradex.elt.passenger;

import android.content.Intent;

import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;

import org.junit.Test;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"): the backend
 * replacement on loopback, then SplashActivity as the launcher opens it, printing each screen.
 */
public class AppStart extends AppTestBase {
    @Test
    public void run() {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println("== SplashActivity\n" + screen(splash));
        waitFor(() -> {
            idle(200);
            return splash.isFinishing();
        });
        MainActivity main = next(splash, MainActivity.class);
        waitFor(() -> true);
        System.out.println("== MainActivity\n" + screen(main));
    }
}
