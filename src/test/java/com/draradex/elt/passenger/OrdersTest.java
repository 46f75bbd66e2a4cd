/*
 * Covers the orders tab: its three inner lists of current, finished and unsubscribed orders with
 * paging by last id, refreshing on login and on broadcasts, paying through the WeChat, Alipay and
 * UnionPay classes whose static testAnswer values decide each outcome, cancelling a new order,
 * evaluating a finished one, and unsubscribing tickets. The main field is the one shared state:
 * ordersTab logs in and sets it, and tab falls back to ordersTab while it is null. Extra orders
 * are placed straight on the server through asCustomer, and their numbers are read from the JSON
 * reply.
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
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.freedomcharter.QuickCommentData;
import com.draradex.elt.passenger.data.orderdata.OrderData;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.receiver.OrderChangedReceiver;
import com.draradex.elt.passenger.receiver.RefreshOrderListReceiver;
import com.draradex.elt.passenger.ui.MainActivity;
import com.draradex.elt.passenger.ui.order.EvaluateOrderActivity;
import com.draradex.elt.passenger.ui.order.FinishPayActivity;
import com.draradex.elt.passenger.ui.order.OrderTypeEnum;
import com.draradex.elt.passenger.ui.order.PayActivity;
import com.draradex.elt.passenger.ui.order.UnsubscribeOrderDetailActivity;
import com.draradex.elt.passenger.ui.order.freedom.orderticket.FreeOrderDetailActivity;
import com.draradex.elt.passenger.ui.order.special.orderticket.SpecialOrderDetailActivity;
import com.draradex.elt.passenger.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The order lists, pay, evaluate and unsubscribe, from the orders tab. */
public class OrdersTest extends AppTestBase {
    /**
     * The screen the list helpers search in; null at the start of each test, since JUnit makes a
     * new instance per test method.
     */
    private MainActivity main;

    /** The pay stand-ins' answers are statics: back to unpaid for the next test. */
    @After
    public void restoreStandIns() {
        // Puts each pay answer back to the cancelling values after every test, since
        // aPaidAnswerReachesTheFinishPage changes the WeChat one and the statics outlive the test.
        WXAPIFactory.testAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
        PayTask.testAnswer = "6001";
        UPPayAssistEx.testAnswer = "cancel";
    }

    @Test
    public void tabsListTheCustomersOrdersAndPageByLastId() {
        loginDemo();
        // Eight new charter orders on top of the seeded ones make the current list longer than one
        // page.
        for (int i = 0; i < 8; i++) {
            newCharterOrder();
        }
        ListView list = ordersTab(0);
        // The first page holds 15 rows.
        assertEquals(15, rows(list).size());
        pullUp(list);
        List<String> current = rows(list);
        // A second page adds at least one row and the set-size check proves no order was listed
        // twice across the page boundary.
        assertTrue(current.size() >= 16);
        assertEquals(current.size(), new HashSet<>(current).size());
        // Both seeded charter and seeded special-line orders must appear among the rows.
        assertTrue(current.containsAll(List.of("BC00000007", "BC00000010", "ZX00000002", "ZX00000001")));
        pullUp(list);
        // A further pull changes nothing: the list has reached its end.
        assertEquals(current, rows(list));
        // Scrolling to the last row brings the footer into view, which then reads as the end of
        // the list.
        list.setSelection(current.size() - 1);
        idle(100);
        assertTrue(screenText(list).contains("已经是最后一条了"));
        // a row opens its detail
        FreeOrderDetailActivity charter = next(main, FreeOrderDetailActivity.class, list, "BC00000010");
        waitFor(() -> screen(charter).contains("车辆：金龙考斯特 津C·24680"));

        // The finished and unsubscribed tabs list their seeded orders.
        assertTrue(rows(tab(1)).containsAll(List.of("BC00000011", "ZX00000006", "ZX00000005")));
        assertTrue(rows(tab(2)).contains("TD00000001"));
    }

