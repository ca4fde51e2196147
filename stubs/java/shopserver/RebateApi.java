/*
 * Part of the stand-in for the shop's server (see ShopServer): rebates to the inviters one and two
 * levels up of a member who pays (rates from shop-data.json), paid out on receipt, the monthly
 * detail, the team's spending by month and the team from invite codes.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Store.first;
import static shopserver.Store.i;
import static shopserver.Store.obj;
import static shopserver.Store.one;
import static shopserver.Store.s;
import static shopserver.Store.url;
import static shopserver.Store.where;

final class RebateApi {

    private final Store store;

    RebateApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("pay/totalRebate.do", this::total);
        routes.put("pay/getRebateByMonth.do", this::byMonth);
        routes.put("sundry/offline_consume.do", this::teamSpending);
        routes.put("sundry/getSuperior.do", this::team);
        routes.put("sundry/getSuperiorUserInfo.do", this::teamMembers);
    }

    /** A paid line earns its buyer's inviter (level 1) and that one's inviter (level 2) their rates. */
    static void credit(Store store, JsonObject buyer, JsonObject line) {
        JsonObject earner = buyer;
        for (int level = 0; level < store.data.getAsJsonArray("rebate_rates").size(); level++) {
            earner = first(store.members, "seqid", s(earner, "inviter"));
            if (earner == null) {
                return;
            }
            int fee = i(line, "total_fee") * store.data.getAsJsonArray("rebate_rates").get(level).getAsInt() / 100;
            store.rebates.add(obj("seqid", store.id(), "member_id", earner.get("seqid"), "order_member", buyer.get("seqid"),
                    "out_trade_no", s(line, "branch_order_no"), "order_fee", line.get("total_fee"), "rebate_fee", fee,
                    "createTime", Store.now(), "state", 0));
        }
    }

    /** Pays the line's rebates into the earners' wallets, on receipt. */
    static void payOut(Store store, JsonObject line) {
        for (JsonObject rebate : where(store.rebates, "out_trade_no", s(line, "branch_order_no"))) {
            if (i(rebate, "state") == 0) {
                JsonObject earner = store.member(s(rebate, "member_id"));
                rebate.addProperty("state", 1);
                store.credit(earner, i(rebate, "rebate_fee"));
                store.record(earner, 3, 0, i(rebate, "rebate_fee"));
                store.message(i(earner, "seqid"), "分销收益到账", "团队成员的订单" + s(line, "branch_order_no") + "为您带来收益"
                        + Store.yuan(i(rebate, "rebate_fee")) + "元，已存入钱包", 0, 0);
            }
        }
    }

    /** A refund granted cancels the line's rebates not yet paid out. */
    static void cancel(Store store, JsonObject line) {
        for (JsonObject rebate : where(store.rebates, "out_trade_no", s(line, "branch_order_no"))) {
            if (i(rebate, "state") == 0) {
                store.rebates.remove(rebate);
            }
        }
    }

    private JsonArray total(ShopServer.Req r) {
        int sum = 0;
        for (JsonObject rebate : where(store.rebates, "member_id", s(store.member(r.s("user_id")), "seqid"))) {
            sum += i(rebate, "rebate_fee");
        }
        return one(obj("totalRebate", String.valueOf(sum)));
    }

    static boolean inMonth(String time, ShopServer.Req r) {
        String[] ymd = time.split("[- ]");
        return ymd.length > 1 && Integer.parseInt(ymd[0]) == r.i("year") && Integer.parseInt(ymd[1]) == r.i("month");
    }

    /** state 1 paid out, 0 not yet; total_rebate is the month's sum, order_rebat_list the page. */
    private JsonArray byMonth(ShopServer.Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        int sum = 0;
        for (JsonObject rebate : Store.reversed(where(store.rebates, "member_id", s(store.member(r.s("user_id")), "seqid")))) {
            if (inMonth(s(rebate, "createTime"), r) && s(rebate, "state").equals(r.s("state"))) {
                JsonObject buyer = store.member(s(rebate, "order_member"));
                JsonObject row = rebate.deepCopy();
                row.addProperty("nickname", s(buyer, "nickname"));
                row.addProperty("head_url", url(r, s(buyer, "head_url")));
                rows.add(row);
                sum += i(rebate, "rebate_fee");
            }
        }
        return one(obj("total_rebate", sum, "order_rebat_list", Store.arr(r.page(rows))));
    }

    /** The members a member invited (level 1) or theirs (level 2). */
    private List<JsonObject> level(JsonObject member, int level) {
        List<JsonObject> out = where(store.members, "inviter", s(member, "seqid"));
        if (level == 2) {
            List<JsonObject> second = new ArrayList<JsonObject>();
            for (JsonObject m : out) {
                second.addAll(where(store.members, "inviter", s(m, "seqid")));
            }
            return second;
        }
        return level == 1 ? out : new ArrayList<JsonObject>();
    }

    /** What each member of a level paid for orders in the month. */
    private JsonArray teamSpending(ShopServer.Req r) {
        JsonObject me = store.member(r.s("user_id"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        int sum = 0;
        for (JsonObject m : level(me, r.i("level"))) {
            int spent = 0;
            for (JsonObject line : where(store.lines, "member_id", s(m, "seqid"))) {
                if (i(line, "trading_status") == 1 && i(line, "sys_status") != 6 && inMonth(s(line, "paid_time"), r)
                        && s(line, "paid_time").compareTo(s(m, "bind_time")) >= 0) {
                    spent += i(line, "total_pay");
                }
            }
            if (spent > 0) {
                rows.add(obj("member_id", m.get("seqid"), "nickname", s(m, "nickname"), "head_url", url(r, s(m, "head_url")), "consulme", spent));
                sum += spent;
            }
        }
        return one(obj("offline_month", sum, "offlineshopping", Store.arr(r.page(rows))));
    }

    private JsonArray team(ShopServer.Req r) {
        JsonObject me = store.member(r.s("user_id"));
        int one = level(me, 1).size();
        int two = level(me, 2).size();
        JsonArray levels = new JsonArray();
        levels.add(obj("superior_level", 1, "person_count", one));
        levels.add(obj("superior_level", 2, "person_count", two));
        return one(obj("sum_count", one + two, "superior_list", levels));
    }

    private JsonArray teamMembers(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject m : r.page(level(store.member(r.s("user_id")), r.i("level")))) {
            a.add(obj("member_id", m.get("seqid"), "nickname", s(m, "nickname"), "head_url", url(r, s(m, "head_url")),
                    "bind_time", s(m, "bind_time")));
        }
        return a;
    }
}
