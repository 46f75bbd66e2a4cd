package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.ListView;

import com.draradex.elt.passenger.utils.SharedPref;

import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.navicenter.address.ChooseAddressActivity;
import com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity;

import org.junit.Test;

import java.time.Duration;

public class CentreTest extends AppTestBase {

    /** Starts the app, opens the centre tab and clicks one of its rows. */
    private static MainActivity centre(int row) {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        MainActivity main = next(splash, MainActivity.class);
        ((FragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return main;
    }

    @Test
    public void addresses() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        loginDemo();
        MainActivity main = centre(R.id.center_tv_address);
        ChooseAddressActivity choose = next(main, ChooseAddressActivity.class);
        GetAddressActivity get = next(choose, GetAddressActivity.class);
        ListView places = (ListView) get.findViewById(R.id.chooseaddress_listview);
        waitFor(() -> places.getAdapter().getCount() > 0);
        places.getChildAt(1).performClick();
        assertTrue(get.isFinishing());
        shadowOf(choose).receiveResult(shadowOf(choose).getNextStartedActivityForResult().intent, shadowOf(get).getResultCode(), shadowOf(get).getResultIntent());
        // a second one from a search
        choose.findViewById(R.id.chooseaddress_btn_add).performClick();
        get = next(choose, GetAddressActivity.class);
        get.findViewById(R.id.getaddress_search_notactive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) get.findViewById(R.id.getaddress_search_input)).setText("北京西");
        get.findViewById(R.id.getaddress_search_serach_btn).performClick();
        ListView found = (ListView) get.findViewById(R.id.chooseaddress_listview);
        waitFor(() -> found.getAdapter().getCount() > 0);
        System.out.println(screenText(get.getWindow().getDecorView()));
        found.getChildAt(0).performClick();
        shadowOf(choose).receiveResult(shadowOf(choose).getNextStartedActivityForResult().intent, shadowOf(get).getResultCode(), shadowOf(get).getResultIntent());
        ListView list = (ListView) choose.findViewById(R.id.chooseaddress_listview);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screenText(list));
        System.out.println(SharedPref.getUserAddressList(choose));
    }
}
