/*
 * Part of the stand-in for the shop's server (see ShopServer): the home tab and its content -
 * adverts, menu, hot and promoted goods, hot activities, search, information feed and messages.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Store.arr;
import static shopserver.Store.i;
import static shopserver.Store.list;
import static shopserver.Store.obj;
import static shopserver.Store.s;
import static shopserver.Store.url;
import static shopserver.Store.where;

final class HomeApi {

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("sundry/getAdv.do", this::adverts);
        routes.put("goods/getHotGoods.do", this::hotGoods);
        routes.put("goods/getTjGoods.do", this::promotedGoods);
        routes.put("goods/getGoodslike.do", this::search);
        routes.put("sundry/getActivity.do", this::activities);
        routes.put("consult/getConsultTypeList.do", this::consultTypes);
        routes.put("consult/getConsults.do", this::consults);
        routes.put("consult/doRediect.do", this::readConsult);
        routes.put("message/getUnreadMsgsCount.do", this::unreadCount);
        routes.put("message/getMsgModuleList.do", this::messages);
        routes.put("message/setAlreadyReadMsg.do", this::readMessage);
        routes.put("message/batchInsertAlreadyMsgs.do", this::readAllMessages);
        routes.put("message/deleteReadMsg.do", this::deleteMessage);
    }

    /** A goods as the lists, the cart and the orders show it (HomeActiviesBean, SearchOneBean, goodsInfo, edgoods). */
    static JsonObject card(ShopServer.Req r, JsonObject g) {
        return obj("seqid", g.get("seqid"), "goods_name", s(g, "goods_name"), "goods_master_img", url(r, s(g, "goods_master_img")),
                "original_price", g.get("original_price"), "wx_fee", g.get("wx_fee"), "goods_inventory", g.get("goods_inventory"),
                "sale_count", g.get("sale_count"), "category_id", g.get("category_id"), "is_putaway", 1, "is_discount", g.get("is_discount"), "goods_desc", s(g, "goods_desc"));
    }

    static JsonArray cards(ShopServer.Req r, List<JsonObject> goods) {
        JsonArray a = new JsonArray();
        for (JsonObject g : goods) {
            a.add(card(r, g));
        }
        return a;
    }

    /** status "0" the home banner, "1" the categories' header. */
    private JsonArray adverts(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject ad : where(list(store.data, "ads"), "status", r.s("status").isEmpty() ? "0" : r.s("status"))) {
            a.add(obj("img_url", url(r, s(ad, "img_url")), "http_url", url(r, s(ad, "http_url")), "adv_title", s(ad, "adv_title")));
        }
        return a;
    }

    private JsonArray hotGoods(ShopServer.Req r) {
        List<JsonObject> hot = where(store.goods, "hot", 1);
        sort(hot, "sale_count", true);
        return cards(r, r.page(hot));
    }

    private JsonArray promotedGoods(ShopServer.Req r) {
        return cards(r, where(store.goods, "tj", 1));
    }

    /** orderby: 0 default, 2/3 newest/oldest, 4/5 price high/low, 6/7 sales high/low. */
    private JsonArray search(ShopServer.Req r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject g : store.goods) {
            if (s(g, "goods_name").contains(r.s("namelike"))) {
                found.add(g);
            }
        }
        int order = r.i("orderby");
        if (order >= 2) {
            sort(found, order < 4 ? "seqid" : order < 6 ? "original_price" : "sale_count", order % 2 == 0);
        }
        return cards(r, r.page(found));
    }

    static void sort(List<JsonObject> list, final String key, final boolean descending) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return descending ? i(b, key) - i(a, key) : i(a, key) - i(b, key);
            }
        });
    }

    /** Hot activities with the member's discount (userId in the query, "0" for nobody). */
    private JsonArray activities(ShopServer.Req r) {
        int discount = store.discount(store.memberOrNull(r.s("userId")));
        JsonArray a = new JsonArray();
        for (com.google.gson.JsonElement id : store.data.getAsJsonArray("activities")) {
            JsonObject g = store.goods(id.getAsString());
            JsonObject row = card(r, g);
            row.add("goods_id", g.get("seqid"));
            row.addProperty("member_discount", discount);
            a.add(row);
        }
        return a;
    }

    private JsonArray consultTypes(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject t : list(store.data, "consult_types")) {
            a.add(obj("seqid", t.get("seqid"), "type_name", s(t, "type_name")));
        }
        return a;
    }

    /** The feed of one type (typeid 0: all), each row with the type's banner pictures. */
    private JsonArray consults(ShopServer.Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : list(store.data, "consults")) {
            if (r.i("typeid") == 0 || i(c, "typeid") == r.i("typeid")) {
                rows.add(c);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject c : r.page(rows)) {
            JsonArray sowpic = new JsonArray();
            JsonObject type = Store.first(list(store.data, "consult_types"), "seqid", s(c, "typeid"));
            for (JsonObject p : type == null ? new ArrayList<JsonObject>() : list(type, "sowpic")) {
                sowpic.add(obj("img_url", url(r, s(p, "img_url"))));
            }
            JsonObject row = c.deepCopy();
            row.addProperty("title_img", url(r, s(c, "title_img")));
            row.add("sowpic", sowpic);
            a.add(row);
        }
        return a;
    }

    /** One more reading of an article (newsid, as the trends page's links name it). */
    private JsonArray readConsult(ShopServer.Req r) {
        JsonObject c = Store.first(list(store.data, "consults"), "seqid", r.s("newsid"));
        if (c == null) {
            throw new ShopServer.Refused("资讯不存在");
        }
        c.addProperty("sumread", i(c, "sumread") + 1);
        return new JsonArray();
    }

    private List<JsonObject> mine(ShopServer.Req r) {
        return where(store.messages, "member_id", store.member(r.s("member_id")).get("seqid"));
    }

    private JsonArray unreadCount(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        a.add(where(mine(r), "msg_state", 0).size());
        return a;
    }

    private JsonArray messages(ShopServer.Req r) {
        return arr(Store.reversed(mine(r)));
    }

    private JsonObject message(ShopServer.Req r) {
        JsonObject m = Store.first(mine(r), "seqid", r.s("msg_id"));
        if (m == null) {
            throw new ShopServer.Refused("消息不存在");
        }
        return m;
    }

    private JsonArray readMessage(ShopServer.Req r) {
        message(r).addProperty("msg_state", 1);
        return new JsonArray();
    }

    private JsonArray readAllMessages(ShopServer.Req r) {
        for (JsonObject m : mine(r)) {
            m.addProperty("msg_state", 1);
        }
        return new JsonArray();
    }

    private JsonArray deleteMessage(ShopServer.Req r) {
        store.messages.remove(message(r));
        return new JsonArray();
    }
}