    @Test
    public void listsRefreshOnLoginAndOnOrderChanges() {
        // Started without login, so the tab shows the login prompt instead of rows.
        main = start(MainActivity.class, new Intent());
        showTab(main, 1);
        waitFor(() -> list() != null && screenText(list().getRootView()).contains("请先登录"));

        loginDemo();
        // After login the refresh broadcast loads the rows.
        RefreshOrderListReceiver.sendRefreshOrderListBroadcast(main);
        waitFor(() -> rows(list()).size() > 0);
        String number = newSpecialOrder();
        // The order-changed broadcast reloads the list with the new order at the top.
        OrderChangedReceiver.sendNumChangedBroadcast(main);
        waitFor(() -> rows(list()).get(0).equals(number));
    }

    @Test
    public void payingWithEachChannelLeavesTheOrderUnpaidOnThePayScreen() {
        loginDemo();
        String number = newSpecialOrder();
        PayActivity pay = payScreen(number);
        CheckBox wx = (CheckBox) pay.findViewById(R.id.pay_mode_checkbox_wxpay);
        CheckBox ali = (CheckBox) pay.findViewById(R.id.pay_mode_checkbox_alipay);
        CheckBox union = (CheckBox) pay.findViewById(R.id.pay_mode_checkbox_bankpay);
        tap(wx);
        tap(ali);
        tap(ali);
        // After WeChat, then Alipay twice, only Alipay is checked: choosing one box unchecks the
        // others, and tapping a checked box keeps it checked.
        assertEquals(List.of(false, true, false), List.of(wx.isChecked(), ali.isChecked(), union.isChecked()));

        tap(wx);
        tap(pay.findViewById(R.id.pay_order_btn));
        // The WeChat class starts the entry activity from the application; the test starts it with
        // that intent, and it reports the cancelled answer and finishes.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, startedByApp());
        assertTrue(entry.isFinishing());
        assertEquals("支付已取消", toast());
        for (CheckBox box : new CheckBox[] {ali, union}) {
            tap(box);
            tap(pay.findViewById(R.id.pay_order_btn));
            // Alipay and UnionPay answer without an extra screen, so the test waits for the toast.
            waitFor(() -> toast() != null);
            assertEquals("支付已取消", toast());
        }
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The pay screen stays open and the server still has the order unpaid.
        assertTrue(detail(number).contains("\"payStatus\":0"));
    }

