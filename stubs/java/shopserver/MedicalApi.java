/*
 * Part of the stand-in for the shop's server (see ShopServer): medical - departments and doctors
 * of medical goods, and the medical cards that orders of card goods make (main cards, lists,
 * editing while paid).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static shopserver.Store.first;
import static shopserver.Store.i;
import static shopserver.Store.list;
import static shopserver.Store.obj;
import static shopserver.Store.s;
import static shopserver.Store.url;
import static shopserver.Store.where;

final class MedicalApi {

    private static final String[] FIELDS = {"username", "id_card", "birthday", "phone", "QQ", "mailbox", "member_phone", "main_card_id", "main_relation"};

    private final Store store;

    MedicalApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("goods/getCategory.do", this::departments);
        routes.put("goods/getDoctorByGoodId.do", this::doctors);
        routes.put("pay/getMasterCards.do", this::mainCards);
        routes.put("medical/addMedicalCard.do", this::addCard);
        routes.put("medical/getMedicalCard.do", this::cards);
        routes.put("medical/getMedicalCardByMemberIdAndBranchOrder.do", this::cardsOfOrder);
        routes.put("medical/editOrDelMedicalCard.do", this::editCard);
    }

    private JsonArray departments(ShopServer.Req r) {
        return Store.arr(list(store.data, "departments"));
    }

    /** The doctors of a department who see the patients of a medical goods. */
    private JsonArray doctors(ShopServer.Req r) {
        if (i(store.goods(r.s("good_id")), "is_dg") != 5) {
            throw new ShopServer.Refused("该商品暂无医生");
        }
        JsonArray a = new JsonArray();
        for (JsonObject d : where(list(store.data, "doctors"), "department_id", r.s("department_id"))) {
            a.add(obj("seqid", s(d, "seqid"), "user_name", s(d, "user_name"), "head_url", url(r, s(d, "head_url"))));
        }
        return a;
    }

    private List<JsonObject> mine(ShopServer.Req r) {
        return Store.reversed(where(store.medical, "member_id", s(store.member(r.s("member_id")), "seqid")));
    }

    /** Paid family main cards (card_type 2), which a family secondary card hangs on. */
    private JsonArray mainCards(ShopServer.Req r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject c : where(mine(r), "card_type", "2")) {
            if (!s(c, "pay_state").equals("0")) {
                found.add(c);
            }
        }
        return Store.arr(found);
    }

    private static void fill(ShopServer.Req r, JsonObject card) {
        if (r.s("username").isEmpty() || r.s("id_card").isEmpty()) {
            throw new ShopServer.Refused("请填写持卡人姓名和身份证号");
        }
        for (String key : FIELDS) {
            card.addProperty(key, r.s(key));
        }
        String sex = r.s("sex");
        // the app's code: "1" female, "2" male (the edit screen sends the word)
        card.addProperty("sex", sex.equals("男") ? "2" : sex.equals("女") ? "1" : sex);
        if (r.p.has("user_area")) {
            card.addProperty("user_area", r.s("user_area"));
        }
        String year = r.s("birthday").replaceAll("\\D.*", "");
        card.addProperty("age", year.isEmpty() ? "" : String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year)));
        if (s(card, "card_type").equals("3") && r.s("main_card_id").isEmpty()) {
            throw new ShopServer.Refused("请选择主卡");
        }
    }

    /** A card filed against a cart row of card goods before the order is made; unpaid (pay_state 0). */
    private JsonArray addCard(ShopServer.Req r) {
        JsonObject m = store.member(r.s("member_id"));
        JsonObject row = first(store.cart, "seqid", r.s("shoppingCar_id"));
        if (row == null || !s(row, "member_id").equals(s(m, "seqid"))) {
            throw new ShopServer.Refused("购物车商品已失效，请重新选择");
        }
        int id = store.id();
        JsonObject card = obj("seqid", String.valueOf(id), "member_id", s(m, "seqid"), "card_type", r.s("card_type"), "pay_state", "0",
                "card_no", "MC" + id, "endTime", "", "medical_photo", "", "user_area", r.s("user_area"), "branch_order_no", "",
                "shoppingCar_id", r.s("shoppingCar_id"), "father_id", "0");
        fill(r, card);
        store.medical.add(card);
        return new JsonArray();
    }

    /** pay_state "0".."4" picks, none = all; pages of 10 by pageNum. */
    private JsonArray cards(ShopServer.Req r) {
        List<JsonObject> found = r.s("pay_state").isEmpty() ? mine(r) : where(mine(r), "pay_state", r.s("pay_state"));
        r.p.addProperty("start", Math.max(1, r.i("pageNum")));
        return Store.arr(r.page(found));
    }

    private JsonArray cardsOfOrder(ShopServer.Req r) {
        return Store.arr(where(mine(r), "branch_order_no", r.s("branch_order_no")));
    }

    /** Edits a card; only a paid card not yet under review (pay_state 1) can change. */
    private JsonArray editCard(ShopServer.Req r) {
        JsonObject card = first(mine(r), "seqid", r.s("seqid"));
        if (card == null) {
            throw new ShopServer.Refused("医疗卡不存在");
        }
        if (!s(card, "pay_state").equals("1")) {
            throw new ShopServer.Refused(s(card, "pay_state").equals("0") ? "医疗卡尚未支付，不能修改" : "医疗卡审核中，不能修改");
        }
        fill(r, card);
        return new JsonArray();
    }
}
