/*
 * Robolectric tests that drive the special-line booking flow screen by screen: picking start and
 * end cities from the home tile, switching date tabs on the reservation list, filling the order
 * form and confirming it through to the payment screen, and opening order details by order number.
 * Small static helpers unwrap a list's adapter past any header wrapper, build rows through that
 * adapter, and chain the launches so each test begins from a loaded reservation screen or order
 * form. Tests wait on a visible condition, such as a non-empty list, before acting on data a
 * screen loads. loginDemo has to run before a form is opened, or a row click starts the login
 * screen instead.
 */
package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.draradex.elt.passenger.data.SpecialLinefData;
import com.draradex.elt.passenger.receiver.SpecialLineChangeReceiver;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.base.ProductMode;
import com.draradex.elt.passenger.ui.navicenter.address.ChooseAddressActivity;
import com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity;
import com.draradex.elt.passenger.ui.order.PayActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialEnsureOrderActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialOrderDetailActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialReservationActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderCarInfoActivity;
import com.draradex.elt.passenger.ui.order.special.search.EndPointCityActivity;
import com.draradex.elt.passenger.ui.order.special.search.SearchCityActivity;
import com.draradex.elt.passenger.ui.order.special.search.StartPointCityActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.SharedPref;
import com.draradex.elt.passenger.utils.loopview.LoopView;
import com.draradex.elt.passenger.widget.TimeSelectorActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/**
 * Special-line booking from the home tile to PayActivity and the special-line order detail by
 * phase, against the backend replacement's lines: 北京→天津 carpool, 天津→北京
 * with a fixed end, 北京→廊坊 charter, 北京→保定 with fixed points.
 */
public class SpecialLineTest extends AppTestBase {

    /**
     * Header rows wrap the list's adapter in HeaderViewListAdapter. Unwrapping it makes position 0
     * the first line rather than a header. It returns null while the list has no adapter yet.
     */
    private static ListAdapter adapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The row of a list as its adapter builds it (the rows carry their own click listeners). */
    private static View row(ListView list, int position) {
        // Passing null as the convert view builds a fresh, detached row with no recycled state.
        // performClick on it therefore reaches only listeners the adapter set on the row itself,
        // not the ListView's item-click listener.
        return adapter(list).getView(position, null, list);
    }

    private static int rows(ListView list) {
        // A missing adapter counts as zero rows, so waitFor conditions can poll a list before it
        // is filled without a null check.
        return adapter(list) == null ? 0 : adapter(list).getCount();
    }

    /** The reservation screen of a line's cities, its first date tab loaded. */
    private static SpecialReservationActivity reservation(int startId, String startName, int endId, String endName) {
        // A bare host Activity gives the static starter a context to launch from without going
        // through the app's home screen.
        Activity host = start(Activity.class, new Intent());
        SpecialReservationActivity.startSpecialLineReservationActivity(host, startId, startName, endId, endName);
        SpecialReservationActivity res = next(host, SpecialReservationActivity.class);
        // Waits for the first date tab's lines so callers can use row 0 at once.
        waitFor(() -> rows(lines(res)) > 0);
        return res;
    }

    private static ListView lines(SpecialReservationActivity res) {
        View list = res.findViewById(R.id.special_line_list);
        // Falls back to an empty detached ListView when the pull-to-refresh list is not in the
        // layout. rows() then reads zero and waits keep polling instead of throwing.
        return list == null ? new ListView(res) : ((PullToRefreshListView) list).getRefreshableView();
    }

    /** The order form of the first line of the given date tab, its trips loaded (logged in). */
    private static SpecialWriteOrderActivity form(SpecialReservationActivity res, int dateTab) {
        click(res, dateTab);
        // The wait makes sure the tab's list has at least one line before row 0 is clicked.
        waitFor(() -> rows(lines(res)) > 0);
        row(lines(res), 0).performClick();
        SpecialWriteOrderActivity form = next(res, SpecialWriteOrderActivity.class);
        // The form counts as ready once its vehicle gallery has entries, because tests go on to
        // select gallery items and ticket counts.
        waitFor(() -> ((Gallery) form.findViewById(R.id.write_order_car_gallery)).getCount() > 0);
        return form;
    }