    @Test
    public void aPaidAnswerReachesTheFinishPage() {
        // Set before the order is placed, so the WeChat answer reads paid.
        WXAPIFactory.testAnswer = BaseResp.ErrCode.ERR_OK;
        loginDemo();
        PayActivity pay = payScreen(newSpecialOrder());
        tap(pay.findViewById(R.id.pay_mode_checkbox_wxpay));
        tap(pay.findViewById(R.id.pay_order_btn));
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, startedByApp());
        assertTrue(entry.isFinishing());
        // A paid answer closes the pay screen and opens the finish page, whose detail button leads
        // to the order's detail.
        assertTrue(pay.isFinishing());
        FinishPayActivity finish = next(pay, FinishPayActivity.class);
        tap(finish.findViewById(R.id.finish_pay_btn_detail));
        next(finish, SpecialOrderDetailActivity.class);
    }

    @Test
    public void backOnANewOrdersPayScreenCancelsIt() {
        loginDemo();
        main = start(MainActivity.class, new Intent());
        String number = newSpecialOrder();
        // Opens the pay screen directly for the new order, with the last argument true.
        PayActivity.startPayActivity(main, OrderTypeEnum.sepecialLine, "张三", number, true);
        PayActivity pay = next(main, PayActivity.class);
        waitFor(() -> screen(pay).contains(number));
        pay.onBackButtonClick(null);
        // Back does not close the screen at once; it asks first through a dialog.
        assertFalse(pay.isFinishing());
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(pay::isFinishing);
        next(pay, MainActivity.class);
        // After confirming, the server's detail carries orderStatus 91.
        assertTrue(detail(number).contains("\"orderStatus\":91"));
    }

    @Test
    public void evaluateAFinishedOrderWithStarsTextAndTags() {
        // main is still null here, so tab logs in and opens the orders tab first.
        ListView finished = tab(1);
        SpecialOrderDetailActivity detail = next(main, SpecialOrderDetailActivity.class, finished, "ZX00000005");
        View evaluateBtn = detail.findViewById(R.id.order_detail_goto_evaluate);
        waitFor(evaluateBtn::isShown);
        tap(evaluateBtn);
        EvaluateOrderActivity evaluate = next(detail, EvaluateOrderActivity.class);
        GridView tags = (GridView) evaluate.findViewById(R.id.quickcomment_gridview);
        // The tag grid fills in after its data arrives, so the test waits for the adapter.
        waitFor(() -> tags.getAdapter() != null);
        ((RatingBar) evaluate.findViewById(R.id.evaluate_order_ratingbar)).setRating(4);
        type(evaluate, R.id.evaluate_order_edit, "司机很准时");
        idle(100);
        tap(tags.getChildAt(0));
        idle(100);
        tap(tags.getChildAt(2));
        // Tags 0 and 2 are tapped, and the tapped item 2 must be marked selected.
        assertTrue(((QuickCommentData) tags.getAdapter().getItem(2)).isSelect());
        tap(evaluate.findViewById(R.id.evaluate_order_btn));
        waitFor(() -> shadowOf(evaluate).peekNextStartedActivity() != null);
        // Submitting the evaluation returns to the main screen.
        next(evaluate, MainActivity.class);

        SpecialOrderDetailActivity again = next(main, SpecialOrderDetailActivity.class, finished, "ZX00000005");
        waitFor(() -> screen(again).contains("ZX00000005"));
        // Reopened from the same row, the finished order no longer offers evaluation.
        assertEquals(View.GONE, again.findViewById(R.id.order_detail_goto_evaluate).getVisibility());
    }

    @Test
    public void unsubscribeAPaidOrderAndSeeItsProgress() {
        ListView current = ordersTab(0);
        SpecialOrderDetailActivity detail = next(main, SpecialOrderDetailActivity.class, current, "ZX00000002");
        waitFor(() -> screen(detail).contains("ZX00000002"));
        // For this paid order the shared unsubscribe-or-pay button opens the unsubscribe form.
        tap(detail.findViewById(R.id.order_detail_unsubscribe_or_pay));
        UnsubscribeOrderDetailActivity apply = next(detail, UnsubscribeOrderDetailActivity.class);
        Spinner reason = (Spinner) apply.findViewById(R.id.unsub_order_spinner);
        waitFor(() -> reason.getAdapter() != null);
        reason.setSelection(1);
        type(apply, R.id.unsub_order_content_input, "临时有事");
        TextView count = (TextView) apply.findViewById(R.id.unsub_order_ticket_num);
        // Brings the count down from the order's maximum to one ticket.
        while (!count.getText().toString().equals("1")) {
            tap(apply.findViewById(R.id.unsub_order_ticket_subtract));
        }
        CheckBox agreement = (CheckBox) apply.findViewById(R.id.unsub_order_check_box);
        agreement.setChecked(false);
        tap(apply.findViewById(R.id.unsub_submit_btn));
        // With the refund rules unchecked, submit is refused with a toast.
        assertEquals("请先阅读并同意退款规则", toast());
        agreement.setChecked(true);
        tap(apply.findViewById(R.id.unsub_submit_btn));
        waitFor(() -> apply.findViewById(R.id.unsub_order_detail_submit).getVisibility() == View.VISIBLE);
        // Accepted: the progress part appears and the form returns RESULT_OK to the detail.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        String progress = screen(apply);
        // The progress lists the chosen reason and one ticket, refunded ￥54.00, that is 60 minus
        // the 6 fee.
        assertTrue(progress, progress.contains("买错班次\n退票张数\n1\n") && progress.contains("￥54.00"));
        assertTrue(apply.findViewById(R.id.unsubscribe_order_status_two_text).isSelected());

        ListView unsubscribed = tab(2);
        String returnNumber = text(apply, R.id.unsub_order_return_number);
        // The new return number's row in the unsubscribed tab opens the same progress, screen text
        // matching exactly.
        UnsubscribeOrderDetailActivity seen = next(main, UnsubscribeOrderDetailActivity.class, unsubscribed, returnNumber);
        waitFor(() -> screen(seen).equals(progress));
    }

    @Test
    public void unsubscribeQuantityStaysInBoundsAndTheAmountFollowsFeeAndQuantity() {
        loginDemo();
        main = start(MainActivity.class, new Intent());
        // Opens the unsubscribe form directly for the order, with the last argument false.
        UnsubscribeOrderDetailActivity.startUnsubscribeOrderDetailActivity(main, "ZX00000002", false);
        UnsubscribeOrderDetailActivity apply = next(main, UnsubscribeOrderDetailActivity.class);
        TextView count = (TextView) apply.findViewById(R.id.unsub_order_ticket_num);
        TextView fee = (TextView) apply.findViewById(R.id.unsub_oreder_poundage);
        TextView amount = (TextView) apply.findViewById(R.id.unsub_oreder_poundage_money);
        View add = apply.findViewById(R.id.unsub_order_ticket_add), subtract = apply.findViewById(R.id.unsub_order_ticket_subtract);
        waitFor(() -> count.getText().length() > 0);
        // 票价60，每张手续费6（10%）：实退 (60 - 6) × 张数
        int max = Integer.parseInt(count.getText().toString());
        assertTrue(max >= 2);
        // The first texts carry labels: with a maximum of 2 they read "手续费：￥12.0" and
        // "实退金额：￥108.0", since a Java double prints one decimal here.
        assertEquals("手续费：￥" + 6.0 * max, fee.getText().toString());
        assertEquals("实退金额：￥" + 54.0 * max, amount.getText().toString());
        // At the maximum, add is disabled and tapping it leaves the count as is.
        assertFalse(add.isEnabled());
        tap(add);
        assertEquals(String.valueOf(max), count.getText().toString());

        tap(subtract);
        // After one step down the texts hold the amount alone, for example "￥6.0" and "￥54.0" from
        // a maximum of 2.
        assertEquals("￥" + 6.0 * (max - 1), fee.getText().toString());
        assertEquals("￥" + 54.0 * (max - 1), amount.getText().toString());
        assertTrue(add.isEnabled());
        // Max taps from max - 1 try to go one below zero; the count stops at 0 and subtract
        // becomes disabled.
        for (int i = 0; i < max; i++) {
            tap(subtract);
        }
        assertEquals("0", count.getText().toString());
        assertFalse(subtract.isEnabled());
        // Max + 1 taps up from 0 try to pass the maximum; the count stops there and add is
        // disabled again.
        for (int i = 0; i <= max; i++) {
            tap(add);
        }
        assertEquals(String.valueOf(max), count.getText().toString());
        assertEquals("￥" + 54.0 * max, amount.getText().toString());
        assertFalse(add.isEnabled());
    }

    // ---------------------------------------------------------------- helpers

    /** The orders tab of the main screen, showing the given inner tab's list once loaded. */
    private ListView ordersTab(int tab) {
        // Logs in, opens the main screen, shows the orders tab (tab 1) and then the inner tab.
        loginDemo();
        main = start(MainActivity.class, new Intent());
        showTab(main, 1);
        return tab(tab);
    }

    private ListView tab(int tab) {
        // Lets a test call tab first; the first call sets main up through ordersTab.
        if (main == null) {
            return ordersTab(tab);
        }
        ((FragmentTabHost) main.findViewById(R.id.order_tabhost)).setCurrentTab(tab);
        idle();
        // Waits for more than one adapter item and then 100 ms of queued work, so rows are laid
        // out before use.
        waitFor(() -> list() != null && list().getAdapter().getCount() > 1);
        idle(100);
        return list();
    }

    private ListView list() {
        // The list exists only after the inner tab's fragment has built it; null until then.
        PullToRefreshListView ptr = (PullToRefreshListView) main.findViewById(R.id.order_list);
        return ptr == null ? null : ptr.getRefreshableView();
    }

    /**
     * Collects only OrderData items, in adapter order, so the footer and any other non-order item
     * are skipped.
     */
    private static List<String> rows(ListView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof OrderData) {
                numbers.add(((OrderData) list.getAdapter().getItem(i)).getOrderNumber());
            }
        }
        return numbers;
    }

    private static void pullUp(ListView list) {
        // The list sits two levels inside the pull-to-refresh view.
        PullToRefreshListView ptr = (PullToRefreshListView) list.getParent().getParent();
        // The pull must be accepted, or the page load never starts.
        assertTrue(ptr.pullUpToRefresh());
        // the list's footer, which reads 正在加载… until the page arrives
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        waitFor(() -> !screenText(footer).contains("正在加载"));
        idle(100);
    }

    /** Clicks the row of the order, as laid out on the screen. */
    private static void click(ListView list, String orderNumber) {
        // At most one page is loaded before the row must be found.
        if (!rows(list).contains(orderNumber)) {
            pullUp(list);
        }
        int position = rows(list).indexOf(orderNumber);
        assertTrue(orderNumber + " not listed", position >= 0);
        list.setSelection(position);
        idle(100);
        // The child index is the position minus the first visible position, since only visible
        // rows exist as children.
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /**
     * Clicks the order's row and returns the screen it started.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type, ListView list, String orderNumber) {
        click(list, orderNumber);
        return next(from, type);
    }

    /** The pay screen of an unpaid order, opened from its row and detail. */
    private PayActivity payScreen(String number) {
        ListView current = ordersTab(0);
        SpecialOrderDetailActivity detail = next(main, SpecialOrderDetailActivity.class, current, number);
        waitFor(() -> screen(detail).contains(number));
        tap(detail.findViewById(R.id.order_detail_unsubscribe_or_pay));
        PayActivity pay = next(detail, PayActivity.class);
        waitFor(() -> screen(pay).contains(number));
        return pay;
    }

    /** What a pay SDK stand-in started from the application (WeChat answers so). */
    private static Intent startedByApp() {
        // Pay SDK classes start from the application, so the application's record of started
        // activities holds the intent, not any activity's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The order's detail as the server answers it. */
    private static String detail(String number) {
        // Copied into a HashMap because asCustomer adds the user code to the map and Map.of gives
        // an unmodifiable one.
        return asCustomer(RequestUrl.getUrlSaleorderDetail(), new HashMap<>(Map.of("orderNumber", number)));
    }

    /**
     * A one-ticket special-line order three days ahead at 07:00, placed unpaid, returning the
     * server's order number.
     */
    private static String newSpecialOrder() {
        Map<String, Object> product = new HashMap<>();
        product.put("productCode", "ZX01-SUV");
        product.put("tripId", 100);
        product.put("productMode", 1);
        product.put("ticketNum", 1);
        product.put("useDate", LocalDate.now().plusDays(3) + " 07:00:00");
        product.put("contact", "张三");
        product.put("contactPhone", DEMO_MOBILE);
        product.put("addressOn", List.of(Map.of("address", "北京西站南广场", "lat", 39.8946, "lng", 116.322)));
        product.put("addressOff", List.of(Map.of("address", "天津站", "lat", 39.1365, "lng", 117.2098)));
        // The outer parameters are copied into a HashMap for the same reason as in detail:
        // asCustomer adds to them.
        return orderNumber(asCustomer(RequestUrl.getUrlSaleorderAddOrder(), new HashMap<>(Map.of("orderType", 2, "productMode", 1, "products", List.of(product)))));
    }

    /** A new unpaid order, placed through the server as the booking screens place it. */
    private static String newCharterOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("productCode", "BC-SUV");
        params.put("usingDays", 1);
        // Used two days ahead at 09:00 for one day, with a two-point route.
        params.put("useDate", LocalDate.now().plusDays(2) + " 09:00:00");
        params.put("routePlans", List.of(Map.of("name", "天安门广场", "lat", 39.9055, "lng", 116.3976),
                Map.of("name", "天津站", "lat", 39.1365, "lng", 117.2098)));
        params.put("contacts", "张三");
        params.put("contactsMobile", DEMO_MOBILE);
        return orderNumber(asCustomer(RequestUrl.getUrlCharteredOrder(), params));
    }

    private static String orderNumber(String data) {
        try {
            return new JSONObject(data).getString("orderNumber");
        } catch (org.json.JSONException e) {
            // The raw reply becomes the failure message, so a refused call shows the server's
            // answer.
            throw new AssertionError(data);
        }
    }

    /** A call to the server as the logged-in customer. */
    private static String asCustomer(String url, Map<String, Object> params) {
        // Needs a logged-in user: the code of the user held in the app's global data is added to
        // every call.
        params.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        return post(url, params);
    }
}
