package com.draradex.elt.passenger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.SplashActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialReservationActivity;
import com.draradex.elt.passenger.ui.order.special.search.EndPointCityActivity;
import com.draradex.elt.passenger.ui.order.special.search.SearchCityActivity;
import com.draradex.elt.passenger.ui.order.special.search.StartPointCityActivity;

import org.junit.Test;

import java.time.Duration;

public class SpecialLineTest extends AppTestBase {

    private static MainActivity home() {
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return splash.isFinishing();
        });
        return next(splash, MainActivity.class);
    }

    /** The row view of a list as its adapter builds it (the rows carry their own click listeners). */
    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getView(position, null, list);
    }

    /** Hands the finished child's result back to the activity that started it. */
    private static void giveBack(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void walk() {
        MainActivity main = home();
        main.findViewById(R.id.homefragment_img_specialline).performClick();
        StartPointCityActivity startCity = next(main, StartPointCityActivity.class);
        ListView list = (ListView) startCity.findViewById(R.id.start_point_city_list);
        waitFor(() -> list.getAdapter() != null);
        System.out.println(screenText(startCity.getWindow().getDecorView()));
        startCity.findViewById(R.id.start_point_put_edit).performClick();
        SearchCityActivity search = next(startCity, SearchCityActivity.class);
        ((android.widget.EditText) search.findViewById(R.id.search_city_et_input)).setText("北");
        ListView found = (ListView) search.findViewById(R.id.search_city_list);
        System.out.println(screenText(search.getWindow().getDecorView()));
        found.performItemClick(row(found, 0), 0, 0);
        giveBack(startCity, search);
        giveBack(main, startCity);
        EndPointCityActivity endCity = next(main, EndPointCityActivity.class);
        ListView ends = (ListView) endCity.findViewById(R.id.end_point_city_list);
        waitFor(() -> ends.getAdapter() != null);
        System.out.println(screenText(endCity.getWindow().getDecorView()));
        row(ends, 0).performClick();
        giveBack(main, endCity);
        SpecialReservationActivity res = next(main, SpecialReservationActivity.class);
        waitFor(() -> res.getSupportFragmentManager().getFragments() != null);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); waitFor(() -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        System.out.println(screenText(res.getWindow().getDecorView()));
        ListView lines = ((com.handmark.pulltorefresh.library.PullToRefreshListView) res.findViewById(R.id.special_line_list)).getRefreshableView();
        System.out.println("count " + lines.getAdapter().getCount());
        System.out.println(screenText(row(lines, 0)));
        row(lines, 0).performClick();
        System.out.println(shadowOf(res).getNextStartedActivity());
        loginDemo();
        row(lines, 0).performClick();
        com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderActivity form = next(res, com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderActivity.class);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); waitFor(() -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        System.out.println(screenText(form.getWindow().getDecorView()));
        form.findViewById(R.id.write_order_start_one_layout).performClick();
        com.draradex.elt.passenger.ui.navicenter.address.ChooseAddressActivity choose = next(form, com.draradex.elt.passenger.ui.navicenter.address.ChooseAddressActivity.class);
        com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity get = next(choose, com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity.class);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); waitFor(() -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        System.out.println(screenText(get.getWindow().getDecorView()));
    }
}
