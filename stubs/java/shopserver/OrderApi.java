/*
 * Part of the stand-in for the shop's server (see ShopServer): the member's orders - lists by
 * state, cancel, confirm receipt, refund, shipping tracking and comments with their pictures.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Store.first;
import static shopserver.Store.i;
import static shopserver.Store.list;
import static shopserver.Store.obj;
import static shopserver.Store.one;
import static shopserver.Store.s;
import static shopserver.Store.where;

final class OrderApi {

    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("pay/getorder.do", this::orders);
        routes.put("pay/getOrderBygather.do", this::gatherLines);
        routes.put("pay/delGaOrder.do", this::deleteOrder);
        routes.put("pay/takeover.do", this::takeOver);
        routes.put("pay/refund.do", this::refund);
        routes.put("sundry/searchExpress.do", this::express);
        routes.put("sundry/uploadCommentImg.do", this::uploadCommentImages);
        routes.put("sundry/publishComment.do", this::publishComment);
    }

    /** A line as the order screens read it (EtorderlistBean), with its goods and chosen specs. */
    private JsonObject line(ShopServer.Req r, JsonObject line) {
        JsonObject out = line.deepCopy();
        out.remove("changed");
        JsonObject g = store.goods(s(line, "goods_id"));
        JsonObject goods = HomeApi.card(r, g);
        goods.addProperty("send_address", s(g, "send_address"));
        out.add("edgoods", goods);
        JsonArray selects = new JsonArray();
        for (JsonObject v : ShoppingApi.chosen(g, s(line, "att_id"))) {
            v.remove("card_type");
            selects.add(v);
        }
        out.add("selectlists", selects);
        out.addProperty("order_state", i(line, "trading_status"));
        out.addProperty("is_refund", i(line, "sys_status") >= 5 ? 1 : 0);
        return out;
    }

    private JsonObject group(String gather, int state, int totalPay, int count, int refund, JsonArray lines) {
        return obj("gather_order_no", gather, "order_state", state, "total_pay", totalPay, "total_count", count,
                "is_refund", refund, "logistics_fee", lines.get(0).getAsJsonObject().get("logistics_fee"), "etorderlist", lines);
    }

    /**
     * type 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to review, 6 refunds. An unpaid order is one
     * group of all its lines (total_pay without the freight, which its first line carries); a paid
     * line is a group of its own.
     */
    private JsonArray orders(ShopServer.Req r) {
        JsonObject m = store.member(r.s("member_id"));
        int type = r.i("type");
        Map<String, List<JsonObject>> unpaid = new LinkedHashMap<String, List<JsonObject>>();
        List<JsonObject> groups = new ArrayList<JsonObject>();
        for (JsonObject line : Store.reversed(where(store.lines, "member_id", s(m, "seqid")))) {
            int state = i(line, "sys_status");
            if (state == 0 && (type == 0 || type == 1)) {
                if (!unpaid.containsKey(s(line, "gather_order_no"))) {
                    unpaid.put(s(line, "gather_order_no"), new ArrayList<JsonObject>());
                    groups.add(obj("gather", s(line, "gather_order_no")));
                }
                unpaid.get(s(line, "gather_order_no")).add(0, line);
            } else if (state != 0 && (type == 0 || type == 2 && state == 1 || type == 3 && state == 2
                    || type == 4 && state == 3 && i(line, "is_comment") == 0 || type == 6 && state >= 5)) {
                groups.add(line);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : r.page(groups)) {
            JsonArray lines = new JsonArray();
            if (g.has("gather")) {
                int goods = 0;
                int count = 0;
                for (JsonObject line : unpaid.get(s(g, "gather"))) {
                    lines.add(line(r, line));
                    goods += i(line, "total_fee");
                    count += i(line, "buy_count");
                }
                a.add(group(s(g, "gather"), 0, goods, count, 0, lines));
            } else {
                lines.add(line(r, g));
                a.add(group(s(g, "gather_order_no"), 1, i(g, "total_pay"), i(g, "buy_count"), i(g, "sys_status") >= 5 ? 1 : 0, lines));
            }
        }
        return a;
    }

    private JsonArray gatherLines(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject line : where(store.lines, "gather_order_no", r.s("gather_order_no"))) {
            a.add(line(r, line));
        }
        if (a.size() == 0) {
            throw new ShopServer.Refused("订单不存在");
        }
        return a;
    }

    private JsonObject branch(String memberId, String branchNo) {
        JsonObject line = first(store.lines, "branch_order_no", branchNo);
        if (line == null || !s(line, "member_id").equals(memberId)) {
            throw new ShopServer.Refused("订单不存在");
        }
        return line;
    }

    /** Cancels an unpaid order: stock back, medical cards dropped. */
    private JsonArray deleteOrder(ShopServer.Req r) {
        List<JsonObject> lines = where(store.lines, "gather_order_no", r.s("gaorder_no"));
        if (lines.isEmpty() || !s(lines.get(0), "member_id").equals(r.s("user_id"))) {
            throw new ShopServer.Refused("订单不存在");
        }
        for (JsonObject line : lines) {
            if (i(line, "sys_status") != 0) {
                throw new ShopServer.Refused("订单进行中，暂不能删除");
            }
        }
        for (JsonObject line : lines) {
            JsonObject g = store.goods(s(line, "goods_id"));
            g.addProperty("goods_inventory", i(g, "goods_inventory") + i(line, "buy_count"));
            store.medical.removeAll(where(store.medical, "branch_order_no", s(line, "branch_order_no")));
            store.lines.remove(line);
        }
        return new JsonArray();
    }

    /** Confirms receipt of a shipped line; its rebates are paid out. */
    private JsonArray takeOver(ShopServer.Req r) {
        JsonObject line = branch(r.s("user_id"), r.s("order_no"));
        if (i(line, "sys_status") != 2) {
            throw new ShopServer.Refused(i(line, "sys_status") < 2 ? "订单尚未发货" : "该订单已确认收货");
        }
        line.addProperty("sys_status", 3);
        line.addProperty("is_comment", 0);
        line.addProperty("changed", System.currentTimeMillis());
        RebateApi.payOut(store, line);
        store.message(i(line, "member_id"), "确认收货", "订单" + s(line, "branch_order_no") + "已确认收货，快去评价吧", 0, 0);
        return new JsonArray();
    }

    /** Asks for a refund of a paid line; the staff grants it (see Store.staff). */
    private JsonArray refund(ShopServer.Req r) {
        if (r.s("bather_order_no").isEmpty()) {
            throw new ShopServer.Refused("请选择要退款的订单");
        }
        JsonObject line = branch(r.s("user_id"), r.s("bather_order_no"));
        int state = i(line, "sys_status");
        if (state == 0) {
            throw new ShopServer.Refused("订单未支付，无需退款");
        }
        if (state >= 5) {
            throw new ShopServer.Refused("该订单已申请退款");
        }
        line.addProperty("sys_status", 5);
        line.addProperty("changed", System.currentTimeMillis());
        store.message(i(line, "member_id"), "退款申请已提交", "订单" + s(line, "branch_order_no") + "的退款申请已提交，请等待审核", 0, 0);
        return new JsonArray();
    }

    /** The traces of the shipment; the last one (signed for) shows once the member has received it. */
    private JsonArray express(ShopServer.Req r) {
        JsonObject line = first(store.lines, "logistics_no", r.s("logistics_no"));
        JsonObject company = first(list(store.data, "express"), "code", r.s("express_code"));
        if (line == null || r.s("logistics_no").isEmpty() || company == null) {
            throw new ShopServer.Refused("暂无物流信息");
        }
        JsonArray stations = company.getAsJsonArray("traces");
        int shown = i(line, "sys_status") == 3 ? stations.size() : stations.size() - 1;
        JsonArray traces = new JsonArray();
        for (int k = shown - 1; k >= 0; k--) {
            traces.add(obj("acceptstation", stations.get(k).getAsString(), "accepttime", s(line, "paid_time")));
        }
        return one(obj("shippercode", s(company, "name"), "logisticcode", r.s("logistics_no"), "traces", traces));
    }

    /** Keeps the pictures of a comment; answers their paths for publishComment. */
    private JsonArray uploadCommentImages(ShopServer.Req r) {
        store.member(r.s("user_id"));
        JsonArray a = new JsonArray();
        for (byte[] file : r.files) {
            String path = "upload/comment" + store.id() + ".jpg";
            store.uploads.put(path, file);
            a.add(path);
        }
        return a;
    }

    /** A comment on a received line (order_id = its seqid); comment_desc stays as the app encoded it. */
    private JsonArray publishComment(ShopServer.Req r) {
        JsonObject line = first(store.lines, "seqid", r.s("order_id"));
        if (line == null || !s(line, "member_id").equals(r.s("member_id"))) {
            throw new ShopServer.Refused("订单不存在");
        }
        if (i(line, "sys_status") != 3) {
            throw new ShopServer.Refused("确认收货后才能评价");
        }
        if (i(line, "is_comment") == 1) {
            throw new ShopServer.Refused("您已评价过该商品");
        }
        if (r.s("comment_desc").isEmpty()) {
            throw new ShopServer.Refused("请填写评价内容");
        }
        JsonArray imgs = new JsonArray();
        for (String path : ShoppingApi.ids(r.s("img_array"))) {
            if (store.uploads.containsKey(path)) {
                imgs.add(path);
            }
        }
        store.comments.add(obj("goods_id", s(line, "goods_id"), "member_id", line.get("member_id"),
                "comment_desc", r.s("comment_desc"), "star_count", Math.max(1, Math.min(5, r.i("star_count"))),
                "commentDate", Store.now(), "imgs", imgs));
        line.addProperty("is_comment", 1);
        return new JsonArray();
    }
}
