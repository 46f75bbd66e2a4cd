package com.draradex.elt.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.draradex.elt.passenger.data.TripsData;
import com.draradex.elt.passenger.data.orderdata.OrderData;
import com.draradex.elt.passenger.data.orderdata.OrderDetailData;
import com.draradex.elt.passenger.data.orderdata.UnsubOrderDeatilData;
import com.draradex.elt.passenger.data.orderdata.UnsubscribeBaseData;
import com.draradex.elt.passenger.utils.DesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The rules the app's jobs rest on, through HTTP with bodies encrypted as MyStringRequest sends
 * them. Each test gets a freshly seeded server (elt-server-data.json: demo customer 13800000000 /
 * 123456; ZX00000002 is its paid order of 3 carpool tickets at 60 on trip 110).
 */
public class BackendServerTest {
    private static final String DEMO = "13800000000";
    private final Gson gson = new Gson();
    private BackendServer server;
    private String userCode;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        server.start(0);
        userCode = obj(call("customerinfo/login", "mobile", DEMO, "password", "123456")).get("userCode").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertError(call("customerinfo/login", "mobile", DEMO, "password", "654321"), "密码错误");
        assertError(call("customerinfo/login", "mobile", "13911112222", "password", "123456"), "该手机号尚未注册");
        assertError(call("customerinfo/resetpwd", "mobile", DEMO, "oldPassword", "000000", "password", "abcdef"), "原密码错误");
        assertEquals(0, code(call("customerinfo/resetpwd", "mobile", DEMO, "oldPassword", "123456", "password", "abcdef")));
        assertError(call("customerinfo/login", "mobile", DEMO, "password", "123456"), "密码错误");
        assertEquals(userCode, obj(call("customerinfo/login", "mobile", DEMO, "password", "abcdef")).get("userCode").getAsString());
    }

    @Test
    public void smsCodeMustMatch() throws Exception {
        String mobile = "13911112222";
        assertEquals(0, code(call("sms/require", "mobile", mobile, "type", 1)));
        String sms = server.lastSmsCode(mobile);
        String wrong = sms.equals("000000") ? "111111" : "000000";
        assertError(call("sms/validate", "mobile", mobile, "type", 1, "code", wrong), "验证码错误");
        assertError(call("sms/validate", "mobile", mobile, "type", 2, "code", sms), "验证码错误");
        assertEquals(0, code(call("sms/validate", "mobile", mobile, "type", 1, "code", sms)));
        assertError(call("customerinfo/register", "mobile", mobile, "password", "123456", "name", "李雷"), "请输入验证码");
        assertError(call("customerinfo/register", "verifyCode", wrong, "mobile", mobile, "password", "123456", "name", "李雷"), "验证码错误");
        assertEquals(0, code(call("customerinfo/register", "verifyCode", sms, "mobile", mobile, "password", "123456", "name", "李雷")));
        assertEquals("李雷", obj(call("customerinfo/login", "mobile", mobile, "password", "123456")).get("name").getAsString());
        assertError(call("customerinfo/findpwd", "mobile", mobile, "password", "654321", "code", sms, "type", "2"), "验证码错误");
    }

    @Test
    public void usedMobileCannotRegister() throws Exception {
        assertError(call("sms/require", "mobile", DEMO, "type", 1), "该手机号已注册");
        String mobile = "13911113333";
        call("sms/require", "mobile", mobile, "type", 1);
        String sms = server.lastSmsCode(mobile);
        assertEquals(0, code(call("customerinfo/register", "verifyCode", sms, "mobile", mobile, "password", "123456", "name", "韩梅梅")));
        assertError(call("customerinfo/register", "verifyCode", sms, "mobile", mobile, "password", "123456", "name", "韩梅梅"), "该手机号已注册");
    }

    @Test
    public void ordersPageByTheLastId() throws Exception {
        List<Integer> ids = new ArrayList<>();
        Set<String> numbers = new HashSet<>();
        int last = -1;
        for (int page = 0; page < 10; page++) {
            OrderData[] orders = gson.fromJson(data(call("saleorder/findOrders", "userCode", userCode, "pageSize", 3, "id", last, "type", "0")), OrderData[].class);
            assertTrue(orders.length <= 3);
            if (orders.length == 0) {
                break;
            }
            for (OrderData o : orders) {
                assertTrue("newest first, after the last id", ids.isEmpty() ? last == -1 : o.getId() < ids.get(ids.size() - 1));
                ids.add(o.getId());
                assertTrue(numbers.add(o.getOrderNumber()));
            }
            last = ids.get(ids.size() - 1);
        }
        assertEquals("the demo customer's current orders", 8, ids.size());
        assertError(call("saleorder/findOrders", "pageSize", 3, "id", -1, "type", "0"), "请先登录");
    }

    @Test
    public void unpaidOrderCancelsAndFreesItsSeats() throws Exception {
        String day = LocalDate.now().plusDays(1) + " 00:00:00";
        int free = leftOnTrip100(day);
        Map<String, Object> product = map("productCode", "ZX01-SUV", "productMode", 1, "useDate", day, "tripId", 100, "ticketNum", 2,
                "contact", "王小明", "contactPhone", DEMO, "addressOn", List.of(map("address", "北京西站", "lat", 39.89, "lng", 116.32)),
                "addressOff", List.of(map("address", "天津站", "lat", 39.13, "lng", 117.2)));
        String number = obj(call("saleorder/addOrder", "userCode", userCode, "orderType", 2, "productMode", 1, "products", List.of(product)))
                .get("orderNumber").getAsString();
        OrderDetailData order = detail(number);
        assertEquals(0, order.getPhase());
        assertEquals(0, order.getPayStatus());
        assertEquals("120.00", order.getSaleAmount());
        assertEquals("120.00", obj(call("saleorder/paymentInfo", "userCode", userCode, "orderNumber", number)).get("payable").getAsString());
        assertEquals(free - 2, leftOnTrip100(day));

        assertEquals(0, code(call("saleorder/cancel", "userCode", userCode, "orderNumber", number)));
        order = detail(number);
        assertEquals(91, order.getOrderStatus());
        assertTrue(order.isCompleted());
        assertEquals(free, leftOnTrip100(day));
        assertError(call("saleorder/cancel", "userCode", userCode, "orderNumber", number), "订单已取消");
        assertError(call("saleorder/paymentInfo", "userCode", userCode, "orderNumber", number), "该订单无需支付");
        assertError(call("saleorder/cancel", "userCode", userCode, "orderNumber", "ZX00000002"), "当前订单不能取消，请申请退订");
    }

    @Test
    public void returnRefundsThePriceLessTheFee() throws Exception {
        UnsubscribeBaseData base = gson.fromJson(data(call("returnorder/getReturnBaseInfo", "userCode", userCode, "orderNumber", "ZX00000002")),
                UnsubscribeBaseData.class);
        assertEquals(3, base.getProducts().get(0).getCanReturnQuantity());
        assertEquals(6.0, base.getProducts().get(0).getReturnFee(), 0.001);

        Map<String, Object> product = map("productCode", "ZX01-SUV", "quantity", 2, "returnFee", 12.0);
        String returnNumber = obj(call("saleorder/return", "userCode", userCode, "orderNumber", "ZX00000002", "returnReason", "1",
                "remark", "", "products", List.of(product))).get("returnOrderNum").getAsString();
        UnsubOrderDeatilData back = gson.fromJson(data(call("returnorder/detail", "userCode", userCode, "orderNumber", returnNumber)),
                UnsubOrderDeatilData.class);
        assertEquals("108.00", back.getReturnAmount());
        assertEquals(2, back.getReturnQuantity());
        OrderDetailData order = detail("ZX00000002");
        assertEquals(1, order.getReturnStatus());
        assertEquals("12.00", order.getReturnFee());

        product.put("quantity", 2);
        assertError(call("saleorder/return", "userCode", userCode, "orderNumber", "ZX00000002", "returnReason", "1",
                "products", List.of(product)), "可退数量为1");
    }

    private int leftOnTrip100(String day) throws Exception {
        JsonObject trips = obj(call("product/trip", "userCode", userCode, "useDate", day, "productMode", 1, "productCodes", List.of("ZX01-SUV")));
        TripsData[] slot = gson.fromJson(trips.getAsJsonObject("trips").get("07:00-08:00"), TripsData[].class);
        assertEquals(100, slot[0].getTripId());
        return slot[0].getLeftNum();
    }

    private OrderDetailData detail(String number) throws Exception {
        return gson.fromJson(data(call("saleorder/detail", "userCode", userCode, "orderNumber", number)), OrderDetailData.class);
    }

    /** Posts to a customer endpoint as the app does and returns the envelope. */
    private JsonObject call(String path, Object... params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "customer/" + path + "/android/1.1?encrypt=true").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(DesUtils.encrypt(gson.toJson(map(params))).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static int code(JsonObject envelope) {
        return envelope.get("code").getAsInt();
    }

    private static JsonElement data(JsonObject envelope) {
        assertEquals(envelope.toString(), 0, code(envelope));
        assertNotNull(envelope.get("data"));
        return envelope.get("data");
    }

    private static JsonObject obj(JsonObject envelope) {
        return data(envelope).getAsJsonObject();
    }

    private static void assertError(JsonObject envelope, String message) {
        assertEquals(1, code(envelope));
        assertEquals(message, envelope.get("message").getAsString());
    }
}
