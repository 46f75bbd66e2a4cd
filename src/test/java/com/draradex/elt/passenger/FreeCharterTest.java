package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.navicenter.address.GetAddressActivity;
import com.draradex.elt.passenger.ui.navicenter.makeinvoice.MakeInvoiceActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeEnsureOrderActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderDetailActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderTimeOutRemindAtivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeTimeSelectedActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeWriteOrderActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialWriteOrderAddContact;
import com.draradex.elt.passenger.ui.user.LoginRegisterActivity;
import com.draradex.elt.passenger.utils.loopview.LoopView;
import com.draradex.elt.passenger.widget.SelectActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 (free-charter booking), 13 (its order detail) and 20 (invoice). */
public class FreeCharterTest extends AppTestBase {
    /** The demo customer's seeded finished charter order (elt-server-data.json, 11th order). */
    private static final String FINISHED_ORDER = "BC00000011";

    /** Lets ButterKnife's click debounce (a static flag re-enabled by a post) settle before the looper is reset. */
    @After
    public void settle() {
        waitFor(() -> true);
    }

    /** Home's free-charter tile, logged in: the form once its options have loaded. */
    private static FreeWriteOrderActivity form() {
        loginDemo();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.homegragment_img_freeline).performClick();
        FreeWriteOrderActivity form = next(main, FreeWriteOrderActivity.class);
        Gallery gallery = form.findViewById(R.id.freedom_charter_write_order_gallery);
        waitFor(() -> gallery.getCount() == 3);
        return form;
    }

    /** Hands the finished picker's result back to the form that started it. */
    private static void back(Activity form, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> true);
    }

    /** Turns a wheel to the item and lets go, so it settles there. */
    private static void turn(LoopView wheel, int item) {
        wheel.setCurrentItem(item);
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, wheel.getHeight() / 2f, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, wheel.getHeight() / 2f, 0));
        waitFor(() -> true);
    }

    private static void days(FreeWriteOrderActivity form, int item) {
        form.findViewById(R.id.freedom_charter_write_order_choose_days).performClick();
        SelectActivity select = next(form, SelectActivity.class);
        turn(select.findViewById(R.id.select_loopview), item);
        select.findViewById(R.id.select_btn_sure).performClick();
        back(form, select);
    }

    /** Searches the word in the place picker and taps the first row found. */
    private static GetAddressActivity place(FreeWriteOrderActivity form, int button, String word) {
        form.findViewById(button).performClick();
        GetAddressActivity picker = next(form, GetAddressActivity.class);
        picker.findViewById(R.id.getaddress_search_notactive).performClick();
        waitFor(() -> true);
        ((EditText) picker.findViewById(R.id.getaddress_search_input)).setText(word);
        picker.findViewById(R.id.getaddress_search_serach_btn).performClick();
        ListView list = picker.findViewById(R.id.chooseaddress_listview);
        waitFor(() -> list.getAdapter().getCount() > 0);
        ShadowToast.reset();
        list.getAdapter().getView(0, null, list).performClick();
        waitFor(() -> picker.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return picker;
    }

    /** Days 2, a start time the next day at 09:00 and the start point: all but the end. */
    private static void allButEnd(FreeWriteOrderActivity form) {
        days(form, 1);
        form.findViewById(R.id.freedom_charter_write_order_choose_start_time).performClick();
        FreeTimeSelectedActivity time = next(form, FreeTimeSelectedActivity.class);
        turn(time.findViewById(R.id.start_time_selected_view_date), 1);
        turn(time.findViewById(R.id.start_time_selected_view_hour), 4);
        time.findViewById(R.id.start_time_select_layout_btn_sure).performClick();
        back(form, time);
        back(form, place(form, R.id.freedom_charter_write_order_choose_start_city, "天安门"));
    }

    private static String price(FreeWriteOrderActivity form) {
        return ((TextView) form.findViewById(R.id.freedom_charter_write_order_unit_price_car)).getText().toString();
    }

    private static String screen(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    @Test
    public void homeTileAsksLoginThenOpensTheForm() {
        GlobalData.getInstance().clearData();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.homegragment_img_freeline).performClick();
        next(main, LoginRegisterActivity.class);

        FreeWriteOrderActivity form = form();
        assertTrue(price(form).contains("600.00"));
    }

    @Test
    public void daysOverTheLimitOpenTheReminder() {
        FreeWriteOrderActivity form = form();
        days(form, 3);
        start(FreeOrderTimeOutRemindAtivity.class, shadowOf(form).getNextStartedActivity());
        TextView days = form.findViewById(R.id.freedom_charter_write_order_choose_days);
        assertEquals("", days.getText().toString());

        days(form, 2);
        assertEquals("3天", days.getText().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void estimateFollowsTheChoicesAndTheVehicle() {
        FreeWriteOrderActivity form = form();
        GetAddressActivity far = place(form, R.id.freedom_charter_write_order_choose_start_city, "上海");
        assertFalse(far.isFinishing());
        assertEquals("该地点超出服务范围，请重新选择", ShadowToast.getTextOfLatestToast());

        allButEnd(form);
        assertTrue(price(form).contains("/天"));
        back(form, place(form, R.id.freedom_charter_write_order_choose_end_city, "天津站"));
        waitFor(() -> price(form).startsWith("预估"));
        String suv = price(form);

        Gallery gallery = form.findViewById(R.id.freedom_charter_write_order_gallery);
        gallery.setSelection(1);
        waitFor(() -> true);
        String mpv = price(form);
        assertTrue(mpv.startsWith("预估") && !mpv.equals(suv));

        form.findViewById(R.id.freedom_charter_write_order_need_back_checkbox).performClick();
        waitFor(() -> !price(form).equals(mpv) && !price(form).equals(suv));
    }

    @Test
    public void submitIsRefusedWhileAnItemIsMissing() {
        FreeWriteOrderActivity form = form();
        days(form, 0);
        form.findViewById(R.id.freedom_charter_write_order_commit_btn).performClick();
        assertEquals(form.getString(R.string.str_freedom_charter_no_time_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void placedOrderOpensItsDetailWhereItIsCancelled() {
        FreeWriteOrderActivity form = form();
        allButEnd(form);
        back(form, place(form, R.id.freedom_charter_write_order_choose_end_city, "天津站"));
        form.findViewById(R.id.freedom_charter_write_order_contact).performClick();
        Activity contact = next(form, SpecialWriteOrderAddContact.class);
        ((EditText) contact.findViewById(R.id.add_contact_et_name)).setText("张三");
        ((EditText) contact.findViewById(R.id.add_contact_et_phone)).setText("13912345678");
        contact.findViewById(R.id.add_contact_btn_submit).performClick();
        back(form, contact);
        form.findViewById(R.id.freedom_charter_write_order_commit_btn).performClick();
        FreeEnsureOrderActivity ensure = next(form, FreeEnsureOrderActivity.class);
        assertTrue(screen(ensure).contains("张三 13912345678"));

        ensure.findViewById(R.id.freedom_charter_order_ensure_btn).performClick();
        waitFor(ensure::isFinishing);
        back(form, ensure);
        assertTrue(form.isFinishing());
        FreeOrderDetailActivity detail = next(ensure, FreeOrderDetailActivity.class);
        waitFor(() -> screen(detail).contains("订单待支付"));
        assertTrue(screen(detail).contains("出发：北京市东城区东长安街"));

        detail.findViewById(R.id.freedom_charter_order_detail_left_text).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        FreeOrderDetailActivity again = start(FreeOrderDetailActivity.class, detail.getIntent());
        waitFor(() -> screen(again).contains("订单已取消"));
        assertFalse(screen(again).contains("去支付"));
    }

    @Test
    public void finishedOrderGetsAnInvoiceThatReadsBack() {
        loginDemo();
        FreeOrderDetailActivity detail = start(FreeOrderDetailActivity.class, new Intent().putExtra("orderNumber", FINISHED_ORDER));
        waitFor(() -> screen(detail).contains("开具发票"));
        detail.findViewById(R.id.freedom_charter_order_detail_invoice_layout).performClick();
        MakeInvoiceActivity invoice = next(detail, MakeInvoiceActivity.class);
        invoice.findViewById(R.id.makeinvoice_submit).performClick();
        assertEquals(invoice.getString(R.string.str_makeinvoice_hint_title), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) invoice.findViewById(R.id.makeinvoice_et_invoice_title)).setText("某某科技有限公司");
        ((EditText) invoice.findViewById(R.id.makeinvoice_et_invoice_receive)).setText("张三");
        ((EditText) invoice.findViewById(R.id.makeinvoice_et_invoice_phone)).setText("13912345678");
        ((EditText) invoice.findViewById(R.id.makeinvoice_et_invoice_addess)).setText("北京市东城区东长安街1号");
        invoice.findViewById(R.id.makeinvoice_submit).performClick();
        waitFor(invoice::isFinishing);
        back(detail, invoice);
        assertTrue(screen(detail).contains("已申请"));

        detail.findViewById(R.id.freedom_charter_order_detail_invoice_layout).performClick();
        MakeInvoiceActivity read = next(detail, MakeInvoiceActivity.class);
        waitFor(() -> screen(read).contains("某某科技有限公司"));
        assertTrue(screen(read).contains("北京市东城区东长安街1号"));
        assertFalse(read.findViewById(R.id.makeinvoice_et_invoice_title).isEnabled());
    }
}
