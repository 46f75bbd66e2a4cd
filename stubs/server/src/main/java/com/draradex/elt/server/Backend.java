// Backend replacement (stand-in for the real backend, which can't be had): the endpoints the app
// calls, working on an in-memory state seeded from elt-server-data.json. Every answer is computed
// from that state and the request; field names are those of the app's data classes.
package com.draradex.elt.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

class Backend {

    /** An error answer: its message is what the app shows. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static class City { int id; String name; double lat, lng; }
    static class Car { String vehicle, price, totalPrice; }
    static class Line {
        int id, start, end, productMode, fixedPointStatus, hours;
        String remark, pricePlaceCarry, startDescription, endDescription;
        JsonObject areaStartDistrict, areaEndDistrict;
        List<String> slots;
        List<Car> cars;
    }
    /** A place as AddressData and RoutePlanBean carry it. */
    static class Point { double lat, lng; String address, name, province, city, county; }
    static class User { int id; String userCode, mobile, password, name; }
    static class Order {
        int id, userId, orderType, productMode, phase, payStatus, payMode, orderStatus, status, quantity, returned;
        int tripId, usingDays, day, seedReturn, vehicle = -1;
        String orderNumber, productCode, useDate, contact, contactPhone, areaStart, areaEnd, orderName;
        boolean completed, commented, wantToReturn;
        long createTimestamp;
        double price, amountByAddPlace, timeAmount, mileageAmount;
        List<Point> addressOn, addressOff, routePlans;
        Map<String, Object> comment, invoice;
    }
    static class Ret { int id, quantity, status; String returnOrderNum, orderNumber, reason, remark; double fee, amount; long applyTime; }
    static class Data {
        String serviceTel;
        int payMinutes;
        double returnFeeRate;
        JsonObject version, charter, pay;
        JsonArray places, quickComments, reasons;
        List<String> ads;
        Map<String, String[]> agreements;
        Map<String, JsonObject> vehicles;
        List<City> cities;
        List<Line> lines;
        List<Map<String, String>> fleet;
        List<User> users;
        List<Order> orders;
    }
    /** One bookable trip: a time slot of a line with one of its cars. */
    record Trip(Line line, int slot, int index) {
        Car car() { return line.cars.get(index); }
        int id() { return line.id * 100 + slot * 10 + index; }
        String code() { return String.format("ZX%02d-%s", line.id, car().vehicle.toUpperCase(Locale.ROOT)); }
        String start() { return line.slots.get(slot).substring(0, 5); }
    }

