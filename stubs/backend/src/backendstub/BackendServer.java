package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the nursing-care backend, which cannot be had: a small HTTP server (the JDK's) that
 * answers every ApiService call from state held in memory and loaded from seed.json. Bodies travel
 * as the app sends them: JSON encoded with Base64 (utils.Utils.encodeString/decodeString), and every
 * reply is a BaseResultBean (errorCode, errorMsg, data, acceptTime).
 */
public class BackendServer {

    public static final String BASE_PATH = "/v101/care-management-outworker/outworker/";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> nurses = new ArrayList<>();
    private final List<JsonObject> prices = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final JsonArray groups;
    private final JsonArray workers;
    private final JsonObject params;
    private final JsonObject version;
    private final Map<String, String> tokens = new HashMap<>();
    private int sequence = 100;

    public BackendServer(String host, int port, Reader seed) throws IOException {
        JsonObject data = JsonParser.parseReader(seed).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("nurses")) nurses.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("prices")) prices.add(e.getAsJsonObject());
        groups = data.getAsJsonArray("groups");
        workers = data.getAsJsonArray("workers");
        params = data.getAsJsonObject("params");
        version = data.getAsJsonObject("version");
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            // seed times are hours from now, so the seed keeps its statuses whenever it is loaded
            order.addProperty("createTime", format(now + (long) (order.remove("createHours").getAsDouble() * 3600000)));
            for (JsonElement s : array(order, "orderServiceDetail")) {
                JsonObject charge = s.getAsJsonObject().getAsJsonObject("chargeInfo");
                charge.addProperty("beginTime", format(now + charge.remove("beginHours").getAsLong() * 3600000));
                charge.addProperty("endTime", format(now + charge.remove("endHours").getAsLong() * 3600000));
            }
            orders.add(order);
        }
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext(BASE_PATH, this::handle);
    }

    /** Starts a server seeded with stubs/backend/seed.json (or the given file). */
    public static BackendServer start(String host, int port, String seedPath) throws IOException {
        try (Reader seed = new InputStreamReader(new java.io.FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            BackendServer server = new BackendServer(host, port, seed);
            server.http.start();
            return server;
        }
    }

    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets every issued token: the next call of each session is answered 1002. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    /** Publishes a new app version, offered by version/getandroidversion from then on. */
    public synchronized void publishVersion(int versionNum, String versionName, String content) {
        version.addProperty("versionNum", versionNum);
        version.addProperty("version", versionName);
        version.addProperty("content", content);
    }

    /** Serves on 127.0.0.1, port from the system property backend.port (8080 by default). */
    public static void main(String[] args) throws IOException {
        BackendServer server = start("127.0.0.1", Integer.getInteger("backend.port", 8080), "stubs/backend/seed.json");
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject reply;
        try {
            JsonObject body = text.isEmpty() ? new JsonObject()
                    : JsonParser.parseString(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8)).getAsJsonObject();
            reply = answer(path, exchange.getRequestHeaders().getFirst("token"), body);
        } catch (RuntimeException e) {
            reply = result(500, "请求无法处理：" + e.getMessage(), null);
        }
        byte[] out = Base64.getEncoder().encode(gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        reply.addProperty("errorMsg", message);
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        reply.addProperty("acceptTime", System.currentTimeMillis());
        return reply;
    }

    private static JsonObject ok(JsonElement data) {
        return result(0, "成功", data);
    }

    synchronized JsonObject answer(String path, String token, JsonObject body) {
        if (path.equals("user/login")) {
            return login(body);
        }
        if (token == null || token.isEmpty()) {
            return result(1003, "登录信息无效，请重新登录", null);
        }
        JsonObject user = find(users, "userId", tokens.get(token));
        if (user == null) {
            return result(1002, "登录已过期，请重新登录", null);
        }
        switch (path) {
            case "param/list": return ok(params);
            case "user/field/list": return ok(workers);
            case "user/query": return ok(profile(user));
            case "version/getandroidversion": return ok(version);
            case "group/list": return ok(groups);
            case "salary/salary": return salary(body);
            case "nurse/list": return nurseList(body);
            case "nurse/details": return nurseDetail(body);
            case "nurse/select-nurse": return selectNurse(body);
            case "order/homelist": return orderList(body, true);
            case "order/list": return orderList(body, false);
            case "order/query": return orderDetail(str(body, "orderid"));
            case "order/cancel": return setCancelled(str(body, "id"), true);
            case "order/recovery": return setCancelled(str(body, "id"), false);
            case "order/delete": return deleteOrder(body);
            case "order/add-order": return addOrder(body, user);
            case "order/renew": return linkedOrder(body, "2", user);
            case "order/refund": return linkedOrder(body, "3", user);
            case "order/add-service": return addService(body);
            case "order/update": return updateOrder(body);
            case "order/refund/delete": return deleteRefunds(str(body, "orderId"));
            case "order/relationlist": return relations(str(body, "orderId"));
            case "order/selectordertotalamount": return totalAmount(str(body, "orderId"));
            case "fee/collect": return collect(body);
            default: return result(404, "没有这个接口：" + path, null);
        }
    }

    // ---------------------------------------------------------------- users and dictionaries

    private JsonObject login(JsonObject body) {
        JsonObject user = find(users, "userName", str(body, "userName"));
        if (user == null || !str(user, "passWord").equals(str(body, "passWord"))) {
            return result(1001, "账号或密码错误", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("userId", str(user, "userId"));
        data.addProperty("userName", str(user, "userName"));
        data.addProperty("userRealName", str(user, "userRealName"));
        data.addProperty("token", token);
        return ok(data);
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("passWord");
        return data;
    }

    /** The name of a dictionary entry (serviceType, diseaseGrade, fundType) */
    private String paramName(String list, String value) {
        for (JsonElement p : params.getAsJsonArray("params")) {
            if (str(p.getAsJsonObject(), "value").equals(list)) {
                for (JsonElement item : p.getAsJsonObject().getAsJsonArray("items")) {
                    if (str(item.getAsJsonObject(), "value").equals(value)) return str(item.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** Names of building, floor and office along the department tree */
    private String[] deptNames(String building, String floor, String office) {
        String[] names = {"", "", ""};
        String[] ids = {building, floor, office};
        JsonArray level = params.getAsJsonArray("allDeptInfoList");
        for (int i = 0; i < 3 && level != null; i++) {
            JsonObject node = null;
            for (JsonElement e : level) {
                if (str(e.getAsJsonObject(), "value").equals(ids[i])) node = e.getAsJsonObject();
            }
            if (node == null) break;
            names[i] = str(node, "name");
            level = node.has("children") && node.get("children").isJsonArray() ? node.getAsJsonArray("children") : null;
        }
        return names;
    }

    private JsonObject salary(JsonObject body) {
        for (String dept : new String[]{str(body, "deptId"), "*"}) {
            for (JsonObject price : prices) {
                if (str(price, "deptId").equals(dept) && str(price, "illnessId").equals(str(body, "illnessId"))
                        && str(price, "serviceId").equals(str(body, "serviceId"))) {
                    return ok(price);
                }
            }
        }
        return result(2001, "没有找到对应的价格", null);
    }

    // ---------------------------------------------------------------- nurses

    private JsonObject nurseList(JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject nurse : nurses) {
            if (str(nurse, "workerName").contains(str(body, "searchKey"))) found.add(nurse);
        }
        return ok(page(found, body, nurse -> nurse));
    }

    private JsonObject nurseDetail(JsonObject body) {
        JsonObject nurse = find(nurses, "workerId", str(body, "workerId"));
        return nurse == null ? result(2002, "护工不存在", null) : ok(nurse);
    }

    /** Working nurses matching the key; whetherUsed is false for one serving in the time range */
    private JsonObject selectNurse(JsonObject body) {
        long start = parse(str(body, "startTime"));
        long end = parse(str(body, "endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject nurse : nurses) {
            if (!"4".equals(str(nurse, "workStatus")) && str(nurse, "workerName").contains(str(body, "searchKey"))) {
                found.add(nurse);
            }
        }
        return ok(page(found, body, nurse -> {
            String busyIn = busyOrder(str(nurse, "workerId"), start, end);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"workerId", "workerName", "sexName", "avatarPhotoUrl", "province", "lastLaidoffTime"}) {
                info.addProperty(key, str(nurse, key));
            }
            info.addProperty("age", nurse.get("age").getAsInt());
            info.addProperty("serviceYears", nurse.get("serviceYears").getAsInt());
            info.addProperty("whetherUsed", busyIn == null);
            info.addProperty("reason", busyIn == null ? "" : "该时段已在订单" + busyIn + "中服务");
            return info;
        }));
    }

    private String busyOrder(String workerId, long start, long end) {
        for (JsonObject order : orders) {
            if (order.has("cancelled") && order.get("cancelled").getAsBoolean() || "3".equals(str(order, "orderType"))) continue;
            for (JsonElement s : array(order, "orderServiceDetail")) {
                JsonObject charge = s.getAsJsonObject().getAsJsonObject("chargeInfo");
                if (parse(str(charge, "beginTime")) < end && start < parse(str(charge, "endTime"))) {
                    for (JsonElement w : array(charge, "workers")) {
                        if (str(w.getAsJsonObject(), "workerId").equals(workerId)) return str(order, "orderId");
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- orders: reading

    private JsonObject orderList(JsonObject body, boolean home) {
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders) {
            String status = status(order);
            JsonObject room = lastRoom(order);
            if (!str(lastPatient(order), "patientName").contains(str(body, "patientName"))) continue;
            if (!matches(body, "buildingNumber", room) || !matches(body, "floor", room) || !matches(body, "department", room)) continue;
            if (!str(body, "orderStatus").isEmpty() && !str(body, "orderStatus").equals(status)) continue;
            if (home) {
                boolean paid = "2".equals(str(order, "payStatus"));
                boolean placed = status.equals("2") || status.equals("3") || status.equals("5");
                if ("3".equals(str(order, "orderType")) || !placed) continue;
                if ("1".equals(str(body, "listStatus")) && paid) continue;
                if ("2".equals(str(body, "listStatus")) && (!paid || status.equals("5"))) continue;
                String days = str(body, "remainingTimeDay");
                if (!days.isEmpty() && endTime(order) - now > Long.parseLong(days) * 24 * 3600000) continue;
            } else {
                if (!str(body, "orderType").isEmpty() && !str(body, "orderType").equals(str(order, "orderType"))) continue;
                String created = str(order, "createTime").substring(0, 10);
                if (!str(body, "beginTime").isEmpty() && created.compareTo(str(body, "beginTime")) < 0) continue;
                if (!str(body, "endTime").isEmpty() && created.compareTo(str(body, "endTime")) > 0) continue;
            }
            found.add(order);
        }
        String[] sort = (str(body, "sort").isEmpty() ? "createTime desc" : str(body, "sort")).split(" ");
        Comparator<JsonObject> order = sort[0].equals("remainingTime") ? Comparator.comparingLong(this::endTime)
                : sort[0].equals("receivableAmount") ? Comparator.comparingDouble(this::amount)
                : Comparator.comparing(o -> str(o, "createTime"));
        found.sort(sort.length > 1 && sort[1].equals("desc") ? order.reversed() : order);
        String listStatus = home ? str(body, "listStatus") : "";
        return ok(page(found, body, o -> row(o, listStatus)));
    }

    private boolean matches(JsonObject body, String key, JsonObject room) {
        return str(body, key).isEmpty() || str(body, key).equals(str(room, key));
    }

    private static JsonObject page(List<JsonObject> all, JsonObject body, Function<JsonObject, JsonObject> mapper) {
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        int size = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(mapper.apply(all.get(i)));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("total", all.size());
        pageInfo.addProperty("page", page);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pageInfo", pageInfo);
        return data;
    }

    /** One row of the order lists */
    private JsonObject row(JsonObject order, String listStatus) {
        JsonObject patient = lastPatient(order);
        JsonObject room = lastRoom(order);
        JsonArray services = array(order, "orderServiceDetail");
        String status = status(order);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", str(order, "orderId"));
        row.addProperty("patientName", str(patient, "patientName"));
        row.addProperty("sexName", str(patient, "sexName"));
        row.addProperty("orderStatus", status);
        row.addProperty("orderStatusName", statusName(status));
        row.addProperty("orderType", str(order, "orderType"));
        if (room.size() > 0) row.addProperty("departmentFBname", (str(room, "buildingNumberName") + str(room, "floorName") + " " + str(room, "departmentName")).trim());
        row.addProperty("beginToEndTime", services.size() == 0 ? "" : str(charge(services.get(0)), "beginTime").substring(0, 16)
                + " 至 " + str(charge(services.get(services.size() - 1)), "endTime").substring(0, 16));
        List<String> names = new ArrayList<>();
        if (services.size() > 0) {
            for (JsonElement w : array(charge(services.get(services.size() - 1)), "workers")) names.add(str(w.getAsJsonObject(), "workerName"));
        }
        row.addProperty("workerNames", String.join("、", names));
        row.addProperty("receiptNumber", str(order.getAsJsonObject("receiptDetail"), "receiptNumber"));
        row.addProperty("totalAmount", money(amount(order)));
        long left = Math.max(0, endTime(order) - System.currentTimeMillis()) / 3600000;
        row.addProperty("remarks", "2".equals(listStatus) ? left / 24 + "天" + left % 24 + "小时" : money(amount(order)));
        return row;
    }

    private JsonObject orderDetail(String orderId) {
        JsonObject order = find(orders, "orderId", orderId);
        if (order == null) return result(2003, "订单不存在", null);
        JsonObject detail = order.deepCopy();
        detail.remove("cancelled");
        String status = status(order);
        detail.addProperty("orderStatus", status);
        detail.addProperty("orderStatusName", statusName(status));
        detail.addProperty("payStatusName", "2".equals(str(order, "payStatus")) ? "已付款" : "未付款");
        detail.addProperty("refundsFlag", !refunds(orderId).isEmpty());
        return ok(detail);
    }

    private JsonObject relations(String orderId) {
        JsonObject order = find(orders, "orderId", orderId);
        if (order == null) return result(2003, "订单不存在", null);
        JsonObject root = rootOf(order);
        JsonArray list = new JsonArray();
        for (JsonObject other : orders) {
            if (other != order && rootOf(other) == root) {
                JsonObject info = new JsonObject();
                info.addProperty("orderId", str(other, "orderId"));
                info.addProperty("orderTypeName", new String[]{"", "新入", "续费", "退款"}[Integer.parseInt(str(other, "orderType"))]);
                list.add(info);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The first order of a chain of renewals and refunds */
    private JsonObject rootOf(JsonObject order) {
        JsonObject parent = find(orders, "orderId", str(order, "superOrderId"));
        return parent == null ? order : rootOf(parent);
    }

    private JsonObject totalAmount(String orderId) {
        JsonObject order = find(orders, "orderId", orderId);
        if (order == null) return result(2003, "订单不存在", null);
        JsonObject data = new JsonObject();
        data.addProperty("receivableAmount", "2".equals(str(order, "payStatus")) ? 0 : amount(order));
        return ok(data);
    }

    /** 1 待派单 (no service yet), 2 待服务, 3 服务中, 5 已完成 by the service times; 6 已取消; 7 已退款 (a refund) */
    private String status(JsonObject order) {
        if (order.has("cancelled") && order.get("cancelled").getAsBoolean()) return "6";
        if ("3".equals(str(order, "orderType"))) return "7";
        JsonArray services = array(order, "orderServiceDetail");
        if (services.size() == 0) return "1";
        long now = System.currentTimeMillis();
        long begin = Long.MAX_VALUE;
        for (JsonElement s : services) begin = Math.min(begin, parse(str(charge(s), "beginTime")));
        return now < begin ? "2" : now < endTime(order) ? "3" : "5";
    }

    private static String statusName(String status) {
        switch (status) {
            case "1": return "待派单";
            case "2": return "待服务";
            case "3": return "服务中";
            case "5": return "已完成";
            case "6": return "已取消";
            default: return "已退款";
        }
    }

    private long endTime(JsonObject order) {
        long end = 0;
        for (JsonElement s : array(order, "orderServiceDetail")) end = Math.max(end, parse(str(charge(s), "endTime")));
        return end;
    }

    private double amount(JsonObject order) {
        double sum = 0;
        for (JsonElement s : array(order, "orderServiceDetail")) {
            sum += number(str(charge(s), "actualTotalPrice"));
        }
        return sum;
    }

    private List<JsonObject> refunds(String orderId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders) {
            if ("3".equals(str(order, "orderType")) && str(order, "superOrderId").equals(orderId)) found.add(order);
        }
        return found;
    }

    private JsonObject lastRoom(JsonObject order) {
        JsonArray services = array(order, "orderServiceDetail");
        return services.size() == 0 ? new JsonObject() : services.get(services.size() - 1).getAsJsonObject().getAsJsonObject("sickRoomInfo");
    }

    /** A renewal or refund shows the patient of the order it belongs to */
    private JsonObject lastPatient(JsonObject order) {
        if (order.has("patientDetail") && order.get("patientDetail").isJsonObject()) return order.getAsJsonObject("patientDetail");
        JsonObject parent = find(orders, "orderId", str(order, "superOrderId"));
        return parent == null ? new JsonObject() : lastPatient(parent);
    }

    // ---------------------------------------------------------------- orders: changing

    private JsonObject setCancelled(String id, boolean cancelled) {
        JsonObject order = find(orders, "id", id);
        if (order == null) return result(2003, "订单不存在", null);
        if (cancelled == "6".equals(status(order))) return result(2004, cancelled ? "订单已取消" : "订单未取消", null);
        order.addProperty("cancelled", cancelled);
        if (cancelled) {
            // a cancelled order keeps no refunds
            orders.removeAll(refunds(str(order, "orderId")));
            refundFlags(order, null, "1");
        }
        return ok(null);
    }

    private JsonObject deleteOrder(JsonObject body) {
        JsonObject order = find(orders, "orderId", str(body, "orderId"));
        if (order == null || !str(order, "id").equals(str(body, "id"))) return result(2003, "订单不存在", null);
        orders.remove(order);
        orders.removeAll(refunds(str(order, "orderId")));
        return ok(null);
    }

    private JsonObject newOrder(String type) {
        JsonObject order = new JsonObject();
        int id = ++sequence;
        order.addProperty("id", String.valueOf(id));
        order.addProperty("orderId", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        order.addProperty("createTime", format(System.currentTimeMillis()));
        order.addProperty("orderType", type);
        order.addProperty("superOrderId", "");
        order.addProperty("payStatus", "1");
        order.addProperty("isReceipt", "0");
        order.add("orderServiceDetail", new JsonArray());
        orders.add(order);
        return order;
    }

    /** A receipt handed in with the order marks it paid */
    private void receipt(JsonObject order, JsonObject chare, JsonObject user) {
        if (chare == null || str(chare, "receiptNumber").isEmpty()) return;
        JsonObject receipt = new JsonObject();
        for (String key : new String[]{"receiptNumber", "billingTime", "userId", "transType", "patientSign", "patientSignDate", "serviceOrderTime"}) {
            receipt.addProperty(key, str(chare, key));
        }
        JsonObject worker = find(workers, "value", str(chare, "userId"));
        receipt.addProperty("userName", worker == null ? str(user, "userRealName") : str(worker, "name"));
        receipt.addProperty("transTypeName", paramName("fundType", str(chare, "transType")));
        receipt.addProperty("amount", money(amount(order)));
        order.add("receiptDetail", receipt);
        order.addProperty("isReceipt", "1");
        order.addProperty("payStatus", "2");
    }

    private JsonObject addOrder(JsonObject body, JsonObject user) {
        if (!body.has("orderInfo") || str(body.getAsJsonObject("orderInfo"), "patientName").isEmpty()) {
            return result(2005, "请填写病人信息", null);
        }
        JsonObject order = newOrder("1");
        order.add("patientDetail", patient(body.getAsJsonObject("orderInfo")));
        if (body.has("saveFlag") && body.get("saveFlag").getAsInt() == 1) {
            service(order, body);
            receipt(order, body.getAsJsonObject("chareOrder"), user);
        }
        return ok(null);
    }

    /** A renewal (type 2) or refund (type 3) of an order, linked to it by superOrderId */
    private JsonObject linkedOrder(JsonObject body, String type, JsonObject user) {
        JsonObject parent = find(orders, "orderId", str(body, "orderId"));
        if (parent == null) return result(2003, "订单不存在", null);
        JsonObject order = newOrder(type);
        order.addProperty("superOrderId", str(parent, "orderId"));
        if (type.equals("3")) {
            // the refunded service can be refunded no more ("2")
            refundFlags(parent, str(body.getAsJsonObject("chareOrder"), "serviceId"), "2");
        }
        service(order, body);
        receipt(order, body.getAsJsonObject("chareOrder"), user);
        return ok(null);
    }

    private JsonObject addService(JsonObject body) {
        JsonObject order = find(orders, "orderId", str(body, "orderId"));
        if (order == null) return result(2003, "订单不存在", null);
        service(order, body);
        return ok(null);
    }

    /** Adds the service of orderServiceInfo and nurseList, with the names the ids stand for */
    private void service(JsonObject order, JsonObject body) {
        JsonObject info = body.getAsJsonObject("orderServiceInfo");
        if (info == null) return;
        String[] names = deptNames(str(info, "buildingNumber"), str(info, "floor"), str(info, "department"));
        JsonObject room = new JsonObject();
        room.addProperty("buildingNumber", str(info, "buildingNumber"));
        room.addProperty("buildingNumberName", names[0]);
        room.addProperty("floor", str(info, "floor"));
        room.addProperty("floorName", names[1]);
        room.addProperty("department", str(info, "department"));
        room.addProperty("departmentName", names[2]);
        room.addProperty("hospitalBed", str(info, "hospitalBed"));
        room.addProperty("nurse", str(info, "nurse"));
        room.addProperty("headNurse", str(info, "headNurse"));
        room.addProperty("illnessGrade", str(info, "illnessGrade"));
        room.addProperty("illnessGradeName", paramName("diseaseGrade", str(info, "illnessGrade")));
        JsonObject charge = new JsonObject();
        for (String key : new String[]{"beginTime", "endTime", "serviceType", "day", "oneDayPrice", "oneHourPrice"}) {
            charge.addProperty(key, str(info, key));
        }
        charge.addProperty("serviceTypeName", paramName("serviceType", str(info, "serviceType")));
        charge.addProperty("totalPrice", number(str(info, "totalPrice")));
        charge.addProperty("actualTotalPrice", number(str(info, "actualTotalPrice")));
        charge.addProperty("actualDayPrice", number(str(info, "oneDayPrice")));
        JsonArray workersOfService = new JsonArray();
        for (JsonElement e : array(body, "nurseList")) {
            JsonObject nurse = e.getAsJsonObject();
            JsonObject worker = new JsonObject();
            worker.addProperty("workerId", str(nurse, "workerId"));
            worker.addProperty("workerName", str(nurse, "workerName"));
            for (String key : new String[]{"oneDayPay", "oneHourPay", "totalPay"}) {
                worker.addProperty(key, number(str(nurse, key)));
            }
            worker.addProperty("workerPhone", str(find(nurses, "workerId", str(nurse, "workerId")), "phone"));
            workersOfService.add(worker);
        }
        charge.add("workers", workersOfService);
        JsonObject service = new JsonObject();
        service.addProperty("serviceId", "S" + (++sequence));
        service.addProperty("remark", str(info, "remark"));
        service.addProperty("serviceRefundFlag", "1");
        service.add("sickRoomInfo", room);
        service.add("chargeInfo", charge);
        order.getAsJsonArray("orderServiceDetail").add(service);
    }

    private JsonObject updateOrder(JsonObject body) {
        JsonObject order = find(orders, "orderId", str(body, "orderId"));
        if (order == null) return result(2003, "订单不存在", null);
        // the refund flag is the server's own: a held service keeps its flag, a new one starts unrefunded
        for (JsonElement s : array(body, "orderServiceDetail")) {
            JsonObject held = find(array(order, "orderServiceDetail"), "serviceId", str(s.getAsJsonObject(), "serviceId"));
            s.getAsJsonObject().addProperty("serviceRefundFlag", held == null ? "1" : str(held, "serviceRefundFlag"));
        }
        if (body.has("patientDetail") && body.get("patientDetail").isJsonObject()) patient(body.getAsJsonObject("patientDetail"));
        for (String key : new String[]{"patientDetail", "receiptDetail", "orderServiceDetail", "isReceipt"}) {
            if (body.has(key)) order.add(key, body.get(key));
        }
        return ok(null);
    }

    /** Names the patient's sex from its code (1 男, 2 女), as the server names its codes */
    private static JsonObject patient(JsonObject patient) {
        String sex = str(patient, "sex");
        if (sex.equals("1") || sex.equals("2")) patient.addProperty("sexName", sex.equals("1") ? "男" : "女");
        return patient;
    }

    private JsonObject deleteRefunds(String orderId) {
        JsonObject order = find(orders, "orderId", orderId);
        if (order == null) return result(2003, "订单不存在", null);
        orders.removeAll(refunds(orderId));
        refundFlags(order, null, "1");
        return ok(null);
    }

    /** Sets serviceRefundFlag of the order's service with this id (of all, for null) */
    private void refundFlags(JsonObject order, String serviceId, String flag) {
        for (JsonElement s : array(order, "orderServiceDetail")) {
            if (serviceId == null || str(s.getAsJsonObject(), "serviceId").equals(serviceId)) {
                s.getAsJsonObject().addProperty("serviceRefundFlag", flag);
            }
        }
    }

    private JsonObject collect(JsonObject body) {
        JsonObject order = find(orders, "orderId", str(body, "orderId"));
        if (order == null) return result(2003, "订单不存在", null);
        if ("2".equals(str(order, "payStatus"))) return result(2006, "订单已收款", null);
        JsonObject user = find(users, "userId", str(body, "userId"));
        receipt(order, body, user == null ? new JsonObject() : user);
        if (!"2".equals(str(order, "payStatus"))) return result(2007, "请填写收据编号", null);
        return ok(null);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(Iterable<?> items, String key, String value) {
        for (Object item : items) {
            JsonObject object = item instanceof JsonObject ? (JsonObject) item : ((JsonElement) item).getAsJsonObject();
            if (value != null && value.equals(str(object, key))) return object;
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static JsonArray array(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject charge(JsonElement service) {
        return service.getAsJsonObject().getAsJsonObject("chargeInfo");
    }

    private static double number(String text) {
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String format(long time) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(time));
    }

    private static long parse(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
