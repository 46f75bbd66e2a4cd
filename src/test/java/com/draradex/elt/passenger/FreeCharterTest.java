/*
 * Drives free-charter booking from the home tile: filling the form through its picker screens,
 * watching the estimate follow the vehicle and the return-trip box, placing an order and
 * cancelling it from its detail, and requesting an invoice on a seeded finished order. Each test
 * logs in, through form() or directly, and keeps its activities in locals, so tests share only the
 * constant order number. Every fill helper opens a picker from the form, acts on it, then hands
 * the picker's result back with giveBack; that is how a later helper sees earlier choices. price
 * and fee read values only from rendered text.
 */
package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;

import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity;
import com.draradex.elt.passenger.ui.navicenter.makeinvoice.MakeInvoiceActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeEnsureOrderActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderDetailActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderTimeOutRemindAtivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeTimeSelectedActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeWriteOrderActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeWriteOrderCarInfoActivity;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.C;
import com.draradex.elt.passenger.utils.loopview.LoopView;
import com.draradex.elt.passenger.widget.SelectActivity;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Free-charter booking, its order detail and the invoice. */
public class FreeCharterTest extends AppTestBase {
    /** The demo customer's seeded finished charter order (elt-server-data.json, 11th order). */
    private static final String FINISHED_ORDER = "BC00000011";

    /** Home's free-charter tile, logged in: the form once its options have loaded. */
    private static FreeWriteOrderActivity form() {
        loginDemo();
        MainActivity main = start(MainActivity.class, new Intent());
        // Tapped only after loginDemo, so the tile goes straight to the form;
        // homeTileAsksLoginThenOpensTheForm shows that without a login it opens the login screen
        // instead.
        click(main, R.id.homegragment_img_freeline);
        FreeWriteOrderActivity form = next(main, FreeWriteOrderActivity.class);
        Gallery gallery = form.findViewById(R.id.freedom_charter_write_order_gallery);
        // The estimate test later selects gallery item 1, so this wait also guarantees that index
        // exists before any test touches the vehicles.
        waitFor(() -> gallery.getCount() == 3);
        return form;
    }