    static final int CANCELLED = 91, UNSUBSCRIBED = 11;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] PAY_MODES = {"", "微信支付", "支付宝", "银联支付"};

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Data d;
    final List<User> users;
    final List<Order> orders = new ArrayList<>();
    final List<Ret> rets = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final Map<String, Integer> gpsCalls = new HashMap<>();
    final Random random = new Random();
    /** The address the current request came to, for the picture paths handed out. */
    String base = "";
    String message;

    Backend() {
        d = gson.fromJson(new InputStreamReader(Backend.class.getResourceAsStream("/elt-server-data.json"), StandardCharsets.UTF_8), Data.class);
        users = new ArrayList<>(d.users);
        long now = System.currentTimeMillis();
        for (int i = 0; i < d.orders.size(); i++) {
            Order o = d.orders.get(i);
            User u = users.get(0);
            o.userId = u.id;
            o.contact = u.name;
            o.contactPhone = u.mobile;
            o.payStatus = o.payMode > 0 ? 1 : 0;
            o.orderStatus = new int[] {o.orderType == 1 ? 2 : 0, o.payStatus == 1 ? 5 : 0, 5, 6, 9}[o.phase];
            o.completed = o.phase == 4;
            if (o.orderType == 2) {
                Trip t = trip(o.tripId);
                o.productCode = t.code();
                o.useDate = LocalDate.now().plusDays(o.day) + " " + t.start() + ":00";
                priceSpecial(o, t);
            } else {
                o.useDate = LocalDate.now().plusDays(o.day) + " 09:00:00";
                priceCharter(o, product(o.productCode));
            }
            create(o, now - (d.orders.size() - i) * 1000L);
            if (o.seedReturn > 0) {
                doReturn(o, o.seedReturn, "1", "").status = 2;
            }
        }
    }

    String lastSmsCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The envelope {code, message, data} for a call of path with the decrypted body. */
    String answer(String path, String body) {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            message = "操作成功";
            Object data = call(path, body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
            out.put("code", 0);
            out.put("message", message);
            out.put("data", data);
        } catch (Fail e) {
            out.put("code", 1);
            out.put("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.put("code", 1);
            out.put("message", "请求参数错误");
        }
        return gson.toJson(out);
    }

    Object call(String path, JsonObject q) {
        expire();
        return switch (path) {
            case "customer/sms/require" -> smsRequire(q);
            case "customer/sms/validate" -> {
                checkCode(q, "code", integer(q, "type", 0));
                message = "验证成功";
                yield null;
            }
            case "customer/customerinfo/register" -> register(q);
            case "customer/customerinfo/login" -> login(q);
            case "customer/customerinfo/findpwd" -> {
                User u = registered(q);
                checkCode(q, "code", 2);
                u.password = password(q);
                codes.remove(u.mobile + "/2");
                message = "密码已重置，请重新登录";
                yield null;
            }
            case "customer/customerinfo/resetpwd" -> {
                User u = registered(q);
                failIf(!u.password.equals(str(q, "oldPassword")), "原密码错误");
                u.password = password(q);
                message = "密码修改成功";
                yield null;
            }
            case "customer/customerinfo/update" -> {
                user(q).name = required(q, "name", "请输入姓名");
                message = "修改成功";
                yield null;
            }
            case "customer/ads/list" -> d.ads.stream().map(a -> map("picPath", pic(a))).toList();
            case "customer/version/checkUpdate" -> {
                JsonObject v = d.version.deepCopy();
                v.addProperty("apkUrl", base + v.get("apkUrl").getAsString());
                yield v;
            }
            case "customer/product/findOrigin" -> cities(-1);
            case "customer/product/findDestination" -> cities(integer(q, "id", 0));
            case "customer/product/optionalDate" -> List.of(0, 1, 2).stream().map(i -> map("text", midnight(i), "value", i)).toList();
            case "customer/product/intercity" -> intercity(q);
            case "customer/product/trip" -> trips(q);
            case "customer/saleorder/addOrder" -> addOrder(q);
            case "customer/saleorder/detail" -> detail(special(q));
            case "customer/saleorder/cancel" -> {
                Order o = order(q);
                failIf(o.orderStatus == CANCELLED, "订单已取消");
                failIf(o.payStatus == 1 || o.completed, "当前订单不能取消，请申请退订");
                cancel(o);
                message = "订单已取消";
                yield null;
            }
            case "customer/saleorder/paymentInfo" -> paymentInfo(unpaid(order(q)));
            case "customer/saleorder/findOrders" -> findOrders(q);
            case "customer/saleorder/quickcomment" -> d.quickComments;
            case "customer/saleorder/addComment" -> {
                Order o = order(q);
                failIf(o.phase != 4 || o.orderStatus == CANCELLED, "行程结束后才能评价");
                failIf(o.commented, "该订单已评价");
                float star = q.has("star") ? q.get("star").getAsFloat() : 0;
                failIf(star < 1 || star > 5, "请为本次行程评分");
                o.comment = map("star", star, "content", str(q, "content"), "quickComment", str(q, "quickComment"));
                o.commented = true;
                message = "评价成功，感谢您的反馈";
                yield null;
            }
            case "customer/returnorder/getReturnBaseInfo" -> returnBaseInfo(order(q));
            case "customer/saleorder/return" -> {
                Order o = order(q);
                JsonArray products = q.getAsJsonArray("products");
                failIf(products == null || products.size() == 0, "请选择退订数量");
                Ret r = doReturn(o, integer(products.get(0).getAsJsonObject(), "quantity", 0), str(q, "returnReason"), str(q, "remark"));
                message = "退订申请已提交";
                yield map("returnOrderNum", r.returnOrderNum);
            }
            case "customer/returnorder/detail" -> returnDetail(q);
            case "customer/location/monitoring" -> {
                Order o = onTheRoad(order(q));
                Map<String, String> v = d.fleet.get(o.vehicle);
                Point on = o.orderType == 1 ? o.routePlans.get(0) : o.addressOn.get(0);
                yield List.of(map("productName", productName(o), "addressOn", on, "driverName", v.get("driverName"),
                        "driverPhone", v.get("driverMobile"), "licensePlate", v.get("licensePlates"), "vehicleCode", v.get("vehicleCode")));
            }
            case "customer/location/gps" -> gps(q);
            case "customer/chartered/options" -> charterOptions();
            case "customer/chartered/estimates" -> estimates(q);
            case "customer/chartered/plancheck" -> {
                plans(q, 1);
                message = "地址可用";
                yield null;
            }
            case "customer/chartered/order" -> charterOrder(q);
            case "customer/chartered/orderdetail" -> charterDetail(charter(q));
            case "customer/chartered/invoice" -> {
                Order o = charter(q);
                failIf(o.payStatus != 1 || o.orderStatus == CANCELLED, "订单支付后才能申请发票");
                failIf(o.invoice != null, "该订单已申请过发票");
                o.invoice = map("title", required(q, "title", "请填写发票抬头"), "content", str(q, "content"), "remark", str(q, "remark"),
                        "taker", required(q, "taker", "请填写收件人"), "contactsMobile", required(q, "contactsMobile", "请填写联系电话"),
                        "address", required(q, "address", "请填写邮寄地址"));
                message = "发票申请已提交";
                yield null;
            }
            case "customer/chartered/invoiceinfo" -> {
                Order o = charter(q);
                failIf(o.invoice == null, "该订单尚未申请发票");
                yield o.invoice;
            }
            case "common/baiduapi/place" -> {
                String word = required(q, "qname", "请输入关键字");
                JsonArray results = new JsonArray();
                for (JsonElement e : d.places) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("name").getAsString().contains(word) || p.get("address").getAsString().contains(word)) {
                        results.add(p);
                    }
                }
                yield map("results", results);
            }
            case "pay/weixin/unifiedorder", "pay/alipay/unifiedorder", "pay/union/unifiedorder" -> prepay(path.split("/")[1], unpaid(order(q)));
            default -> throw new Fail("接口不存在：" + path);
        };
    }

    /** The HTML page of an agreement id, or null. */
    String agreement(String id) {
        String[] a = d.agreements.get(id);
        if (a == null) {
            return null;
        }
        String body = a[1].replace("{serviceTel}", d.serviceTel).replace("{payMinutes}", String.valueOf(d.payMinutes))
                .replace("{returnFee}", String.valueOf(Math.round(d.returnFeeRate * 100)));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + a[0] + "</title></head><body><h3>" + a[0] + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- users and SMS codes

    Object smsRequire(JsonObject q) {
        String mobile = mobile(q);
        int type = integer(q, "type", 0);
        failIf(type != 1 && type != 2, "验证码类型错误");
        failIf(type == 1 && byMobile(mobile) != null, "该手机号已注册");
        failIf(type == 2 && byMobile(mobile) == null, "该手机号尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        lastCodes.put(mobile, code);
        // The SMS gateway's stand-in: the code goes to the console.
        System.out.println("[SMS] " + mobile + " 验证码：" + code + "（type " + type + "）");
        message = "验证码已发送";
        return null;
    }

    void checkCode(JsonObject q, String key, int type) {
        String code = str(q, key);
        failIf(code == null || code.isBlank(), "请输入验证码");
        failIf(!code.trim().equals(codes.get(mobile(q) + "/" + type)), "验证码错误");
    }

    Object register(JsonObject q) {
        String mobile = mobile(q);
        failIf(byMobile(mobile) != null, "该手机号已注册");
        checkCode(q, "verifyCode", 1);
        User u = new User();
        u.password = password(q);
        u.name = required(q, "name", "请输入姓名");
        u.mobile = mobile;
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.userCode = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        users.add(u);
        codes.remove(mobile + "/1");
        message = "注册成功";
        return map("successText", "注册成功", "otherText", u.name + "，欢迎加入！请使用手机号和密码登录");
    }

    Object login(JsonObject q) {
        User u = registered(q);
        failIf(!u.password.equals(str(q, "password")), "密码错误");
        message = "登录成功";
        return map("id", u.id, "userCode", u.userCode, "mobile", u.mobile, "name", u.name, "serviceTel", d.serviceTel);
    }

    User byMobile(String mobile) {
        return users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    User registered(JsonObject q) {
        User u = byMobile(mobile(q));
        failIf(u == null, "该手机号尚未注册");
        return u;
    }

    User user(JsonObject q) {
        String code = str(q, "userCode");
        return users.stream().filter(u -> u.userCode.equals(code)).findFirst().orElseThrow(() -> new Fail("请先登录"));
    }

    static String mobile(JsonObject q) {
        String mobile = str(q, "mobile");
        failIf(mobile == null || !mobile.matches("1\\d{10}"), "请输入正确的手机号");
        return mobile;
    }

    static String password(JsonObject q) {
        String password = str(q, "password");
        failIf(password == null || password.length() < 6, "密码不能少于6位");
        return password;
    }

    // ---------------------------------------------------------------- special lines

    Object cities(int start) {
        return d.cities.stream()
                .filter(c -> d.lines.stream().anyMatch(l -> start == -1 ? l.start == c.id : l.start == start && l.end == c.id))
                .map(c -> map("id", c.id, "name", c.name)).toList();
    }

    Map<String, Object> city(int id) {
        City c = d.cities.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail("城市不存在"));
        return map("address", c.name, "region", c.name, "city", c.name, "name", c.name, "lat", c.lat, "lng", c.lng);
    }

    Object intercity(JsonObject q) {
        int start = integer(q, "areaStart", 0), end = integer(q, "areaEnd", 0), offset = integer(q, "dateOffset", 0);
        failIf(offset < 0 || offset > 2, "该日期暂不可预订");
        String day = LocalDate.now().plusDays(offset).toString();
        List<Object> records = new ArrayList<>();
        for (Line l : d.lines) {
            if (l.start == start && l.end == end) {
                List<Trip> trips = trips(l);
                int left = trips.stream().mapToInt(t -> left(t, day)).sum();
                double min = trips.stream().mapToDouble(t -> num(l.productMode == 2 ? t.car().totalPrice : t.car().price)).min().orElse(0);
                records.add(map("type", 2, "areaStart", city(l.start), "areaEnd", city(l.end), "areaStartDistrict", l.areaStartDistrict,
                        "areaEndDistrict", l.areaEndDistrict, "ticketStatusText", left == 0 ? "已售罄" : "余座" + left,
                        "fixedPointStatus", l.fixedPointStatus, "remark", l.remark, "minPrice", fmt(min), "productMode", l.productMode,
                        "productCodes", trips.stream().map(Trip::code).distinct().toList()));
            }
        }
        return List.of(map("date", midnight(offset), "currentOffset", offset, "maxOffset", 2, "records", records));
    }

    Object trips(JsonObject q) {
        String day = day(str(q, "useDate"));
        int mode = integer(q, "productMode", 1);
        Set<String> wanted = new TreeSet<>();
        if (q.has("productCodes")) {
            q.getAsJsonArray("productCodes").forEach(e -> wanted.add(e.getAsString()));
        }
        Map<String, List<Object>> trips = new LinkedHashMap<>();
        for (Line l : d.lines) {
            for (Trip t : trips(l)) {
                if (wanted.contains(t.code())) {
                    int left = left(t, day), seats = seats(t);
                    String car = t.car().vehicle;
                    Map<String, Object> m = map("tripId", t.id(), "productCode", t.code(), "startTime", t.start(),
                            "endTime", LocalTime.parse(t.start()).plusHours(l.hours).toString(), "price", fmt(num(t.car().price)),
                            "totalPrice", fmt(num(t.car().totalPrice)), "pricePlaceCarry", fmt(num(l.pricePlaceCarry)), "leftNum", left,
                            "leftStatusText", left == 0 ? "已售罄" : mode == 2 && left < seats ? "不可包车" : "余" + left + "座",
                            "startDescription", l.startDescription, "endDescription", l.endDescription, "imagePath", pic(car + ".png"),
                            "selectedIconPath", pic(car + "_on.png"), "unselectedIconPath", pic(car + "_off.png"));
                    d.vehicles.get(car).entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
                    trips.computeIfAbsent(l.slots.get(t.slot()), k -> new ArrayList<>()).add(m);
                }
            }
        }
        failIf(trips.isEmpty(), "暂无可预订的班次");
        return map("keys", trips.keySet(), "trips", trips);
    }

    List<Trip> trips(Line l) {
        List<Trip> trips = new ArrayList<>();
        for (int s = 0; s < l.slots.size(); s++) {
            for (int c = 0; c < l.cars.size(); c++) {
                trips.add(new Trip(l, s, c));
            }
        }
        return trips;
    }

    Trip trip(int id) {
        for (Line l : d.lines) {
            if (l.id == id / 100 && id % 100 / 10 < l.slots.size() && id % 10 < l.cars.size()) {
                return new Trip(l, id % 100 / 10, id % 10);
            }
        }
        throw new Fail("班次不存在");
    }

    int seats(Trip t) {
        return d.vehicles.get(t.car().vehicle).get("seatsExceptDriver").getAsInt();
    }

    /** Seats of a trip still free on a day: a chartered car takes them all. */
    int left(Trip t, String day) {
        int taken = 0;
        for (Order o : orders) {
            if (o.orderType == 2 && o.tripId == t.id() && o.useDate.startsWith(day) && o.orderStatus != CANCELLED) {
                taken += o.productMode == 2 ? (o.returned == 0 ? seats(t) : 0) : o.quantity - o.returned;
            }
        }
        return Math.max(0, seats(t) - taken);
    }

    Object addOrder(JsonObject q) {
        User u = user(q);
        JsonArray products = q.getAsJsonArray("products");
        failIf(products == null || products.size() == 0, "请选择班次");
        JsonObject p = products.get(0).getAsJsonObject();
        Trip t = trip(integer(p, "tripId", 0));
        failIf(!t.code().equals(str(p, "productCode")), "班次不存在");
        Order o = new Order();
        o.orderType = 2;
        o.tripId = t.id();
        o.productCode = t.code();
        o.productMode = integer(p, "productMode", integer(q, "productMode", 1));
        o.quantity = integer(p, "ticketNum", 0);
        String day = day(str(p, "useDate"));
        failIf(day.compareTo(LocalDate.now().toString()) < 0, "该日期不可预订");
        failIf(day.equals(LocalDate.now().toString()) && LocalTime.now().isAfter(LocalTime.parse(t.start())), "该班次已停止售票");
        int left = left(t, day);
        failIf(o.productMode == 2 ? left < seats(t) : o.quantity < 1 || o.quantity > left, o.productMode == 2 ? "该车辆已被预订" : "余票不足");
        o.useDate = day + " " + t.start() + ":00";
        o.addressOn = gson.fromJson(p.get("addressOn"), new TypeToken<List<Point>>() {}.getType());
        o.addressOff = gson.fromJson(p.get("addressOff"), new TypeToken<List<Point>>() {}.getType());
        failIf(o.addressOn == null || o.addressOn.isEmpty() || o.addressOff == null || o.addressOff.isEmpty(), "请选择上下车地点");
        o.contact = required(p, "contact", "请填写联系人");
        o.contactPhone = required(p, "contactPhone", "请填写联系电话");
        o.userId = u.id;
        priceSpecial(o, t);
        create(o, System.currentTimeMillis());
        message = "下单成功";
        return map("orderNumber", o.orderNumber);
    }

    void priceSpecial(Order o, Trip t) {
        boolean whole = o.productMode == 2;
        o.price = num(whole ? t.car().totalPrice : t.car().price);
        o.amountByAddPlace = whole && o.addressOn.size() > 1 ? num(t.line().pricePlaceCarry) : 0;
        if (whole) {
            o.quantity = 1;
        }
    }

    Object detail(Order o) {
        Trip t = trip(o.tripId);
        JsonObject v = d.vehicles.get(t.car().vehicle);
        List<Object> passengers = new ArrayList<>();
        for (Point on : o.addressOn) {
            passengers.add(map("name", o.contact, "phone", o.contactPhone, "addressOn", on, "addressOff", o.addressOff.get(0)));
        }
        Map<String, Object> product = map("areaStart", o.areaStart, "areaEnd", o.areaEnd, "productName", productName(o),
                "productCode", o.productCode, "useDate", time(o.useDate), "tripTimescopeText", timescope(o), "price", fmt(o.price),
                "vehicleTypeText", v.get("vehicleTypeText").getAsString(), "vehicleLevelText", v.get("vehicleLevelText").getAsString(),
                "returnQuantity", o.returned, "originalQuantity", o.quantity, "productMode", String.valueOf(o.productMode),
                "passengers", passengers, "vehicles", o.vehicle < 0 ? List.of() : List.of(d.fleet.get(o.vehicle)),
                "imagePath", pic(t.car().vehicle + ".png"));
        double returnFee = 0, returnAmount = 0;
        for (Ret r : rets) {
            if (r.orderNumber.equals(o.orderNumber)) {
                returnFee += r.fee;
                returnAmount += r.amount;
            }
        }
        return map("orderType", o.orderType, "phase", o.phase, "orderStatus", o.orderStatus,
                "returnStatus", o.returned == 0 ? 0 : o.returned < units(o) ? 1 : 2, "productMode", o.productMode,
                "returnFee", fmt(returnFee), "returnAmount", (int) Math.round(returnAmount), "saleAmount", fmt(sale(o)),
                "payAmount", fmt(o.payStatus == 1 ? sale(o) : 0), "couponAmount", fmt(0), "amountByAddPlace", fmt(o.amountByAddPlace),
                "createTimestamp", o.createTimestamp, "phaseText", statusText(o), "ridership", o.quantity, "products", List.of(product),
                "payStatus", o.payStatus, "orderNumber", o.orderNumber, "payMode", o.payMode, "typeText", typeText(o),
                "completed", o.completed, "commented", o.commented, "abnormalStatus", 0);
    }

    Object paymentInfo(Order o) {
        long minutes = Math.max(0, d.payMinutes - (System.currentTimeMillis() - o.createTimestamp) / 60000);
        return map("productDes", productName(o) + " " + timescope(o), "productMode", o.productMode, "useDate", o.useDate.substring(0, 16),
                "typeText", typeText(o), "price", fmt(o.price), "quantity", units(o), "couponAmount", fmt(0),
                "amountByAddPlace", fmt(o.amountByAddPlace), "orderNumber", o.orderNumber, "payable", fmt(sale(o)),
                "orderRetentionTimeText", String.format("订单保留%02d分钟，超时将自动取消", minutes),
                "orderCancelLimitText", "订单尚未支付，确定要取消该订单吗？", "productName", productName(o),
                "alipayPartnerId", d.pay.get("alipayPartnerId").getAsString(), "alipayNotifyUrl", base + "pay/alipay/notify",
                "type", o.orderType, "mileageAmount", fmt(o.mileageAmount), "timeAmount", fmt(o.timeAmount));
    }

    /** An unpaid special-line order is cancelled once its payment time is up. */
    void expire() {
        for (Order o : orders) {
            if (o.orderType == 2 && o.payStatus == 0 && !o.completed
                    && System.currentTimeMillis() - o.createTimestamp > d.payMinutes * 60000L) {
                cancel(o);
            }
        }
    }

    // ---------------------------------------------------------------- orders of both kinds

    void create(Order o, long time) {
        o.id = orders.size() + 1;
        o.orderNumber = String.format("%s%08d", o.orderType == 1 ? "BC" : "ZX", o.id);
        o.createTimestamp = time;
        if (o.orderType == 2) {
            o.areaStart = (String) city(trip(o.tripId).line().start).get("name");
            o.areaEnd = (String) city(trip(o.tripId).line().end).get("name");
        }
        orders.add(o);
    }

    /** An order of the calling user. */
    Order order(JsonObject q) {
        User u = user(q);
        String number = str(q, "orderNumber");
        return orders.stream().filter(o -> o.userId == u.id && o.orderNumber.equals(number)).findFirst()
                .orElseThrow(() -> new Fail("订单不存在"));
    }

    Order special(JsonObject q) {
        Order o = order(q);
        failIf(o.orderType != 2, "订单不存在");
        return o;
    }

    Order charter(JsonObject q) {
        Order o = order(q);
        failIf(o.orderType != 1, "订单不存在");
        return o;
    }

    Order unpaid(Order o) {
        failIf(o.payStatus == 1 || o.completed, "该订单无需支付");
        return o;
    }

    void cancel(Order o) {
        o.orderStatus = CANCELLED;
        o.completed = true;
        o.status = 1;
    }

    /** What the order is sold in: tickets for carpooling, one whole car otherwise. */
    static int units(Order o) {
        return o.orderType == 2 && o.productMode == 1 ? o.quantity : 1;
    }

    static double sale(Order o) {
        return o.price * units(o) + o.amountByAddPlace;
    }

    String productName(Order o) {
        return o.orderType == 1 ? o.orderName : o.areaStart + "-" + o.areaEnd + (o.productMode == 2 ? "包车" : "拼车");
    }

    static String typeText(Order o) {
        return o.orderType == 1 ? "随心包车" : o.productMode == 2 ? "专线包车" : "专线拼车";
    }

    static String timescope(Order o) {
        return o.orderType == 1 ? o.useDate.substring(0, 16) : o.useDate.substring(0, 11) + o.useDate.substring(11, 16) + "出发";
    }

    static String statusText(Order o) {
        if (o.orderStatus == CANCELLED || o.orderStatus == UNSUBSCRIBED) {
            return o.orderStatus == CANCELLED ? "已取消" : "已退订";
        }
        String unpaid = o.orderType == 1 && o.phase == 0 ? "已提交" : o.payStatus == 1 ? "已支付" : "待支付";
        return new String[] {unpaid, unpaid, "已派车", "运行中", "已完成"}[o.phase];
    }

    Object findOrders(JsonObject q) {
        User u = user(q);
        int size = Math.max(1, integer(q, "pageSize", 15)), last = integer(q, "id", -1);
        String type = str(q, "type");
        List<Object> page = new ArrayList<>();
        if ("9".equals(type)) {
            for (int i = rets.size() - 1; i >= 0 && page.size() < size; i--) {
                Ret r = rets.get(i);
                Order o = byNumber(r.orderNumber);
                if (o.userId == u.id && (last == -1 || r.id < last)) {
                    page.add(map("id", r.id, "orderNumber", r.returnOrderNum, "type", orderType(o), "typeText", typeText(o),
                            "statusText", r.status == 2 ? "已退款" : "退款中", "areaStart", o.areaStart, "areaEnd", o.areaEnd,
                            "areaA", o.areaStart, "areaB", o.areaEnd, "vehicleInfo", vehicleInfo(o),
                            "time", format(r.applyTime).substring(0, 16),
                            "returnAmount", fmt(r.amount), "payModeText", PAY_MODES[o.payMode]));
                }
            }
            return page;
        }
        boolean finished = "1".equals(type);
        for (int i = orders.size() - 1; i >= 0 && page.size() < size; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && (o.completed || o.phase == 4) == finished && (last == -1 || o.id < last)) {
                page.add(map("id", o.id, "orderNumber", o.orderNumber, "type", orderType(o), "typeText", typeText(o),
                        "statusText", statusText(o), "areaStart", o.areaStart, "areaEnd", o.areaEnd, "vehicleInfo", vehicleInfo(o),
                        "licensePlate", o.vehicle < 0 ? null : d.fleet.get(o.vehicle).get("licensePlates"),
                        "time", o.useDate.substring(0, 16), "saleAmount", fmt(sale(o)), "price", fmt(o.price), "quantity", o.quantity));
            }
        }
        return page;
    }

    static String orderType(Order o) {
        return o.orderType == 1 ? "FREEDOM_CHARTER" : "INTER_CITY_CAR";
    }

    String vehicleInfo(Order o) {
        JsonObject v = o.orderType == 1 ? product(o.productCode) : d.vehicles.get(trip(o.tripId).car().vehicle);
        return v.get("vehicleTypeText").getAsString() + (v.has("vehicleLevelText") ? " " + v.get("vehicleLevelText").getAsString() : "");
    }

    Order byNumber(String number) {
        return orders.stream().filter(o -> o.orderNumber.equals(number)).findFirst().orElseThrow(() -> new Fail("订单不存在"));
    }

    // ---------------------------------------------------------------- returns

    /** How many units the order can still return; an error if none. */
    int returnable(Order o) {
        failIf(o.payStatus != 1 || o.completed || o.phase < 1 || o.phase > 2, "当前订单不能退订");
        return units(o) - o.returned;
    }

    double unitFee(Order o) {
        return Math.round(sale(o) / units(o) * d.returnFeeRate * 100) / 100.0;
    }

    Object returnBaseInfo(Order o) {
        return map("products", List.of(map("productCode", o.productCode, "productType", o.orderType, "productMode", o.productMode,
                        "returnFee", unitFee(o), "canReturnQuantity", returnable(o), "price", fmt(sale(o) / units(o)),
                        "areaStart", o.areaStart, "areaEnd", o.areaEnd, "tripTimescopeText", timescope(o))),
                "reasons", d.reasons, "payMode", PAY_MODES[o.payMode], "typeText", typeText(o));
    }

    /** Returns units of an order: the refund is their price less the fee of each. */
    Ret doReturn(Order o, int quantity, String reason, String remark) {
        int can = returnable(o);
        failIf(quantity < 1 || quantity > can, "可退数量为" + can);
        Ret r = new Ret();
        for (JsonElement e : d.reasons) {
            if (e.getAsJsonObject().get("value").getAsString().equals(reason)) {
                r.reason = e.getAsJsonObject().get("key").getAsString();
            }
        }
        failIf(r.reason == null, "请选择退订原因");
        r.id = rets.size() + 1;
        r.returnOrderNum = String.format("TD%08d", r.id);
        r.orderNumber = o.orderNumber;
        r.quantity = quantity;
        r.remark = remark;
        r.fee = unitFee(o) * quantity;
        r.amount = sale(o) / units(o) * quantity - r.fee;
        r.applyTime = System.currentTimeMillis();
        r.status = 3;
        rets.add(r);
        o.returned += quantity;
        if (o.returned == units(o)) {
            o.orderStatus = UNSUBSCRIBED;
            o.completed = true;
            o.status = 2;
        }
        return r;
    }

    Object returnDetail(JsonObject q) {
        User u = user(q);
        String number = str(q, "orderNumber");
        for (int i = rets.size() - 1; i >= 0; i--) {
            Ret r = rets.get(i);
            Order o = byNumber(r.orderNumber);
            if (o.userId == u.id && (r.returnOrderNum.equals(number) || r.orderNumber.equals(number))) {
                return map("orderNumber", o.orderNumber, "returnOrderNum", r.returnOrderNum, "type", o.orderType, "typeText", typeText(o),
                        "productMode", o.productMode, "payMode", PAY_MODES[o.payMode], "dateTime", timescope(o), "areaStart", o.areaStart,
                        "areaEnd", o.areaEnd, "returnStatus", r.status, "returnAmount", fmt(r.amount), "returnQuantity", r.quantity,
                        "returnTime", r.status == 2 ? "已原路退回" : "预计3-7个工作日原路退回",
                        "applyTime", format(r.applyTime),
                        "returnReason", r.reason);
            }
        }
        throw new Fail("退订单不存在");
    }

    // ---------------------------------------------------------------- cars on the road

    Order onTheRoad(Order o) {
        failIf(o.vehicle < 0 || o.phase < 2 || o.phase > 3 || o.completed, "车辆尚未出发，暂无位置信息");
        return o;
    }

    /** The car moves from the first stop to the last a twentieth of the way each call while running. */
    Object gps(JsonObject q) {
        Order o = onTheRoad(order(q));
        failIf(!d.fleet.get(o.vehicle).get("vehicleCode").equals(str(q, "vehicleCode")), "车辆不存在");
        List<Point> route = o.orderType == 1 ? o.routePlans : List.of(o.addressOn.get(0), o.addressOff.get(0));
        Point a = route.get(0), b = route.get(route.size() - 1);
        int calls = gpsCalls.merge(o.orderNumber, 1, Integer::sum);
        double f = o.phase == 3 ? Math.min(1, calls / 20.0) : 0;
        return map("lat", a.lat + (b.lat - a.lat) * f, "lng", a.lng + (b.lng - a.lng) * f, "time", 5000);
    }

    // ---------------------------------------------------------------- free charter

    JsonObject product(String code) {
        for (JsonElement e : d.charter.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("请选择车型");
    }

    Object charterOptions() {
        List<Object> products = new ArrayList<>();
        d.charter.getAsJsonArray("products").forEach(e -> products.add(pics(e.getAsJsonObject().deepCopy())));
        return map("optionalDays", d.charter.get("optionalDays"), "routeScopes", d.charter.get("routeScopes"), "products", products,
                "usableDateBegin", usableBegin(), "usableDateEnd", midnight(d.charter.get("bookDays").getAsInt()));
    }

    /** The first bookable hour: the next full hour plus the hours needed ahead. */
    long usableBegin() {
        return (System.currentTimeMillis() / 3600000 + 1 + d.charter.get("aheadHours").getAsInt()) * 3600000;
    }

    JsonObject pics(JsonObject p) {
        for (String key : new String[] {"selectedIcon", "unselectedIcon", "vehicleImage"}) {
            p.addProperty(key, pic(p.get(key).getAsString()));
        }
        return p;
    }

    /** Route plans of the request, at least min of them, all within the served area. */
    List<Point> plans(JsonObject q, int min) {
        List<Point> plans = gson.fromJson(q.get("routePlans"), new TypeToken<List<Point>>() {}.getType());
        failIf(plans == null || plans.size() < min, min == 1 ? "请选择地点" : "请选择起点和终点");
        for (Point p : plans) {
            failIf(km(d.charter.get("depotLat").getAsDouble(), d.charter.get("depotLng").getAsDouble(), p) > d.charter.get("radiusKm").getAsDouble(), "该地点超出服务范围，请重新选择");
        }
        return plans;
    }

    /** A product's prices for a trip: days of hire, kilometres beyond the base ones, and the empty drive from the depot. */
    JsonObject estimate(JsonObject product, int days, List<Point> plans, boolean back) {
        double km = 0;
        for (int i = 1; i < plans.size(); i++) {
            km += km(plans.get(i - 1).lat, plans.get(i - 1).lng, plans.get(i)) * 1.3;
        }
        km = Math.round(back ? km * 2 : km);
        long empty = Math.round(km(d.charter.get("depotLat").getAsDouble(), d.charter.get("depotLng").getAsDouble(), plans.get(0)) * 1.3);
        double time = num(product, "timePrice") * days;
        double mileage = Math.max(0, km - num(product, "baseMileage") * days) * num(product, "pricePerKM");
        double noload = empty * num(product, "noloadPricePerKM");
        JsonObject e = pics(product.deepCopy());
        e.addProperty("mileage", (int) km);
        e.addProperty("orderTimeAmount", fmt(time));
        e.addProperty("orderMileageAmount", fmt(mileage + noload));
        e.addProperty("noloadAmount", fmt(noload));
        e.addProperty("estimatedAmount", fmt(time + mileage + noload));
        e.addProperty("noloadMileage", empty);
        return e;
    }

    Object estimates(JsonObject q) {
        int days = integer(q, "usingDays", 0);
        failIf(days < 1, "请选择用车天数");
        List<Point> plans = plans(q, 2);
        boolean back = q.has("wantToReturn") && q.get("wantToReturn").getAsBoolean();
        List<Object> products = new ArrayList<>();
        d.charter.getAsJsonArray("products").forEach(p -> products.add(estimate(p.getAsJsonObject(), days, plans, back)));
        JsonObject first = (JsonObject) products.get(0);
        String start = area(plans.get(0)), end = area(plans.get(plans.size() - 1));
        return map("usingDays", days, "mileage", first.get("mileage").getAsInt(), "orderName", start + "-" + end + "包车",
                "noloadMileage", first.get("noloadMileage").getAsInt(), "products", products, "areaStart", start, "areaEnd", end);
    }

    void priceCharter(Order o, JsonObject product) {
        JsonObject e = estimate(product, o.usingDays, o.routePlans, o.wantToReturn);
        o.timeAmount = num(e, "orderTimeAmount");
        o.mileageAmount = num(e, "orderMileageAmount");
        o.price = num(e, "estimatedAmount");
        o.quantity = 1;
        o.areaStart = area(o.routePlans.get(0));
        o.areaEnd = area(o.routePlans.get(o.routePlans.size() - 1));
        o.orderName = o.areaStart + "-" + o.areaEnd + "包车";
    }

    /** The city of a place: its own when given, else the nearest served one. */
    String area(Point p) {
        if (p.city != null && !p.city.isEmpty()) {
            return p.city.replace("市", "");
        }
        City near = d.cities.get(0);
        for (City c : d.cities) {
            if (km(c.lat, c.lng, p) < km(near.lat, near.lng, p)) {
                near = c;
            }
        }
        return near.name;
    }

    Object charterOrder(JsonObject q) {
        User u = user(q);
        Order o = new Order();
        o.orderType = 1;
        o.productCode = str(q, "productCode");
        JsonObject product = product(o.productCode);
        o.usingDays = integer(q, "usingDays", 0);
        failIf(o.usingDays < 1, "请选择用车天数");
        long use = time(str(q, "useDate"));
        failIf(use < usableBegin() || use > midnight(d.charter.get("bookDays").getAsInt()), "请选择可预约的用车时间");
        o.useDate = format(use);
        o.routePlans = plans(q, 2);
        o.wantToReturn = q.has("wantToReturn") && q.get("wantToReturn").getAsBoolean();
        o.contact = required(q, "contacts", "请填写联系人");
        o.contactPhone = required(q, "contactsMobile", "请填写联系电话");
        o.userId = u.id;
        // No dispatcher in the loop: the price is computed at once, so the order waits for payment.
        o.phase = 1;
        priceCharter(o, product);
        create(o, System.currentTimeMillis());
        message = "订单已提交";
        return map("orderNumber", o.orderNumber);
    }

    Object charterDetail(Order o) {
        String[][] info = {{"订单已提交", "客服将尽快与您确认行程"}, {o.payStatus == 1 ? "订单已支付" : "订单待支付", o.payStatus == 1 ? "正在为您安排车辆" : "请在用车前完成支付"},
                {"车辆已派出", "司机将按时到达上车地点"}, {"行程进行中", "祝您旅途愉快"}, {"行程已结束", "感谢您的使用"}};
        String[] text = o.orderStatus == CANCELLED ? new String[] {"订单已取消", "您已取消该订单"}
                : o.orderStatus == UNSUBSCRIBED ? new String[] {"订单已退订", "退款将原路退回"} : info[o.phase];
        JsonObject product = product(o.productCode);
        return map("status", o.status, "orderType", 1, "phase", o.phase, "orderStatus", o.orderStatus, "payStatus", o.payStatus,
                "payMode", o.payMode, "completed", o.completed, "payAmount", fmt(o.payStatus == 1 ? sale(o) : 0), "abnormalStatus", 0,
                "infoTitle", text[0], "infoContent", text[1], "orderNumber", o.orderNumber, "createTimestamp", o.createTimestamp,
                "useDate", o.useDate.substring(0, 16), "estimatedAmount", fmt(sale(o)), "contacts", o.contact, "contactsMobile", o.contactPhone,
                "vehicleImage", pic(product.get("vehicleImage").getAsString()), "routePlans", o.routePlans,
                "vehicle", o.vehicle < 0 ? null : d.fleet.get(o.vehicle), "orderName", o.orderName, "timePriceAmount", fmt(o.timeAmount),
                "mileagePriceAmount", fmt(o.mileageAmount), "typeText", typeText(o), "vehicleTypeText", product.get("vehicleTypeText").getAsString(),
                "productCode", o.productCode, "areaStart", o.areaStart, "areaEnd", o.areaEnd, "wantToReturn", o.wantToReturn,
                "commented", o.commented, "invoiced", o.invoice != null);
    }

    // ---------------------------------------------------------------- payment channels

    /** The channel's prepay parameters for the order's amount, signed with the server's key. */
    Object prepay(String channel, Order o) {
        JsonObject p = d.pay;
        String amount = fmt(sale(o)), stamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> m = switch (channel) {
            // The prepay id is built here from the current time and the order id. With the WeChat
            // Pay service, the prepay id is instead returned by its unified-order call, so these
            // parameters cannot start a real WeChat payment.
            case "weixin" -> map("appid", p.get("wxAppId").getAsString(), "partnerid", p.get("wxPartnerId").getAsString(),
                    "prepayid", "wx" + stamp + o.id, "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()), "timestamp", stamp);
            case "alipay" -> map("orderInfo", "partner=\"" + p.get("alipayPartnerId").getAsString() + "\"&seller_id=\"" + p.get("alipaySeller").getAsString()
                    + "\"&out_trade_no=\"" + o.orderNumber + "\"&subject=\"" + productName(o) + "\"&total_fee=\"" + amount
                    + "\"&notify_url=\"" + base + "pay/alipay/notify\"");
            // The UnionPay transaction number (tn) is likewise made up here from the time and the
            // order id. In real use, the UnionPay service issues it.
            default -> map("tn", stamp + String.format("%08d", o.id), "mode", "01");
        };
        try {
            // The signature is an MD5 of the map's toString text followed directly by the key,
            // written as lowercase hex. WeChat Pay's app signature works differently: it hashes
            // the parameters sorted by name as key=value pairs joined by "&", with "&key=" and the
            // key appended, and gives uppercase hex.
            byte[] sum = MessageDigest.getInstance("MD5").digest((m + p.get("signKey").getAsString()).getBytes(StandardCharsets.UTF_8));
            m.put("sign", String.format("%032x", new java.math.BigInteger(1, sum)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    // ---------------------------------------------------------------- helpers

    String pic(String name) {
        return base + "img/" + name;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Refuses the call with the message when bad holds. */
    static void failIf(boolean bad, String message) {
        if (bad) {
            throw new Fail(message);
        }
    }

    static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int integer(JsonObject q, String key, int fallback) {
        String s = str(q, key);
        try {
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误：" + key);
        }
    }

    static String required(JsonObject q, String key, String message) {
        String s = str(q, key);
        failIf(s == null || s.isBlank(), message);
        return s.trim();
    }

    static double num(String s) {
        return Double.parseDouble(s);
    }

    static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static long midnight(int days) {
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String format(long time) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()));
    }

    static long time(String s) {
        try {
            return LocalDateTime.parse(s.trim(), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new Fail("请选择用车时间");
        }
    }

    /** The day (yyyy-MM-dd) of a "yyyy-MM-dd HH:mm:ss" time. */
    static String day(String s) {
        time(s);
        return s.trim().substring(0, 10);
    }

    /** Great-circle kilometres from (lat, lng) to p. */
    static double km(double lat, double lng, Point p) {
        double dLat = Math.toRadians(p.lat - lat), dLng = Math.toRadians(p.lng - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
