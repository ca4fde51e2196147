/*
 * Part of the stand-in for the shop's server (see ShopServer): checkout - addresses, buy now,
 * pre-order price, placing an order, paying by balance, the Alipay and WeChat orders (which the
 * payment SDKs here never pay) and paying for another.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static shopserver.Store.first;
import static shopserver.Store.i;
import static shopserver.Store.obj;
import static shopserver.Store.one;
import static shopserver.Store.s;
import static shopserver.Store.url;
import static shopserver.Store.where;

final class CheckoutApi {

    private final Store store;

    CheckoutApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("user/getMemberAdd.do", this::addresses);
        routes.put("user/addshipaddress.do", this::addAddress);
        routes.put("user/modifyshipaddress.do", this::modifyAddress);
        routes.put("user/delAddress.do", this::deleteAddress);
        routes.put("pay/buynow.do", this::buyNow);
        routes.put("pay/preMakeOrder.do", this::preOrder);
        routes.put("pay/makeOrder.do", this::makeOrder);
        routes.put("pay/walletPay.do", this::walletPay);
        routes.put("alipay/aliapp.do", this::aliPay);
        routes.put("wxpay/wxapp.do", this::weChatPay);
        routes.put("pay/scanedHelpPay.do", this::helpPay);
        routes.put("pay/getOrderInfo.do", this::orderInfo);
    }

    // ---- addresses (px 1 = the default one)

    private JsonArray addresses(ShopServer.Req r) {
        return ShoppingApi.addresses(store, store.member(r.s("user_id")));
    }

    private JsonObject address(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        JsonObject a = first(store.addresses, "seqid", r.s("seqid"));
        if (a == null || !s(a, "member_id").equals(s(m, "seqid"))) {
            throw new ShopServer.Refused("收货地址不存在");
        }
        return a;
    }

    private void fill(ShopServer.Req r, JsonObject a) {
        for (String key : new String[]{"nickname", "user_phone", "province", "city", "area", "detailed_address"}) {
            if (r.s(key).isEmpty() && !key.equals("area")) {
                throw new ShopServer.Refused(key.equals("nickname") ? "请输入收货人姓名" : key.equals("user_phone") ? "请输入联系电话"
                        : key.equals("detailed_address") ? "请输入详细地址" : "请选择所在地区");
            }
            a.addProperty(key, r.s(key));
        }
        if (r.i("px") == 1) {
            Store.makeDefault(store.addresses, a, "px");
        }
    }

    /** The first address of a member becomes its default. */
    private JsonArray addAddress(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        JsonObject a = obj("seqid", store.id(), "member_id", m.get("seqid"), "px", 0);
        fill(r, a);
        if (where(store.addresses, "member_id", s(m, "seqid")).isEmpty()) {
            a.addProperty("px", 1);
        }
        store.addresses.add(a);
        return one(a);
    }

    private JsonArray modifyAddress(ShopServer.Req r) {
        fill(r, address(r));
        return new JsonArray();
    }

    private JsonArray deleteAddress(ShopServer.Req r) {
        Store.remove(store.addresses, address(r), "px");
        return new JsonArray();
    }

    // ---- ordering

    /** Makes a cart row of its own that the order screen reads back from the cart. */
    private JsonArray buyNow(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        JsonObject row = ShoppingApi.addRow(store, m, r.s("goods_id"), r.s("att_id"), r.i("count"), false);
        return one(obj("id", row.get("seqid"), "addresslist", ShoppingApi.addresses(store, m),
                "etShoppingCar", ShoppingApi.row(store, r, row)));
    }

    /** Goods and freight of the chosen rows, in fen. */
    private int total(ShopServer.Req r, List<JsonObject> rows) {
        int sum = 0;
        for (JsonObject row : rows) {
            JsonObject out = ShoppingApi.row(store, r, row);
            sum += i(out, "xj") + i(out, "total_logistics_fee");
        }
        return sum;
    }

    /** The amount to pay, in yuan as the order screen shows it. */
    private JsonArray preOrder(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        return one(Store.yuan(total(r, ShoppingApi.rows(store, m, r.s("shopcar")))));
    }

    /** One line (branch order) per cart row under one gather number; the rows leave the cart. */
    private JsonArray makeOrder(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        List<JsonObject> rows = ShoppingApi.rows(store, m, r.s("shopcar"));
        JsonObject a = first(store.addresses, "seqid", r.s("orderaddress"));
        if (a == null || !s(a, "member_id").equals(s(m, "seqid"))) {
            throw new ShopServer.Refused("请先设置默认收货地址，再支付");
        }
        int freight = 0;
        for (JsonObject row : rows) {
            JsonObject out = ShoppingApi.row(store, r, row);
            ShoppingApi.checkStock(store.goods(s(row, "goods_id")), i(row, "count"));
            int cards = where(store.medical, "shoppingCar_id", s(row, "seqid")).size();
            if (i(out, "is_mcard") != 0 && cards < i(row, "count")) {
                throw new ShopServer.Refused("请先完善医疗卡信息");
            }
            freight += i(out, "total_logistics_fee");
        }
        String gather = "G" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.id();
        int n = 0;
        for (JsonObject row : rows) {
            JsonObject out = ShoppingApi.row(store, r, row);
            JsonObject g = store.goods(s(row, "goods_id"));
            g.addProperty("goods_inventory", i(g, "goods_inventory") - i(row, "count"));
            String branch = gather + "-" + (++n);
            int fee = n == 1 ? freight : 0;
            store.lines.add(obj("seqid", store.id(), "member_id", m.get("seqid"), "goods_id", g.get("seqid"), "goods_name", s(g, "goods_name"),
                    "branch_order_no", branch, "gather_order_no", gather, "sys_status", 0, "trading_status", 0, "is_comment", 0,
                    "is_mcard", out.get("is_mcard"), "att_id", s(row, "att_id"), "original_price", out.get("unit_price"),
                    "buy_count", row.get("count"), "total_fee", out.get("xj"), "logistics_fee", fee, "total_pay", i(out, "xj") + fee,
                    "logistics_no", "", "express_code", "", "deliveryer", s(a, "nickname"),
                    "delivery_phone", s(a, "user_phone"), "delivery_address", s(a, "province") + s(a, "city") + s(a, "area") + s(a, "detailed_address"),
                    "createTime", Store.now(), "paid_time", "", "changed", System.currentTimeMillis()));
            for (JsonObject card : where(store.medical, "shoppingCar_id", s(row, "seqid"))) {
                card.addProperty("branch_order_no", branch);
            }
            store.cart.remove(row);
        }
        store.message(i(m, "seqid"), "订单已提交", "您的订单" + gather + "已提交，请尽快支付", 0, 0);
        return one(obj("out_trade_no", gather));
    }

    /** The lines of a gather order of the member (of anybody for null). */
    private List<JsonObject> order(String memberId, String gather) {
        List<JsonObject> lines = where(store.lines, "gather_order_no", gather);
        if (lines.isEmpty() || memberId != null && !s(lines.get(0), "member_id").equals(memberId)) {
            throw new ShopServer.Refused("订单不存在");
        }
        return lines;
    }

    /** The unpaid lines of a gather order of the member. */
    private List<JsonObject> unpaid(String memberId, String gather) {
        List<JsonObject> lines = order(memberId, gather);
        if (i(lines.get(0), "trading_status") == 1) {
            throw new ShopServer.Refused("该订单已支付");
        }
        return lines;
    }

    static int amount(List<JsonObject> lines) {
        int sum = 0;
        for (JsonObject line : lines) {
            sum += i(line, "total_pay");
        }
        return sum;
    }

    /** Pays by the wallet's balance, checked against the pay password. */
    private JsonArray walletPay(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        List<JsonObject> lines = unpaid(s(m, "seqid"), r.s("gather_order_no"));
        WalletApi.checkPayPassword(m, r.s("balance_pwd"));
        int amount = amount(lines);
        if (i(m, "total_fee") < amount) {
            throw new ShopServer.Refused("余额不足，请先充值");
        }
        store.credit(m, -amount);
        store.record(m, 1, 0, amount);
        m.addProperty("spent", i(m, "spent") + amount);
        for (JsonObject line : lines) {
            line.addProperty("sys_status", 1);
            line.addProperty("trading_status", 1);
            line.addProperty("paid_time", Store.now());
            line.addProperty("changed", System.currentTimeMillis());
            JsonObject g = store.goods(s(line, "goods_id"));
            g.addProperty("sale_count", i(g, "sale_count") + i(line, "buy_count"));
            for (JsonObject card : where(store.medical, "branch_order_no", s(line, "branch_order_no"))) {
                card.addProperty("pay_state", "1");
            }
            RebateApi.credit(store, m, line);
        }
        store.message(i(m, "seqid"), "订单支付成功", "订单" + r.s("gather_order_no") + "已用余额支付"
                + Store.yuan(amount) + "元，我们会尽快为您发货", 0, 0);
        return new JsonArray();
    }

    /**
     * Alipay's app-pay order string puts out_trade_no, total_amount and subject inside
     * biz_content, next to charset, version, timestamp and a sign; this string lists them flat and
     * carries no sign.
     */
    static String aliOrder(String tradeNo, int amount, String subject) {
        return "app_id=shop-stand-in&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                + "&total_amount=" + Store.yuan(amount) + "&subject=" + subject;
    }

    private JsonArray aliPay(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        return one(aliOrder(r.s("gather_order_no"), amount(unpaid(s(m, "seqid"), r.s("gather_order_no"))), "好物铺订单"));
    }

    static JsonObject weChatOrder(Store store, String tradeNo) {
        // WeChat Pay computes sign from the other fields with the merchant key, but here it is
        // just a random token.
        return obj("appid", "wx-shop-stand-in", "partnerid", "1900000109", "prepayid", "wx" + tradeNo,
                "noncestr", store.token(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", store.token());
    }

    private JsonArray weChatPay(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        unpaid(s(m, "seqid"), r.s("gather_order_no"));
        return one(weChatOrder(store, r.s("gather_order_no")));
    }

    /** The link a friend opens to pay the order (help_pay_type 0 WeChat, 1 Alipay). */
    private JsonArray helpPay(ShopServer.Req r) {
        unpaid(null, r.s("order_trade_no"));
        return one(url(r, "page/helppay.html?gather_order_no=" + r.s("order_trade_no") + "&help_pay_type=" + r.i("help_pay_type")));
    }

    /** trading_status 1 once paid; answered while unpaid too (the pay-for-another screen polls it). */
    private JsonArray orderInfo(ShopServer.Req r) {
        return one(obj("trading_status", order(r.s("member_id"), r.s("gather_order_no")).get(0).get("trading_status")));
    }
}
