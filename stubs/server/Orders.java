// Stand-in for the app's server (not the real service): the driver's waybills and their orders,
// status changes, return receipts, settlements and statistics computed from the waybills.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Orders {

    /** driverstatus: 1 new (driver may accept), 2 accepted (may depart), 3 on the way (may confirm arrival), 4 arrived. */
    private static final String[] STATUS_NAMES = {"", "待接单", "待发车", "运输中", "已到货"};
    private static final String[] PAY_KEYS = {"typebefore", "typearrive", "typereceipt", "typemonthly"};

    private final State st;

    Orders(State st) {
        this.st = st;
    }

    void register(Map<String, FreightServer.Route> m) {
        m.put("/v1/driver/order/newlist", r -> Http.page(views(sorted(st.waybillsOf(r.driver), "sendDate"), null), r.p("offset"), r.p("limit")));
        m.put("/v1/driver/order/updateDriverstatus", this::updateStatus);
        m.put("/v1/driver/order/settleList", r -> Http.page(views(delivered(r.driver), r.p("status")), r.p("offset"), r.p("limit")));
        m.put("/v1/driver/order/statistics", this::monthSeries);
        m.put("/v1/driver/settleDetail", this::settleDetails);
        m.put("/v1/appdriver/statistics", this::thisMonth);
        m.put("/v1/appdriver/settleinfo", r -> withWaybill(r, w -> settleInfo(w)));
        m.put("/v1/appdriver/orderlist", r -> withWaybill(r, w -> orderList(w)));
        m.put("/v1/appdriver/driverOrderInfo", r -> withWaybill(r, w -> {
            JsonObject o = new JsonObject();
            o.add("order", waybillView(w));
            o.add("oldorder", orderView(w, firstOrder(w)));
            return o;
        }));
        m.put("/v1/appdriver/orderinfo", this::orderInfo);
        m.put("/v1/appdriver/backsendpage", this::backSendPage);
        m.put("/v1/appdriver/order/addreports", this::addReport);
        m.put("/v1/appdriver/order/addreport", this::addReport);
    }

    interface View {
        JsonObject of(JsonObject waybill);
    }

    private Http.Reply withWaybill(Http.Req r, View view) {
        JsonObject w = st.waybill(r.driver, r.p("id"), r.p("type"));
        return w == null ? Http.dataFail("运单不存在") : Http.data(view.of(w));
    }

    // ---- numbers ----

    static BigDecimal num(String s) {
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    static String text(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    static BigDecimal freight(JsonObject w) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String k : PAY_KEYS) sum = sum.add(num(State.s(w, k)));
        return sum;
    }

    /** Sum of a goods field over one order, or over every order of a waybill. */
    static BigDecimal goodsSum(JsonObject orderOrWaybill, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        if (orderOrWaybill.has("orders")) {
            for (JsonElement o : orderOrWaybill.getAsJsonArray("orders")) sum = sum.add(goodsSum(o.getAsJsonObject(), key));
        } else {
            for (JsonElement g : orderOrWaybill.getAsJsonArray("goods")) sum = sum.add(num(State.s(g.getAsJsonObject(), key)));
        }
        return sum;
    }

    // ---- views in the field names of the app's models ----

    /** WaybillDetail / WaybillRecord fields, also used as the DispatchOrder of settleinfo. */
    JsonObject waybillView(JsonObject w) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : w.entrySet()) {
            if (e.getValue().isJsonPrimitive()) v.add(e.getKey(), e.getValue());
        }
        v.remove("driverId");
        int status = Http.toInt(State.s(w, "driverstatus"), 0);
        v.addProperty("senddate", State.s(w, "sendDate"));
        v.addProperty("corpName", State.s(w, "corpname"));
        v.addProperty("linkName", State.s(w, "esusername"));
        v.addProperty("estate", status >= 1 && status <= 4 ? STATUS_NAMES[status] : "");
        v.addProperty("totalmoney", text(freight(w)));
        for (String k : new String[]{"weight", "volume", "piece"}) {
            v.addProperty(k, text(goodsSum(w, k)));
            v.addProperty("total" + k, text(goodsSum(w, k)));
        }
        // BillInfo's status: "1" to settle, "2" partly settled, "3" settled
        JsonObject settled = st.settlementOf(w);
        v.addProperty("paystatus", settled == null ? "1" : num(State.s(settled, "totalfreight")).compareTo(freight(w)) < 0 ? "2" : "3");
        boolean allReported = true;
        for (JsonElement o : w.getAsJsonArray("orders")) {
            allReported &= "0".equals(reportStatus(o.getAsJsonObject())) || "2".equals(reportStatus(o.getAsJsonObject()));
        }
        v.addProperty("isreport", allReported ? "1" : "0");
        return v;
    }

    /** The order fields shared by OrderChangeList.OrderDetail, OrderDetail.OrderInfo and OrderSigninInfo.OrderDetail. */
    JsonObject orderView(JsonObject w, JsonObject o) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) v.add(e.getKey(), e.getValue());
        }
        v.addProperty("ids", State.s(o, "id"));
        v.addProperty("taskid", State.s(w, "id"));
        v.addProperty("type", State.s(w, "type"));
        v.addProperty("driverstatus", State.s(w, "driverstatus"));
        v.addProperty("drivertime", State.s(w, "drivertime"));
        v.addProperty("startstationname", State.s(w, "startstationname"));
        v.addProperty("endstationname", State.s(w, "endstationname"));
        v.addProperty("senddate", State.s(w, "sendDate"));
        v.addProperty("receivedate", State.s(w, "receivedate"));
        v.addProperty("sch_senddate_start", State.s(w, "sendDate"));
        v.addProperty("sch_senddate_end", State.s(w, "sendDate"));
        v.addProperty("sch_receivedate_start", State.s(w, "receivedate"));
        v.addProperty("sch_receivedate_end", State.s(w, "receivedate"));
        v.addProperty("corpName", State.s(w, "corpname"));
        v.addProperty("linkName", State.s(w, "esusername"));
        v.addProperty("mobile", State.s(w, "mobile"));
        v.addProperty("infofee", State.s(w, "infofee"));
        List<String> names = new ArrayList<String>();
        for (JsonElement g : o.getAsJsonArray("goods")) names.add(State.s(g.getAsJsonObject(), "name"));
        StringBuilder goodsName = new StringBuilder();
        for (String n : names) goodsName.append(goodsName.length() > 0 ? "、" : "").append(n);
        v.addProperty("goodsName", goodsName.toString());
        for (String k : new String[]{"weight", "volume", "piece"}) {
            v.addProperty(k, text(goodsSum(o, k)));
            v.addProperty("total" + k, text(goodsSum(o, k)));
        }
        String rs = reportStatus(o);
        v.addProperty("reportStatus", rs);
        v.addProperty("reportStatusName", "0".equals(rs) ? "无需回单" : "2".equals(rs) ? "已上传" : "待上传");
        return v;
    }

    /** "0" no receipt needed, "1" receipt to upload, "2" receipt uploaded (as OrderListFragment reads it). */
    String reportStatus(JsonObject order) {
        if ("无需".equals(State.s(order, "report"))) return "0";
        return st.reports.containsKey(State.s(order, "id")) ? "2" : "1";
    }

    private static JsonObject firstOrder(JsonObject w) {
        return w.getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    private JsonArray orderViews(JsonObject w) {
        JsonArray a = new JsonArray();
        for (JsonElement o : w.getAsJsonArray("orders")) a.add(orderView(w, o.getAsJsonObject()));
        return a;
    }

    private JsonArray views(List<JsonObject> ws, String payStatus) {
        JsonArray a = new JsonArray();
        for (JsonObject w : ws) {
            JsonObject v = waybillView(w);
            if (payStatus == null || payStatus.equals(State.s(v, "paystatus"))) a.add(v);
        }
        return a;
    }

    /** Newest first by a "yyyy-MM-dd ..." field. */
    private static List<JsonObject> sorted(List<JsonObject> ws, final String key) {
        List<JsonObject> out = new ArrayList<JsonObject>(ws);
        Collections.sort(out, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return State.s(b, key).compareTo(State.s(a, key));
            }
        });
        return out;
    }

    private List<JsonObject> delivered(JsonObject driver) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject w : sorted(st.waybillsOf(driver), "drivertime")) if ("4".equals(State.s(w, "driverstatus"))) out.add(w);
        return out;
    }

    // ---- handlers ----

    private Http.Reply updateStatus(Http.Req r) {
        JsonObject w = st.waybill(r.driver, r.p("id"), null);
        if (w == null) return Http.fail("运单不存在");
        int cur = Http.toInt(State.s(w, "driverstatus"), 0);
        int next = Http.toInt(r.p("driverstatus"), -1);
        if (cur >= 4 || next != cur + 1) {
            return Http.fail("运单状态不能从" + State.s(w, "driverstatus") + "变更为" + r.p("driverstatus"));
        }
        w.addProperty("driverstatus", String.valueOf(next));
        w.addProperty("drivertime", State.now());
        return Http.done(STATUS_NAMES[next]);
    }

    private JsonObject settleInfo(JsonObject w) {
        JsonObject o = new JsonObject();
        JsonObject settled = st.settlementOf(w);
        JsonObject pay = new JsonObject();
        pay.addProperty("totalfreight", text(freight(w)));
        pay.addProperty("paymoney", settled == null ? "0" : State.s(settled, "totalfreight"));
        pay.addProperty("complete", settled == null ? "0" : "1");
        o.addProperty("arrivefee", State.s(w, "typearrive"));
        o.addProperty("type", State.s(w, "type"));
        o.add("order", waybillView(w));
        o.add("pay", pay);
        o.add("oldorder", orderView(w, firstOrder(w)));
        o.add("orderlist", orderViews(w));
        return o;
    }

    private JsonObject orderList(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", State.s(w, "id"));
        o.addProperty("type", State.s(w, "type"));
        o.add("oldorder", orderView(w, firstOrder(w)));
        o.add("orderlist", orderViews(w));
        return o;
    }

    private Http.Reply orderInfo(Http.Req r) {
        JsonObject[] wo = st.order(r.driver, r.p("orderid"));
        if (wo == null || (r.p("id") != null && !State.s(wo[0], "id").equals(r.p("id")))) return Http.dataFail("订单不存在");
        JsonObject o = new JsonObject();
        o.add("order", orderView(wo[0], wo[1]));
        JsonArray goods = new JsonArray();
        for (JsonElement g : wo[1].getAsJsonArray("goods")) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            item.addProperty("deliverytypename", State.s(wo[1], "deliverytypename"));
            goods.add(item);
        }
        o.add("goodslist", goods);
        return Http.data(o);
    }

    /** OrderSigninInfo: the receipt record ("0"/"0" ids when none yet), the order and its photos. */
    private Http.Reply backSendPage(Http.Req r) {
        JsonObject[] wo = st.order(r.driver, r.p("orderid"));
        if (wo == null) return Http.dataFail("订单不存在");
        JsonObject rec = st.reports.get(State.s(wo[1], "id"));
        JsonObject singin = new JsonObject();
        JsonArray files = new JsonArray();
        if (rec == null) {
            singin.addProperty("id", "0");
            singin.addProperty("orderid", "0");
        } else {
            for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                if (e.getValue().isJsonPrimitive()) singin.add(e.getKey(), e.getValue());
            }
            files = rec.getAsJsonArray("files");
            singin.addProperty("reportFilePath", files.size() > 0 ? State.s(files.get(0).getAsJsonObject(), "reportFilePath") : "");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", State.s(wo[0], "id"));
        o.add("singin", singin);
        o.add("oldorder", orderView(wo[0], wo[1]));
        o.add("orderSigninFiles", files);
        return Http.data(o);
    }

    /** addreports / addreport: creates or edits the order's receipt; removes delReprotFileId, adds reportFile parts. */
    private Http.Reply addReport(Http.Req r) {
        JsonObject[] wo = st.order(r.driver, r.p("orderid"));
        if (wo == null) return Http.fail("订单不存在");
        String orderId = State.s(wo[1], "id");
        if ("0".equals(reportStatus(wo[1]))) return Http.fail("该订单无需回单");
        JsonObject rec = st.reports.get(orderId);
        String id = r.p("id");
        if (id != null && rec != null && !State.s(rec, "id").equals(id)) return Http.fail("回单记录不存在");
        JsonArray files = rec == null ? new JsonArray() : rec.getAsJsonArray("files");
        List<String> drop = r.all("delReprotFileId");
        int kept = 0;
        for (JsonElement f : files) if (!drop.contains(State.s(f.getAsJsonObject(), "id"))) kept++;
        int max = Http.toInt(State.s(wo[1], "reportnum"), 0);
        if (max > 0 && kept + r.allFiles("reportFile").size() > max) return Http.fail("回单照片最多" + max + "张");
        if (kept + r.allFiles("reportFile").size() == 0 && r.p("reportDetail") == null) return Http.fail("请上传回单照片或填写备注");
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("id", st.newId());
            rec.addProperty("orderid", orderId);
            rec.addProperty("taskid", State.s(wo[0], "id"));
            rec.add("files", files);
            st.reports.put(orderId, rec);
        }
        JsonArray left = new JsonArray();
        for (JsonElement f : files) {
            if (drop.contains(State.s(f.getAsJsonObject(), "id"))) st.uploads.remove(State.s(f.getAsJsonObject(), "reportFilePath"));
            else left.add(f);
        }
        for (Http.Part part : r.allFiles("reportFile")) {
            JsonObject f = new JsonObject();
            f.addProperty("id", st.newId());
            f.addProperty("orderId", orderId);
            f.addProperty("reportFilePath", st.storeUpload(part));
            left.add(f);
        }
        rec.add("files", left);
        String detail = r.p("reportDetail") == null ? "" : r.p("reportDetail");
        rec.addProperty("reportDetail", detail);
        rec.addProperty("remark", detail);
        rec.addProperty("reportTime", State.now());
        rec.addProperty("reportUserid", State.s(r.driver, "id"));
        rec.addProperty("reportUsername", State.s(r.driver, "username"));
        rec.addProperty("status", "1");
        return Http.done("回单上传成功");
    }

    /** The settled waybills (WaybillInfo rows: the waybill's id and type, fsdate in epoch ms). */
    private Http.Reply settleDetails(Http.Req r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject s : st.settlements) {
            JsonObject w = st.waybill(r.driver, State.s(s, "waybillId"), null);
            if (w == null) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", State.s(w, "id"));
            v.addProperty("totalfreight", State.s(s, "totalfreight"));
            try {
                v.addProperty("fsdate", String.valueOf(day.parse(State.s(s, "fsdate")).getTime()));
            } catch (ParseException e) {
                v.addProperty("fsdate", "");
            }
            v.addProperty("linkman", State.s(w, "esusername"));
            v.addProperty("ordercode", State.s(w, "orderCode"));
            v.addProperty("type", State.s(w, "type"));
            v.addProperty("corp_name", State.s(w, "corpname"));
            v.addProperty("mobile", State.s(w, "mobile"));
            rows.add(v);
        }
        JsonArray a = new JsonArray();
        for (JsonObject v : sorted(rows, "fsdate")) a.add(v);
        return Http.page(a, r.p("offset"), r.p("limit"));
    }

    /** Freight and count of the driver's waybills that arrived (status 4) in the month "yyyy-MM". */
    private BigDecimal[] monthTotals(JsonObject driver, String month) {
        BigDecimal money = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject w : delivered(driver)) {
            if (State.s(w, "drivertime").startsWith(month)) {
                money = money.add(freight(w));
                count++;
            }
        }
        return new BigDecimal[]{money, BigDecimal.valueOf(count)};
    }

    /** StatisticsQuery for the current month. */
    private Http.Reply thisMonth(Http.Req r) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        String now = month.format(c.getTime());
        BigDecimal[] t = monthTotals(r.driver, now);
        JsonObject sum = new JsonObject();
        sum.addProperty("totalmoney", text(t[0]));
        sum.addProperty("num", text(t[1]));
        JsonObject q = new JsonObject();
        q.addProperty("senddate", now + "-01");
        q.addProperty("senddateStr", new SimpleDateFormat("yyyy年MM月").format(c.getTime()));
        c.add(Calendar.MONTH, -1);
        q.addProperty("beforedate", month.format(c.getTime()) + "-01");
        q.addProperty("beforemonth", month.format(c.getTime()));
        q.add("statistics", sum);
        return Http.data(q);
    }

    /** Six months ending at endtime: list = [[months], [freight per month], [waybill count per month]]. */
    private Http.Reply monthSeries(Http.Req r) {
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        month.setLenient(false);
        Date end;
        try {
            String e = r.p("endtime");
            if (e == null || !e.matches("\\d{4}-\\d{2}")) throw new ParseException(String.valueOf(e), 0);
            end = month.parse(e);
        } catch (ParseException ex) {
            return Http.fail("endtime须为yyyy-MM格式");
        }
        Calendar c = Calendar.getInstance();
        c.setTime(end);
        c.add(Calendar.MONTH, -5);
        JsonArray months = new JsonArray(), money = new JsonArray(), counts = new JsonArray();
        for (int i = 0; i < 6; i++) {
            String m = month.format(c.getTime());
            BigDecimal[] t = monthTotals(r.driver, m);
            months.add(m);
            money.add(text(t[0]));
            counts.add(text(t[1]));
            c.add(Calendar.MONTH, 1);
        }
        JsonArray list = new JsonArray();
        list.add(months);
        list.add(money);
        list.add(counts);
        JsonObject o = Http.base(true);
        o.add("list", list);
        return Http.json(200, o);
    }
}
