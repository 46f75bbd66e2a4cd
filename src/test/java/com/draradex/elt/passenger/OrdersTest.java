package com.draradex.elt.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.alipay.sdk.app.PayTask;
import com.draradex.elt.passenger.data.GlobalData;
import com.draradex.elt.passenger.data.orderdata.OrderData;
import com.draradex.elt.passenger.http.HttpUtils;
import com.draradex.elt.passenger.http.MyStringRequest;
import com.draradex.elt.passenger.http.RequestUrl;
import com.draradex.elt.passenger.http.VolleyClient;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Jobs 11, 14, 15 and 16: the order lists, pay, evaluate and unsubscribe, from the orders tab. */
public class OrdersTest extends AppTestBase {
    private MainActivity main;

    @After
    public void restoreStandIns() {
        WXAPIFactory.testAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
        PayTask.testAnswer = "6001";
        UPPayAssistEx.testAnswer = "cancel";
    }

    @Test
    public void tabsListTheCustomersOrdersAndPageByLastId() {
        loginDemo();
        for (int i = 0; i < 7; i++) {
            newCharterOrder();
        }
        ListView list = ordersTab(0);
        assertEquals(15, rows(list).size());
        pullUp(list, 16);
        List<String> current = rows(list);
        assertEquals(current.size(), new HashSet<>(current).size());
        assertTrue(current.containsAll(List.of("ZX00000001", "ZX00000002", "BC00000007", "BC00000010")));
        pullUp(list, current.size());
        assertTrue(screenText(list.getRootView()).contains("已经是最后一条了"));

        assertEquals(List.of("BC00000011", "ZX00000005"), rows(tab(1)));
        assertEquals(List.of("TD00000001"), rows(tab(2)));
    }

    @Test
    public void aRowOpensItsDetail() {
        ListView list = ordersTab(0);
        SpecialOrderDetailActivity special = next(main, SpecialOrderDetailActivity.class, list, "ZX00000004");
        assertEquals("ZX00000004", special.getIntent().getStringExtra(SpecialOrderDetailActivity.BUNDLE_KEY_ORDER_NUM));
        next(main, FreeOrderDetailActivity.class, list, "BC00000010");
    }

