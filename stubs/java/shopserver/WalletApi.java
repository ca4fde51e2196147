/*
 * Part of the stand-in for the shop's server (see ShopServer): the wallet - records, recharge
 * orders (never paid by the payment SDKs here), withdrawals, bank cards and the pay password.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.Store.first;
import static shopserver.Store.i;
import static shopserver.Store.obj;
import static shopserver.Store.one;
import static shopserver.Store.s;
import static shopserver.Store.where;

final class WalletApi {

    private final Store store;

    WalletApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("pay/walletDetail.do", this::records);
        routes.put("pay/recharge.do", this::recharge);
        routes.put("pay/withDraw.do", this::withdraw);
        routes.put("user/getBankCardByUser.do", this::cards);
        routes.put("user/deleteBankCard.do", this::deleteCard);
        routes.put("user/setDefaultBankCard.do", this::defaultCard);
        routes.put("user/blindBankCard.do", this::bindCard);
        routes.put("user/setBalancePwd.do", this::setPayPassword);
        routes.put("user/resetbalancePwd.do", this::resetPayPassword);
        routes.put("user/editBalancePwd.do", this::editPayPassword);
    }

    static void checkPayPassword(JsonObject member, String given) {
        if (s(member, "balance_pwd").isEmpty()) {
            throw new ShopServer.Refused("请先设置支付密码");
        }
        if (!s(member, "balance_pwd").equals(given)) {
            throw new ShopServer.Refused("支付密码错误，请重新输入");
        }
    }

    private static String newPayPassword(String password) {
        if (!password.matches("\\d{6}")) {
            throw new ShopServer.Refused("支付密码为6位数字");
        }
        return password;
    }

    private JsonArray records(ShopServer.Req r) {
        return Store.arr(r.page(Store.reversed(where(store.records, "member_id", s(store.member(r.s("user_id")), "seqid")))));
    }

    /** pay_type "0" WeChat, "1" Alipay; the balance grows only when the payment comes back paid. */
    private JsonArray recharge(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        if (r.i("total_fee") <= 0) {
            throw new ShopServer.Refused("请输入正确的充值金额");
        }
        String tradeNo = "R" + s(m, "seqid") + store.id();
        if (r.s("pay_type").equals("0")) {
            return one(CheckoutApi.weChatOrder(store, tradeNo));
        }
        return one(CheckoutApi.aliOrder(tradeNo, r.i("total_fee"), "钱包充值"));
    }

    private JsonObject card(JsonObject member, String bankNo) {
        JsonObject card = first(where(store.cards, "member_id", s(member, "seqid")), "bank_no", bankNo);
        if (card == null) {
            throw new ShopServer.Refused("银行卡不存在");
        }
        return card;
    }

    private JsonArray withdraw(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        JsonObject card = card(m, r.s("bank_no"));
        int fee = r.i("total_fee");
        if (fee <= 0) {
            throw new ShopServer.Refused("请输入正确的提现金额");
        }
        if (fee > i(m, "total_fee")) {
            throw new ShopServer.Refused("提现金额不能大于账户余额");
        }
        checkPayPassword(m, r.s("balance_pwd"));
        store.credit(m, -fee);
        store.record(m, 2, 0, fee);
        String no = s(card, "bank_no");
        store.message(i(m, "seqid"), "提现申请已受理", Store.yuan(fee) + "元将转入" + s(card, "bank_name")
                + "尾号" + no.substring(Math.max(0, no.length() - 4)) + "的银行卡", 0, 0);
        return new JsonArray();
    }

    private JsonArray cards(ShopServer.Req r) {
        return Store.arr(where(store.cards, "member_id", s(store.member(r.s("user_id")), "seqid")));
    }

    private JsonArray deleteCard(ShopServer.Req r) {
        Store.remove(store.cards, card(store.member(r.s("user_id")), r.s("bank_no")), "order_by");
        return new JsonArray();
    }

    private JsonArray defaultCard(ShopServer.Req r) {
        Store.makeDefault(store.cards, card(store.member(r.s("user_id")), r.s("bank_no")), "order_by");
        return new JsonArray();
    }

    /** Binds a card with the code sent to the member's phone (status 5); the first card is the default. */
    private JsonArray bindCard(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        String no = r.s("bank_no").replace(" ", "");
        if (!no.matches("\\d{12,19}")) {
            throw new ShopServer.Refused("请输入正确的银行卡号");
        }
        if (r.s("bank_accname").isEmpty() || r.s("bank_name").isEmpty()) {
            throw new ShopServer.Refused("请填写持卡人和开户银行");
        }
        if (!where(store.cards, "bank_no", no).isEmpty()) {
            throw new ShopServer.Refused("该银行卡已绑定");
        }
        store.checkSms(s(m, "member_phone"), "", r.s("scode"), true, "5");
        int order = where(store.cards, "member_id", s(m, "seqid")).isEmpty() ? 1 : 0;
        store.cards.add(obj("seqid", store.id(), "member_id", m.get("seqid"), "bank_no", no, "bank_name", r.s("bank_name"),
                "bank_accname", r.s("bank_accname"), "order_by", order, "createTime", Store.now()));
        return new JsonArray();
    }

    /** The first pay password, with the SMS code of status 3. */
    private JsonArray setPayPassword(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        if (!s(m, "balance_pwd").isEmpty()) {
            throw new ShopServer.Refused("您已设置过支付密码");
        }
        String password = newPayPassword(r.s("balance_pwd"));
        store.checkSms(phone(r, m), r.s("zone"), r.s("scode"), true, "3", "2");
        m.addProperty("balance_pwd", password);
        return new JsonArray();
    }

    /** A forgotten pay password, with the SMS code of status 4; the new one comes as balancePwd. */
    private JsonArray resetPayPassword(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        String password = newPayPassword(r.s("balancePwd"));
        store.checkSms(phone(r, m), r.s("zone"), r.s("scode"), true, "4");
        m.addProperty("balance_pwd", password);
        store.message(i(m, "seqid"), "支付密码已重置", "您的支付密码已重置，如非本人操作请联系客服", 0, 0);
        return new JsonArray();
    }

    /** The code must have gone to the member's own phone. */
    private static String phone(ShopServer.Req r, JsonObject m) {
        if (r.s("user_phone").isEmpty() || !s(m, "member_phone").endsWith(r.s("user_phone"))) {
            throw new ShopServer.Refused("请使用绑定的手机号接收验证码");
        }
        return r.s("user_phone");
    }

    private JsonArray editPayPassword(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        checkPayPassword(m, r.s("balance_pwd"));
        m.addProperty("balance_pwd", newPayPassword(r.s("newbalance_pwd")));
        return new JsonArray();
    }
}
