/*
 * Part of the stand-in for the shop's server (see ShopServer): its state in memory, seeded from
 * shop-data.json, with the lookups, codes, messages and wallet records that the areas share.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Store {

    final JsonObject data;
    final List<JsonObject> members = new ArrayList<JsonObject>();
    final List<JsonObject> goods = new ArrayList<JsonObject>();
    final List<JsonObject> cart = new ArrayList<JsonObject>();
    /** Order lines (branch orders); lines of one checkout share a gather_order_no. */
    final List<JsonObject> lines = new ArrayList<JsonObject>();
    final List<JsonObject> addresses = new ArrayList<JsonObject>();
    final List<JsonObject> cards = new ArrayList<JsonObject>();
    final List<JsonObject> favourites = new ArrayList<JsonObject>();
    final List<JsonObject> messages = new ArrayList<JsonObject>();
    final List<JsonObject> comments = new ArrayList<JsonObject>();
    final List<JsonObject> records = new ArrayList<JsonObject>();
    final List<JsonObject> rebates = new ArrayList<JsonObject>();
    final List<JsonObject> medical = new ArrayList<JsonObject>();
    final Map<String, String> picCodes = new HashMap<String, String>();
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    final Random random = new Random();
    private int nextId = 10000;

    Store() {
        try {
            Reader in = new InputStreamReader(ShopServer.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8);
            data = JsonParser.parseReader(in).getAsJsonObject();
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json 无法读取", e);
        }
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("member_pwd", token());
            members.add(m);
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            goods.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject().deepCopy());
        }
    }

    // ---- JSON helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An object from key, value pairs; numbers stay numbers. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            put(o, (String) kv[k], kv[k + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, value == null ? "" : value.toString());
        }
    }

    static JsonArray arr(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static JsonArray one(Object item) {
        JsonArray a = new JsonArray();
        if (item instanceof JsonElement) {
            a.add((JsonElement) item);
        } else {
            a.add(String.valueOf(item));
        }
        return a;
    }

    static List<JsonObject> where(List<JsonObject> list, String key, Object value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : list) {
            if (s(o, key).equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject first(List<JsonObject> list, String key, Object value) {
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> reversed(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<JsonObject>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Fen as yuan with two decimals, as messages and payment orders show money. */
    static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }

    /** Makes one of a member's addresses or bank cards (key px or order_by) the default. */
    static void makeDefault(List<JsonObject> all, JsonObject pick, String key) {
        for (JsonObject other : where(all, "member_id", s(pick, "member_id"))) {
            other.addProperty(key, 0);
        }
        pick.addProperty(key, 1);
    }

    /** Removes an address or bank card; when it was the default, the first one left becomes it. */
    static void remove(List<JsonObject> all, JsonObject item, String key) {
        all.remove(item);
        List<JsonObject> left = where(all, "member_id", s(item, "member_id"));
        if (i(item, key) == 1 && !left.isEmpty()) {
            left.get(0).addProperty(key, 1);
        }
    }

    int id() {
        return nextId++;
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** An address of the server's own files as the app reaches them; outside addresses stay. */
    static String url(ShopServer.Req r, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    // ---- lookups

    JsonObject member(String seqid) {
        JsonObject m = first(members, "seqid", seqid);
        if (m == null || seqid.isEmpty()) {
            throw new ShopServer.Refused("用户不存在，请重新登录");
        }
        return m;
    }

    JsonObject goods(String seqid) {
        JsonObject g = first(goods, "seqid", seqid);
        if (g == null) {
            throw new ShopServer.Refused("该商品不存在");
        }
        return g;
    }

    /** The member's level by what its paid orders came to. */
    JsonObject level(JsonObject member) {
        int spent = i(member, "spent");
        JsonObject found = null;
        for (JsonObject lv : list(data, "levels")) {
            if (spent >= i(lv, "sMin")) {
                found = lv;
            }
        }
        return found;
    }

    /** Percent taken off discounted goods for this member (0 for nobody). */
    int discount(JsonObject member) {
        return member == null ? 0 : i(level(member), "discount");
    }

    JsonObject memberOrNull(String seqid) {
        return seqid.isEmpty() ? null : first(members, "seqid", seqid);
    }

    // ---- phone numbers and codes

    /** The stored form of a phone: 11 digits for +86, else "00" + country code + number. */
    static String phoneKey(String phone, String zone) {
        if (phone.startsWith("00") || zone.isEmpty() || zone.equals("86") || zone.startsWith("00")) {
            return phone;
        }
        return "00" + zone + phone;
    }

    String newPicCode(String phoneKey) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        picCodes.put(phoneKey, code);
        return code;
    }

    void checkPicCode(String phoneKey, String given) {
        String code = picCodes.get(phoneKey);
        if (code == null || !code.equalsIgnoreCase(given.trim())) {
            throw new ShopServer.Refused("图形验证码错误，请重新输入");
        }
    }

    /** Makes an SMS code for the phone and purpose and "sends" it: the console is the gateway. */
    void sendSms(String phoneKey, String status) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(status + "|" + phoneKey, code);
        System.out.println("SMS to " + phoneKey + " (status " + status + "): " + code);
    }

    /** Checks an SMS code of one of the purposes; the final step of a job also uses it up. */
    void checkSms(String phone, String zone, String scode, boolean useUp, String... statuses) {
        for (String status : statuses) {
            for (Map.Entry<String, String> e : smsCodes.entrySet()) {
                String key = e.getKey().substring(e.getKey().indexOf('|') + 1);
                if (e.getKey().startsWith(status + "|") && e.getValue().equals(scode)
                        && (key.equals(phoneKey(phone, zone)) || phone.length() >= 7 && key.endsWith(phone))) {
                    if (useUp) {
                        smsCodes.remove(e.getKey());
                    }
                    return;
                }
            }
        }
        throw new ShopServer.Refused("验证码错误或已失效");
    }

    // ---- what happens to a member

    void message(int memberId, String title, String content, int type, int categoryId) {
        messages.add(obj("seqid", id(), "member_id", memberId, "message_title", title, "message_content", content,
                "publish_date", now(), "msg_state", 0, "message_type", type, "category_id", categoryId, "message_pic", ""));
    }

    /** A wallet record: statue 0 recharge, 1 payment, 2 withdrawal, 3 rebate, 4 refund (payType 9). */
    void record(JsonObject member, int statue, int payType, int fee) {
        records.add(obj("seqid", id(), "member_id", i(member, "seqid"), "statue", statue, "payType", payType,
                "total_fee", fee, "nickname", s(member, "nickname"), "createTime", now()));
    }

    void credit(JsonObject member, int fee) {
        member.addProperty("total_fee", i(member, "total_fee") + fee);
    }

    /**
     * The stand-in for the shop's staff: a paid line is shipped with an express number, and a
     * refund asked for is granted (money back to the wallet), once ship_after_seconds have passed.
     */
    void staff() {
        long due = System.currentTimeMillis() - 1000L * i(data, "ship_after_seconds");
        List<JsonObject> express = list(data, "express");
        for (JsonObject line : lines) {
            if (line.get("changed").getAsLong() > due) {
                continue;
            }
            int state = i(line, "sys_status");
            JsonObject member = member(s(line, "member_id"));
            if (state == 1) {
                JsonObject company = express.get(i(line, "seqid") % express.size());
                line.addProperty("sys_status", 2);
                line.addProperty("express_code", s(company, "code"));
                line.addProperty("logistics_no", s(company, "code") + line.get("seqid").getAsInt() + "88");
                line.addProperty("changed", System.currentTimeMillis());
                message(i(member, "seqid"), "订单已发货", "您的订单" + s(line, "branch_order_no") + "已由" + s(company, "name") + "发出，快递单号" + s(line, "logistics_no"), 0, 0);
            } else if (state == 5) {
                int back = i(line, "total_fee") + i(line, "logistics_fee");
                line.addProperty("sys_status", 6);
                line.addProperty("changed", System.currentTimeMillis());
                credit(member, back);
                RebateApi.cancel(this, line);
                record(member, 4, 9, back);
                message(i(member, "seqid"), "退款成功", "订单" + s(line, "branch_order_no") + "的退款" + yuan(back) + "元已退回您的钱包", 0, 0);
            }
        }
    }
}