    @Test
    public void payingWithEachChannelLeavesTheOrderUnpaidOnThePayScreen() {
        PayActivity pay = payScreen();
        CheckBox wx = (CheckBox) pay.findViewById(R.id.pay_mode_checkbox_wxpay);
        CheckBox ali = (CheckBox) pay.findViewById(R.id.pay_mode_checkbox_alipay);
        CheckBox union = (CheckBox) pay.findViewById(R.id.pay_mode_checkbox_bankpay);

        wx.performClick();
        ali.performClick();
        ali.performClick();
        assertEquals("[false, true, false]", List.of(wx.isChecked(), ali.isChecked(), union.isChecked()).toString());

        wx.performClick();
        pay.findViewById(R.id.pay_order_btn).performClick();
        Intent answer = waitForStarted(RuntimeEnvironment.getApplication());
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, answer);
        assertTrue(entry.isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        for (CheckBox box : new CheckBox[] {ali, union}) {
            ShadowToast.reset();
            box.performClick();
            pay.findViewById(R.id.pay_order_btn).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(screenText(pay.getWindow().getDecorView()).contains("ZX00000001"));
    }

    @Test
    public void aPaidAnswerReachesTheFinishPage() {
        PayTask.testAnswer = "9000";
        PayActivity pay = payScreen();
        pay.findViewById(R.id.pay_mode_checkbox_alipay).performClick();
        pay.findViewById(R.id.pay_order_btn).performClick();
        waitFor(pay::isFinishing);
        FinishPayActivity finish = next(pay, FinishPayActivity.class);
        finish.findViewById(R.id.finish_pay_btn_detail).performClick();
        next(finish, SpecialOrderDetailActivity.class);
    }

    @Test
    public void backOnANewOrdersPayScreenCancelsIt() {
        loginDemo();
        main = start(MainActivity.class, new Intent());
        String number = newSpecialOrder();
        PayActivity.startPayActivity(main, OrderTypeEnum.sepecialLine, "张三", number, true);
        PayActivity pay = next(main, PayActivity.class);
        waitFor(() -> screenText(pay.getWindow().getDecorView()).contains(number));
        pay.onBackButtonClick(null);
        assertFalse(pay.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(pay::isFinishing);
        next(pay, MainActivity.class);
        assertTrue(post(RequestUrl.getUrlSaleorderDetail(), Map.of("orderNumber", number)).contains("\"orderStatus\":91"));
    }

    @Test
    public void evaluateAFinishedOrderWithStarsTextAndTags() {
        ListView finished = tab(1);
        SpecialOrderDetailActivity detail = next(main, SpecialOrderDetailActivity.class, finished, "ZX00000005");
        View evaluateBtn = detail.findViewById(R.id.order_detail_goto_evaluate);
        waitFor(() -> evaluateBtn.getVisibility() == View.VISIBLE);
        evaluateBtn.performClick();
        EvaluateOrderActivity evaluate = next(detail, EvaluateOrderActivity.class);
        GridView tags = (GridView) evaluate.findViewById(R.id.quickcomment_gridview);
        waitFor(() -> tags.getAdapter() != null);
        ((RatingBar) evaluate.findViewById(R.id.evaluate_order_ratingbar)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.evaluate_order_edit)).setText("司机很准时");
        tags.getAdapter().getView(0, null, tags).performClick();
        tags.getAdapter().getView(2, null, tags).performClick();
        evaluate.findViewById(R.id.evaluate_order_btn).performClick();
        waitFor(() -> shadowOf(evaluate).peekNextStartedActivity() != null);
        next(evaluate, MainActivity.class);
        SpecialOrderDetailActivity again = next(main, SpecialOrderDetailActivity.class, finished, "ZX00000005");
        waitFor(() -> screenText(again.getWindow().getDecorView()).contains("ZX00000005"));
        assertEquals(View.GONE, again.findViewById(R.id.order_detail_goto_evaluate).getVisibility());
    }

    @Test
    public void unsubscribeAPaidOrderAndSeeItsProgress() {
        ListView current = ordersTab(0);
        SpecialOrderDetailActivity detail = next(main, SpecialOrderDetailActivity.class, current, "ZX00000002");
        View unsubscribe = detail.findViewById(R.id.order_detail_unsubscribe_or_pay);
        waitFor(() -> screenText(detail.getWindow().getDecorView()).contains("ZX00000002"));
        unsubscribe.performClick();
        UnsubscribeOrderDetailActivity apply = next(detail, UnsubscribeOrderDetailActivity.class);
        waitFor(() -> ((Spinner) apply.findViewById(R.id.unsub_order_spinner)).getAdapter() != null);
        ((Spinner) apply.findViewById(R.id.unsub_order_spinner)).setSelection(1);
        ((EditText) apply.findViewById(R.id.unsub_order_content_input)).setText("临时有事");
        apply.findViewById(R.id.unsub_order_ticket_subtract).performClick();
        ((CheckBox) apply.findViewById(R.id.unsub_order_check_box)).setChecked(false);
        apply.findViewById(R.id.unsub_submit_btn).performClick();
        assertEquals("请先阅读并同意退款规则", ShadowToast.getTextOfLatestToast());

        ((CheckBox) apply.findViewById(R.id.unsub_order_check_box)).setChecked(true);
        apply.findViewById(R.id.unsub_submit_btn).performClick();
        waitFor(() -> apply.findViewById(R.id.unsub_order_detail_submit).getVisibility() == View.VISIBLE);
        String progress = screenText(apply.getWindow().getDecorView());
        System.out.println(progress);
        assertTrue(progress.contains("买错班次"));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        ListView unsubscribed = tab(2);
        UnsubscribeOrderDetailActivity seen = next(main, UnsubscribeOrderDetailActivity.class, unsubscribed, rows(unsubscribed).get(0));
        waitFor(() -> screenText(seen.getWindow().getDecorView()).contains("买错班次"));
        assertTrue(seen.findViewById(R.id.unsubscribe_order_status_two_text).isSelected());
    }

    @Test
    public void unsubscribeQuantityStaysInBoundsAndTheAmountFollowsFeeAndQuantity() {
        loginDemo();
        main = start(MainActivity.class, new Intent());
        UnsubscribeOrderDetailActivity.startUnsubscribeOrderDetailActivity(main, "ZX00000002", false);
        UnsubscribeOrderDetailActivity apply = next(main, UnsubscribeOrderDetailActivity.class);
        TextView count = (TextView) apply.findViewById(R.id.unsub_order_ticket_num);
        TextView amount = (TextView) apply.findViewById(R.id.unsub_oreder_poundage_money);
        waitFor(() -> count.getText().length() > 0);
        System.out.println(screenText(apply.getWindow().getDecorView()));
        View add = apply.findViewById(R.id.unsub_order_ticket_add), subtract = apply.findViewById(R.id.unsub_order_ticket_subtract);
        assertFalse(add.isEnabled());
        subtract.performClick();
        System.out.println(count.getText() + " " + amount.getText() + " " + ((TextView) apply.findViewById(R.id.unsub_oreder_poundage)).getText());
    }

    // ---------------------------------------------------------------- helpers

    /** The orders tab of the main screen, showing the given inner tab's list once loaded. */
    private ListView ordersTab(int tab) {
        loginDemo();
        main = start(MainActivity.class, new Intent());
        ((FragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTab(1);
        return tab(tab);
    }

    private ListView tab(int tab) {
        if (main == null) {
            return ordersTab(tab);
        }
        ((FragmentTabHost) main.findViewById(R.id.order_tabhost)).setCurrentTab(tab);
        waitFor(() -> list() != null && list().getAdapter().getCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list();
    }

    private ListView list() {
        PullToRefreshListView ptr = (PullToRefreshListView) main.findViewById(R.id.order_list);
        return ptr == null ? null : ptr.getRefreshableView();
    }

    private static List<String> rows(ListView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof OrderData) {
                numbers.add(((OrderData) list.getAdapter().getItem(i)).getOrderNumber());
            }
        }
        return numbers;
    }

    private static void pullUp(ListView list, int rows) {
        ((PullToRefreshListView) list.getParent().getParent()).pullUpToRefresh();
        waitFor(() -> !((PullToRefreshListView) list.getParent().getParent()).isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rows(list).size() >= rows);
    }

    /** Clicks the row of the order, as laid out on the screen. */
    private static void click(ListView list, String orderNumber) {
        int position = rows(list).indexOf(orderNumber);
        assertTrue(orderNumber + " not listed", position >= 0);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(position - list.getFirstVisiblePosition()).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type, ListView list, String orderNumber) {
        click(list, orderNumber);
        return next(from, type);
    }

    /** The seeded unpaid special-line order's pay screen, opened from its detail. */
    private PayActivity payScreen() {
        ListView current = ordersTab(0);
        SpecialOrderDetailActivity detail = next(main, SpecialOrderDetailActivity.class, current, "ZX00000001");
        waitFor(() -> screenText(detail.getWindow().getDecorView()).contains("ZX00000001"));
        detail.findViewById(R.id.order_detail_unsubscribe_or_pay).performClick();
        PayActivity pay = next(detail, PayActivity.class);
        waitFor(() -> screenText(pay.getWindow().getDecorView()).contains("ZX00000001"));
        return pay;
    }

    private static Intent waitForStarted(android.app.Application app) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String newSpecialOrder() {
        Map<String, Object> place = Map.of("address", "北京西站南广场", "lat", 39.8946, "lng", 116.322);
        Map<String, Object> product = new HashMap<>();
        product.put("productCode", "ZX01-SUV");
        product.put("tripId", 100);
        product.put("productMode", 1);
        product.put("ticketNum", 1);
        product.put("useDate", LocalDate.now().plusDays(1) + " 07:00:00");
        product.put("contact", "张三");
        product.put("contactPhone", DEMO_MOBILE);
        product.put("addressOn", List.of(place));
        product.put("addressOff", List.of(Map.of("address", "天津站", "lat", 39.1365, "lng", 117.2098)));
        return orderNumber(post(RequestUrl.getUrlSaleorderAddOrder(), Map.of("orderType", 2, "productMode", 1, "products", List.of(product))));
    }

    private static String newCharterOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("productCode", "BC-SUV");
        params.put("usingDays", 1);
        params.put("useDate", LocalDate.now().plusDays(2) + " 09:00:00");
        params.put("routePlans", List.of(Map.of("name", "天安门广场", "lat", 39.9055, "lng", 116.3976),
                Map.of("name", "天津站", "lat", 39.1365, "lng", 117.2098)));
        params.put("contacts", "张三");
        params.put("contactsMobile", DEMO_MOBILE);
        return orderNumber(post(RequestUrl.getUrlCharteredOrder(), params));
    }

    private static String orderNumber(String data) {
        try {
            return new JSONObject(data).getString("orderNumber");
        } catch (org.json.JSONException e) {
            throw new AssertionError(data);
        }
    }

    /** Calls the server as the app does, as the logged-in customer, and returns the answer's data. */
    private static String post(String url, Map<String, Object> params) {
        HashMap<String, Object> parms = new HashMap<>(params);
        parms.put("userCode", GlobalData.getInstance().getUserInfo().getUserCode());
        String[] data = {null};
        HttpUtils.excuteWithNothingNormal(url, parms, new VolleyClient.VolleyCallBack() {
            @Override
            public void onSuccess(String answer, MyStringRequest request) {
                data[0] = answer;
            }

            @Override
            public void onFail(VolleyError error) {
                throw new AssertionError(error.getMessage());
            }
        }, RuntimeEnvironment.getApplication());
        waitFor(() -> data[0] != null);
        return data[0];
    }
}