    /** Turns a wheel to the item and lets go, so it settles there. */
    private static void turn(LoopView wheel, int item) {
        wheel.setCurrentItem(item);
        // Down and up share the same x and the wheel's vertical middle, so no drag distance is
        // produced; the up is stamped 500 ms after the down, making a plain press and release.
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, wheel.getHeight() / 2f, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, wheel.getHeight() / 2f, 0));
        // Runs the queued settle work so the wheel's current item is final before the caller
        // confirms the picker.
        idle();
    }

    /**
     * Picks a number of days by zero-based wheel item: item n gives n + 1 days, so item 1 is two
     * days, item 2 is three (the form then reads "3天") and item 3 is over the limit and opens the
     * reminder instead.
     */
    private static void days(FreeWriteOrderActivity form, int item) {
        click(form, R.id.freedom_charter_write_order_choose_days);
        SelectActivity select = next(form, SelectActivity.class);
        turn(select.findViewById(R.id.select_loopview), item);
        click(select, R.id.select_btn_sure);
        // Hands the picker's result to the form; without this the form's days field would stay
        // empty.
        giveBack(form, select);
    }

    /** Searches the word in the place picker and taps the first row found. */
    private static GetAddressActivity place(FreeWriteOrderActivity form, int button, String word) {
        click(form, button);
        GetAddressActivity picker = next(form, GetAddressActivity.class);
        // The search box starts inactive, so it is tapped before any text can be typed into the
        // input.
        click(picker, R.id.getaddress_search_notactive);
        type(picker, R.id.getaddress_search_input, word);
        click(picker, R.id.getaddress_search_serach_btn);
        ListView list = picker.findViewById(R.id.chooseaddress_listview);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Taps a row view built fresh from the adapter rather than an on-screen child, so the list
        // need not be laid out.
        tap(list.getAdapter().getView(0, null, list));
        // The picker either finishes on a place inside the service area or stays open with a
        // toast, as the out-of-range search in the estimate test shows; waiting for either ends
        // the wait in both cases.
        waitFor(() -> picker.isFinishing() || toast() != null);
        // Returned unfinished when refused, so the caller can assert on it; otherwise the caller
        // passes it to giveBack.
        return picker;
    }

    /**
     * Days 2, the second date's hour 0 (listed after 23, so the night that follows it) and the
     * start point: all but the end. Gives the start time that this is, as the order shows it.
     */
    private static String allButEnd(FreeWriteOrderActivity form) {
        // Item 1 of the days wheel, which is two days.
        days(form, 1);
        click(form, R.id.freedom_charter_write_order_choose_start_time);
        FreeTimeSelectedActivity time = next(form, FreeTimeSelectedActivity.class);
        turn(time.findViewById(R.id.start_time_selected_view_date), 1);
        // The second date and the hour the method comment describes; the form then has all but the
        // end point set.
        turn(time.findViewById(R.id.start_time_selected_view_hour), 19);
        click(time, R.id.start_time_select_layout_btn_sure);
        giveBack(form, time);
        giveBack(form, place(form, R.id.freedom_charter_write_order_choose_start_city, "天安门"));
        // The picker's own startTime extra plus two days of milliseconds (2 × 86,400,000), one for
        // the second date and one for the midnight that follows it, formatted as a date and given
        // a 00:00 time; a startTime on day D yields D + 2 at 00:00.
        return DateFormat.format("yyyy-MM-dd", time.getIntent().getLongExtra("startTime", 0) + 2 * 86400000L) + " 00:00";
    }

    /** A fee as the screen shows it, e.g. 里程费：￥620.00. */
    private static double fee(Activity activity, String name) {
        // The full-width colon and yen sign must match the screen exactly; the captured group is
        // digits and dots only, so "里程费：￥620.00" gives 620.0.
        Matcher m = Pattern.compile(name + "：￥([\\d.]+)").matcher(screen(activity));
        // The fee's name is the failure message, so a missing fee is named in the report.
        assertTrue(name, m.find());
        return Double.parseDouble(m.group(1));
    }

    /**
     * Reads a per-day price ending in "/天" until the end point is chosen, then an estimate
     * beginning with "预估".
     */
    private static String price(FreeWriteOrderActivity form) {
        return text(form, R.id.freedom_charter_write_order_unit_price_car);
    }

    @Test
    public void homeTileAsksLoginThenOpensTheForm() {
        // Not logged in yet, so the tile must lead to the login screen.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.homegragment_img_freeline);
        next(main, LoginRegisterActivity.class);

        // form() logs in and taps the tile again, this time reaching the form.
        FreeWriteOrderActivity form = form();
        assertTrue(price(form).contains("600.00"));
    }

    @Test
    public void daysOverTheLimitOpenTheReminder() {
        FreeWriteOrderActivity form = form();
        // Four days are over the limit: the reminder opens and the days field stays empty.
        days(form, 3);
        next(form, FreeOrderTimeOutRemindAtivity.class);
        assertEquals("", text(form, R.id.freedom_charter_write_order_choose_days));

        // Three days are accepted with no further screen started.
        days(form, 2);
        assertEquals("3天", text(form, R.id.freedom_charter_write_order_choose_days));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void estimateFollowsTheChoicesAndTheVehicle() {
        FreeWriteOrderActivity form = form();
        // An out-of-range search: the picker stays open and shows the service-area toast.
        GetAddressActivity far = place(form, R.id.freedom_charter_write_order_choose_start_city, "上海");
        assertFalse(far.isFinishing());
        assertEquals("该地点超出服务范围，请重新选择", toast());

        // The returned date is not needed here, only the filled form.
        allButEnd(form);
        assertTrue(price(form).contains("/天"));
        giveBack(form, place(form, R.id.freedom_charter_write_order_choose_end_city, "天津站"));
        // The estimate arrives only after the end point is set, so the test waits for its prefix.
        waitFor(() -> price(form).startsWith("预估"));
        String suv = price(form);

        Gallery gallery = form.findViewById(R.id.freedom_charter_write_order_gallery);
        // Selecting the second vehicle must give a different estimate after the queued work runs.
        gallery.setSelection(1);
        idle();
        String mpv = price(form);
        assertTrue(mpv.startsWith("预估") && !mpv.equals(suv));

        click(form, R.id.freedom_charter_write_order_need_back_checkbox);
        // The return-trip box must change the price away from both earlier estimates, not only the
        // latest one.
        waitFor(() -> !price(form).equals(mpv) && !price(form).equals(suv));

        // the vehicle sheet's pages come back when the screen turns
        click(form, R.id.freedom_charter_write_order_unit_price_car);
        FreeWriteOrderCarInfoActivity sheet = next(form, FreeWriteOrderCarInfoActivity.class);
        // Recreating the sheet as after a rotation must still show its vehicle pages.
        assertTrue(screen(controller(sheet).recreate().get()).contains("4座，适合家庭出行"));
    }

    @Test
    public void submitIsRefusedWhileAnItemIsMissing() {
        FreeWriteOrderActivity form = form();
        // Days alone, with no start time, must be refused at commit.
        days(form, 0);
        click(form, R.id.freedom_charter_write_order_commit_btn);
        // The refusal names the missing time and starts no screen.
        assertEquals(form.getString(R.string.str_freedom_charter_no_time_tip), toast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void placedOrderOpensItsDetailWhereItIsCancelled() {
        FreeWriteOrderActivity form = form();
        String useDate = allButEnd(form);
        giveBack(form, place(form, R.id.freedom_charter_write_order_choose_end_city, "天津站"));
        waitFor(() -> price(form).startsWith("预估"));
        // Adds a contact, the last item the commit needs.
        addContact(form, R.id.freedom_charter_write_order_contact);
        click(form, R.id.freedom_charter_write_order_commit_btn);
        FreeEnsureOrderActivity ensure = next(form, FreeEnsureOrderActivity.class);
        assertTrue(screen(ensure).contains("张三 13912345678"));
        double km = fee(ensure, "里程费");
        // The estimated total must equal the duration fee plus the mileage fee, to within 0.001.
        assertEquals(fee(ensure, "预估总价"), fee(ensure, "时长费") + km, 0.001);

        // Confirming finishes the confirm screen; returning its result to the form finishes the
        // form too, and the order detail is started from the confirm screen.
        click(ensure, R.id.freedom_charter_order_ensure_btn);
        waitFor(ensure::isFinishing);
        giveBack(form, ensure);
        assertTrue(form.isFinishing());
        FreeOrderDetailActivity detail = next(ensure, FreeOrderDetailActivity.class);
        waitFor(() -> screen(detail).contains("订单待支付"));
        assertTrue(screen(detail).contains("出发：北京市东城区东长安街"));
        assertTrue(screen(detail).contains("用车时间：" + useDate));
        // The detail must show the same mileage fee as the confirm screen.
        assertEquals(km, fee(detail, "里程费"), 0.001);
        // back from paying the detail loads again: each stop still shown once
        shadowOf(detail).callOnActivityResult(C.REQUST_CODE_INTENT_PAY_SUCCESS, Activity.RESULT_OK, null);
        waitFor(() -> !screen(detail).contains("正在加载"));
        // indexOf equal to lastIndexOf means the start label appears exactly once after the
        // reload.
        assertEquals(screen(detail).indexOf("出发："), screen(detail).lastIndexOf("出发："));

        // The detail's left action, confirmed through the dialog, cancels the order and closes the
        // detail.
        click(detail, R.id.freedom_charter_order_detail_left_text);
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(detail::isFinishing);
        // Reopened with the same intent, so the state comes from the server: cancelled, with no
        // pay action left.
        FreeOrderDetailActivity again = start(FreeOrderDetailActivity.class, detail.getIntent());
        waitFor(() -> screen(again).contains("订单已取消"));
        assertFalse(screen(again).contains("去支付"));
    }

    @Test
    public void finishedOrderGetsAnInvoiceThatReadsBack() {
        loginDemo();
        // Opened directly by order number, skipping the lists.
        FreeOrderDetailActivity detail = start(FreeOrderDetailActivity.class, new Intent().putExtra("orderNumber", FINISHED_ORDER));
        waitFor(() -> screen(detail).contains("开具发票"));
        // no empty box or buttons of the phases before the trip
        for (int id : new int[] {R.id.freedom_charter_order_detail_default_content_layout,
                R.id.freedom_charter_order_detail_left_text, R.id.freedom_charter_order_detail_right_text}) {
            // A finished order hides the default content box and both action texts of the earlier
            // phases.
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        click(detail, R.id.freedom_charter_order_detail_invoice_layout);
        MakeInvoiceActivity invoice = next(detail, MakeInvoiceActivity.class);
        // Submitting the empty form is refused with the title hint.
        click(invoice, R.id.makeinvoice_submit);
        assertEquals(invoice.getString(R.string.str_makeinvoice_hint_title), toast());
        type(invoice, R.id.makeinvoice_et_invoice_title, "某某科技有限公司");
        type(invoice, R.id.makeinvoice_et_invoice_receive, "张三");
        type(invoice, R.id.makeinvoice_et_invoice_phone, "13912345678");
        type(invoice, R.id.makeinvoice_et_invoice_addess, "北京市东城区东长安街1号");
        click(invoice, R.id.makeinvoice_submit);
        waitFor(invoice::isFinishing);
        giveBack(detail, invoice);
        // Once the invoice is submitted, the detail marks the request as applied.
        assertTrue(screen(detail).contains("已申请"));

        // Opening the invoice again reads the saved request back, with the title field disabled.
        click(detail, R.id.freedom_charter_order_detail_invoice_layout);
        MakeInvoiceActivity read = next(detail, MakeInvoiceActivity.class);
        waitFor(() -> screen(read).contains("某某科技有限公司"));
        assertTrue(screen(read).contains("北京市东城区东长安街1号"));
        assertFalse(read.findViewById(R.id.makeinvoice_et_invoice_title).isEnabled());
    }
}