    /** Picks the named nearby place through ChooseAddressActivity (no saved one fits, so GetAddressActivity opens). */
    private static void pickPlace(SpecialWriteOrderActivity form, int layout, String name) {
        // The layout id chooses which point is set: first pick-up, second pick-up or drop-off.
        click(form, layout);
        ChooseAddressActivity choose = next(form, ChooseAddressActivity.class);
        GetAddressActivity get = next(choose, GetAddressActivity.class);
        ListView places = (ListView) get.findViewById(R.id.chooseaddress_listview);
        // Waits for more than one row, so the nearby list is filled before names are matched.
        waitFor(() -> rows(places) > 1);
        for (int i = 0; i < rows(places); i++) {
            View place = row(places, i);
            // A row matches only when its first text line is exactly the name, because the name
            // must be followed by a newline. A name that merely prefixes a longer place does not
            // match. Every matching row is clicked.
            if (screenText(place).startsWith(name + "\n")) {
                place.performClick();
            }
        }
        // Results are handed back in reverse order of opening: the address screen's result to the
        // chooser, then the chooser's result to the form.
        giveBack(choose, get);
        giveBack(form, choose);
    }

    @Test
    public void homeTilePicksCitiesThenDateTabsAndSwap() {
        MainActivity main = startApp();
        click(main, R.id.homefragment_img_specialline);
        StartPointCityActivity startCity = next(main, StartPointCityActivity.class);
        // The seeded data offers two start cities.
        waitFor(() -> rows((ListView) startCity.findViewById(R.id.start_point_city_list)) == 2);
        // the search: closed without a choice brings the search bar back; then a filtered pick
        click(startCity, R.id.start_point_put_edit);
        // Tapping the search field hides the search bar while the search screen is open.
        View searchBar = startCity.findViewById(R.id.start_point_put_layout);
        assertEquals(View.GONE, searchBar.getVisibility());
        SearchCityActivity search = next(startCity, SearchCityActivity.class);
        // Backing out of search without a pick has to bring the bar back.
        search.onBackPressed();
        giveBack(startCity, search);
        assertEquals(View.VISIBLE, searchBar.getVisibility());
        click(startCity, R.id.start_point_put_edit);
        search = next(startCity, SearchCityActivity.class);
        // One typed character narrows the list to a single city. It is picked through the
        // ListView's item click, unlike the city rows.
        type(search, R.id.search_city_et_input, "天");
        ListView found = (ListView) search.findViewById(R.id.search_city_list);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(found, 0, 0);
        giveBack(startCity, search);
        // Returning the chosen start city to the home screen makes it open the end-city picker
        // next.
        giveBack(main, startCity);

        EndPointCityActivity endCity = next(main, EndPointCityActivity.class);
        ListView ends = (ListView) endCity.findViewById(R.id.end_point_city_list);
        waitFor(() -> rows(ends) == 1);
        // Only one end city is reachable from the chosen start.
        assertEquals("北京\n", screenText(row(ends, 0)));
        row(ends, 0).performClick();
        giveBack(main, endCity);

        SpecialReservationActivity res = next(main, SpecialReservationActivity.class);
        waitFor(() -> rows(lines(res)) > 0);
        assertEquals("天津", text(res, R.id.special_linetitle_starttxt));
        assertEquals("北京", text(res, R.id.special_linetitle_endtxt));
        // The first line states its fixed end point.
        assertTrue(screenText(row(lines(res), 0)).contains("终点固定为北京南站"));
        // Each tab in turn has to load lines and become selected. Ending on the first tab leaves
        // today's lines shown.
        for (int tab : new int[] {R.id.line_date_two, R.id.line_date_three, R.id.line_date_one}) {
            click(res, tab);
            waitFor(() -> rows(lines(res)) > 0);
            assertTrue(res.findViewById(tab).isSelected());
        }
        // This control swaps start and end, so the title now starts from 北京 and the lines change
        // to the reverse direction.
        click(res, R.id.back_line_query);
        assertEquals("北京", text(res, R.id.special_linetitle_starttxt));
        waitFor(() -> rows(lines(res)) > 0 && screenText(row(lines(res), 0)).contains("需提前2小时预订"));
        // two changes while the screen is away: back, it lists the lines of the last one
        controller(res).pause().stop();
        SpecialLineChangeReceiver.sendLineChangedBroadcast(res, 2, "天津", 1, "北京");
        SpecialLineChangeReceiver.sendLineChangedBroadcast(res, 1, "北京", 3, "廊坊");
        idle();
        controller(res).restart().resume();
        waitFor(() -> rows(lines(res)) > 0 && screenText(row(lines(res), 0)).contains("整车包车"));

        // both start cities are offered as commonly used ones next time
        click(main, R.id.homefragment_img_specialline);
        StartPointCityActivity again = next(main, StartPointCityActivity.class);
        LinearLayout chips = (LinearLayout) again.findViewById(R.id.start_point_city_commonly_used_layout);
        waitFor(() -> chips.getChildCount() == 2);
        assertEquals("北京\n天津\n", screenText(chips));
        chips.getChildAt(1).performClick();
        // The second chip, 天津, is returned as startId 2 in the result intent. The 0 default would
        // show up if the extra were missing.
        assertEquals(2, shadowOf(again).getResultIntent().getIntExtra("startId", 0));
    }

