package com.draradex.elt.passenger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"): the backend
 * replacement on loopback, then SplashActivity as the launcher opens it, printing each screen.
 */
public class AppStart extends AppTestBase {
    @Test
    public void run() {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println("== SplashActivity\n" + screenText(splash.getWindow().getDecorView()));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return splash.isFinishing();
        });
        MainActivity main = next(splash, MainActivity.class);
        waitFor(() -> true);
        System.out.println("== MainActivity\n" + screenText(main.getWindow().getDecorView()));
    }
}