    @Test
    public void openingALineNeedsLogin() {
        SpecialReservationActivity res = reservation(1, "北京", 2, "天津");
        // With no user logged in, a line opens the login screen rather than the form.
        row(lines(res), 0).performClick();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(res).getNextStartedActivity().getComponent().getClassName());
        loginDemo();
        // After login, form clicks the first line again and now reaches the order form.
        SpecialWriteOrderActivity form = form(res, R.id.line_date_one);
        assertEquals("北京", text(form, R.id.write_order_title_line_startcity));
    }

    @Test
    public void bookingFromTheFormToPayment() {
        loginDemo();
        SpecialWriteOrderActivity form = form(reservation(1, "北京", 2, "天津"), R.id.line_date_two);
        // vehicle: the 商务车 (6 seats, ￥50 a ticket); two tickets
        Gallery gallery = (Gallery) form.findViewById(R.id.write_order_car_gallery);
        // Gallery item 1 picks the vehicle. idle runs the pending selection work before a ticket
        // is added.
        gallery.setSelection(1);
        idle();
        click(form, R.id.write_order_ticket_add);
        assertEquals("2", text(form, R.id.write_order_ticket_num));
        // time slot
        click(form, R.id.write_order_time_layout);
        TimeSelectorActivity times = next(form, TimeSelectorActivity.class);
        ((LoopView) times.findViewById(R.id.select_loopview)).setCurrentItem(1);
        click(times, R.id.select_btn_sure);
        giveBack(form, times);
        assertEquals("10:00-11:00", text(form, R.id.write_order_time));
        // the slot's first vehicle, the SUV, has 1 seat left: the count comes down to it
        assertEquals("1", text(form, R.id.write_order_ticket_num));
        // Tapping the price opens the vehicle information sheet for the current slot.
        click(form, R.id.write_order_price);
        SpecialWriteOrderCarInfoActivity sheet = next(form, SpecialWriteOrderCarInfoActivity.class);
        assertTrue(screen(sheet).contains("4个座位，可放2个行李箱"));
        // recreated (turned, or restored), the sheet shows its vehicle pages again
        assertTrue(screen(controller(sheet).recreate().get()).contains("舒适型"));
        // The slot change reset the vehicle to the SUV, so the 商务车 is selected again and the count
        // raised from 1 back to 2.
        gallery.setSelection(1);
        idle();
        click(form, R.id.write_order_ticket_add);
        // pick-up and drop-off
        pickPlace(form, R.id.write_order_start_one_layout, "天安门广场");
        pickPlace(form, R.id.write_order_end_layout, "天津之眼");
        // contact
        addContact(form, R.id.write_order_phone_layout);
        // the agreement unticked refuses the order
        click(form, R.id.write_order_checkbox);
        click(form, R.id.write_order_sure);
        // The refusal only shows a toast and launches nothing.
        assertEquals(form.getString(R.string.str_special_line_no_select_rule), toast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        // Ticking the box again restores agreement, so the same submit now opens the confirmation.
        click(form, R.id.write_order_checkbox);
        click(form, R.id.write_order_sure);
        SpecialEnsureOrderActivity ensure = next(form, SpecialEnsureOrderActivity.class);
        // Worked total: 2 tickets × ￥50.0 = ￥100.0.
        assertTrue(screen(ensure).contains("购票数量：2张\n票价：￥50.0/张\n合计：￥100.0\n联系人：张三\n"));
        click(ensure, R.id.ensure_order_submit_btn);
        // The confirmation screen finishes itself after submitting. PayActivity is then its next
        // launch.
        waitFor(ensure::isFinishing);
        PayActivity pay = next(ensure, PayActivity.class);
        String orderNumber = pay.getIntent().getStringExtra("orderNum");
        // The order number arrives in the orderNum extra. The ZX prefix is the same format
        // detail(int) builds for seed orders.
        assertTrue(orderNumber, orderNumber.startsWith("ZX"));
        // Reloading the order by its number checks the stored record: slot, vehicle, both
        // addresses and ￥50.00 × 2 tickets.
        String placed = screen(detail(orderNumber));
        assertTrue(placed, placed.contains("10:00出发\n商务车\n上车：东城区东长安街\n下车：红桥区三岔河口永乐桥\n票价：￥50.00 × 2张"));
        assertTrue(placed, placed.contains("联系人：张三 13912345678\n取消订单\n去支付"));
        // Handing the confirmation's result back finishes the form too, closing the whole booking
        // stack.
        giveBack(form, ensure);
        assertTrue(form.isFinishing());
    }

    @Test
    public void ticketCountStaysBetweenOneAndTheSeatsLeft() {
        loginDemo();
        // 天津→北京 today: the SUV at 08:00 has 4 seats, one taken by a seed order
        SpecialWriteOrderActivity form = form(reservation(2, "天津", 1, "北京"), R.id.line_date_one);
        // Four adds against 3 free seats (4 minus the one taken) stop at 3 and disable the add
        // button.
        for (int i = 0; i < 4; i++) {
            click(form, R.id.write_order_ticket_add);
        }
        assertEquals("3", text(form, R.id.write_order_ticket_num));
        assertFalse(form.findViewById(R.id.write_order_ticket_add).isEnabled());
        // 3 tickets × ￥60.0 = ￥180.0, so a ticket on this trip costs ￥60.0.
        assertEquals("合计：￥180.0", text(form, R.id.write_order_money));
        // Three subtracts from 3 stop at the floor of 1 (3→2→1, the third one ignored), and
        // subtract is disabled.
        for (int i = 0; i < 3; i++) {
            click(form, R.id.write_order_ticket_subtract);
        }
        assertEquals("1", text(form, R.id.write_order_ticket_num));
        assertFalse(form.findViewById(R.id.write_order_ticket_subtract).isEnabled());
        // 1 ticket × ￥60.0.
        assertEquals("合计：￥60.0", text(form, R.id.write_order_money));
    }

    @Test
    public void charterAndCarpoolTotals() {
        loginDemo();
        // a carpool line offers its charter total and switches to it
        SpecialWriteOrderActivity carpool = form(reservation(1, "北京", 2, "天津"), R.id.line_date_three);
        // The carpool form advertises the whole-car price next to its per-ticket plan.
        assertEquals("包整车 ￥220.00", text(carpool, R.id.order_plan_price));
        // Switching plans shows a price per car, hides the ticket counter and totals the car price
        // alone.
        click(carpool, R.id.other_plan_text);
        waitFor(() -> text(carpool, R.id.write_order_price).equals("￥220.00/车"));
        assertEquals(View.GONE, carpool.findViewById(R.id.write_order_ticket_layout).getVisibility());
        assertEquals("合计：￥220.00", text(carpool, R.id.write_order_money));
        click(carpool, R.id.write_order_time_layout);
        // With the charter plan on, the time selector receives three slots in its times extra.
        assertEquals(3, next(carpool, TimeSelectorActivity.class).getIntent().getStringArrayListExtra("times").size());

        // a charter line: the car's total, plus the fee of a second pick-up point
        SpecialWriteOrderActivity charter = form(reservation(1, "北京", 3, "廊坊"), R.id.line_date_three);
        // On a charter line the total starts at the car price, with no ticket count.
        assertEquals("合计：￥180.00", text(charter, R.id.write_order_money));
        pickPlace(charter, R.id.write_order_start_one_layout, "北京南站");
        pickPlace(charter, R.id.write_order_end_layout, "廊坊万达广场");
        click(charter, R.id.write_order_sure);
        // With a single pick-up point, the confirmation shows the bare ￥180.0.
        assertTrue(screen(next(charter, SpecialEnsureOrderActivity.class)).contains("合计：￥180.0"));
        // the second pick-up point: the saved one in the region
        click(charter, R.id.show_the_start_two);
        click(charter, R.id.write_order_start_two_layout);
        ChooseAddressActivity saved = next(charter, ChooseAddressActivity.class);
        ListView list = (ListView) saved.findViewById(R.id.chooseaddress_listview);
        // renamed while the list shows only 北京's: 廊坊's saved address stays
        row(list, 0).findViewById(R.id.chooseaddress_item_tv_edit).performClick();
        AlertDialog rename = dialog();
        ((EditText) rename.findViewById(R.id.chooseaddress_dialog_et_name)).setText("南站");
        tap(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        // Both saved addresses remain after the rename, so editing a row of the filtered list kept
        // the hidden 廊坊 one.
        assertEquals(2, SharedPref.getUserAddressList(saved).size());
        // Row 0, the renamed address, is picked through the ListView's item click.
        list.performItemClick(row(list, 0), 0, 0);
        giveBack(charter, saved);
        // The second pick-up point adds a ￥30.00 fee after the car price. The confirmation sums
        // it: 180 + 30 = ￥210.0.
        assertEquals("合计：￥180.00+30.00", text(charter, R.id.write_order_money));
        click(charter, R.id.write_order_sure);
        String ensure = screen(next(charter, SpecialEnsureOrderActivity.class));
        assertTrue(ensure, ensure.contains("上车地点二：丰台区永外大街车站路12号\n"));
        assertTrue(ensure, ensure.contains("合计：￥210.0"));
    }

    @Test
    public void fixedPointsArePrefilledAndLocked() {
        loginDemo();
        SpecialWriteOrderActivity fixedEnd = form(reservation(2, "天津", 1, "北京"), R.id.line_date_two);
        // A fixed end is filled in and its layout disabled. The pick-up stays editable and
        // required.
        assertEquals("北京南站", text(fixedEnd, R.id.write_order_end_text));
        assertFalse(fixedEnd.findViewById(R.id.write_order_end_layout).isEnabled());
        assertTrue(fixedEnd.findViewById(R.id.write_order_start_one_layout).isEnabled());
        click(fixedEnd, R.id.write_order_sure);
        // Submitting without a pick-up point only shows a toast.
        assertEquals("请选择上车地点", toast());

        SpecialWriteOrderActivity fixedBoth = form(reservation(1, "北京", 4, "保定"), R.id.line_date_two);
        // With both points fixed there is nothing to pick, so the first submit opens the
        // confirmation with both fixed addresses.
        assertFalse(fixedBoth.findViewById(R.id.write_order_start_one_layout).isEnabled());
        click(fixedBoth, R.id.write_order_sure);
        String ensure = screen(next(fixedBoth, SpecialEnsureOrderActivity.class));
        assertTrue(ensure, ensure.contains("上车地点：北京西站南广场\n下车地点：保定站\n"));

        // the same line as a charter product: its fixed start leaves no second pick-up point
        SpecialReservationActivity res = reservation(1, "北京", 4, "保定");
        ((SpecialLinefData) adapter(lines(res)).getItem(0)).setProductMode(ProductMode.SPECIAL_LINE_CHARTER.getProductModeValue());
        assertEquals(View.GONE, form(res, R.id.line_date_one).findViewById(R.id.show_the_start_two).getVisibility());
    }

    /** The special-line order's detail screen, loaded. */
    private static SpecialOrderDetailActivity detail(int seedOrder) {
        // Seed orders are numbered ZX plus eight zero-padded digits; for example, 1 becomes
        // ZX00000001.
        return detail(String.format("ZX%08d", seedOrder));
    }

    private static SpecialOrderDetailActivity detail(String orderNumber) {
        SpecialOrderDetailActivity detail = start(SpecialOrderDetailActivity.class, new Intent()
                .putExtra(SpecialOrderDetailActivity.BUNDLE_KEY_ORDER_NUM, orderNumber));
        // The screen counts as loaded once its first status item is selected.
        waitFor(() -> detail.findViewById(R.id.order_detail_status_one_item).isSelected());
        return detail;
    }

    private static String started(Activity activity) {
        // Gives the next launched activity's class name relative to the package, such as
        // .ui.order.PayActivity. Robolectric removes that launch from the queue, so each call
        // reads a new one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void detailInEachPhase() {
        loginDemo();
        // Seed orders 1 to 6 cover the phases: unpaid, paid, driver assigned, running, finished,
        // and one that offers no 退订 action.
        SpecialOrderDetailActivity unpaid = detail(1);
        assertTrue(screen(unpaid).contains("取消订单\n去支付"));
        // The same button pays for an unpaid order and starts unsubscribing a paid one.
        click(unpaid, R.id.order_detail_unsubscribe_or_pay);
        assertEquals(".ui.order.PayActivity", started(unpaid));
        SpecialOrderDetailActivity paid = detail(2);
        assertFalse(screen(paid).contains("取消订单"));
        click(paid, R.id.order_detail_unsubscribe_or_pay);
        assertEquals(".ui.order.UnsubscribeOrderDetailActivity", started(paid));
        SpecialOrderDetailActivity sent = detail(3);
        assertTrue(screen(sent).contains("专线包车\n北京\n→\n廊坊"));
        assertTrue(screen(sent).contains("别克GL8 京A·12345"));
        assertTrue(screen(sent).contains("总价：￥210.00"));
        SpecialOrderDetailActivity running = detail(4);
        assertTrue(screen(running).contains("司机：赵师傅 13900002222"));
        // Tapping the driver row opens a dialog.
        click(running, R.id.order_detail_driver_layout);
        assertTrue(dialog().isShowing());
        click(running, R.id.order_detail_running_monitor_img);
        assertEquals(".ui.navihome.VehicleMonitoringActivity", started(running));
        SpecialOrderDetailActivity finished = detail(5);
        click(finished, R.id.order_detail_goto_evaluate);
        assertEquals(".ui.order.EvaluateOrderActivity", started(finished));
        SpecialOrderDetailActivity returned = detail(6);
        assertFalse(screen(returned).contains("退订"));

        // the unpaid one is cancelled after a confirmation
        click(unpaid, R.id.order_detail_cancle_order);
        // Confirming cancels the order and closes the detail screen.
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(unpaid::isFinishing);
        assertEquals("订单已取消", toast());
        // A fresh load of order 1 no longer offers payment, so the cancellation reached the stored
        // order.
        assertFalse(screen(detail(1)).contains("去支付"));
    }
}
