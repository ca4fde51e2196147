/*
 * Part of the stand-in for the shop's server (see ShopServer): shopping - categories (with the
 * DaiGou and master lists), goods lists and detail, comments, favourites and the cart.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Store.first;
import static shopserver.Store.i;
import static shopserver.Store.list;
import static shopserver.Store.obj;
import static shopserver.Store.one;
import static shopserver.Store.s;
import static shopserver.Store.url;
import static shopserver.Store.where;

final class ShoppingApi {

    private final Store store;

    ShoppingApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("goods/getCateGroup.do", this::categories);
        routes.put("sundry/getmenu.do", this::categories);
        routes.put("goods/getNewCateGroup.do", this::categoriesWithMasters);
        routes.put("goods/getSecondary.do", this::secondary);
        routes.put("goods/getSecondaryDg.do", this::secondary);
        routes.put("goods/getCateGroupByDg.do", this::daiGouCountries);
        routes.put("goods/getGoodsBySec.do", this::goodsOfCategory);
        routes.put("goods/getGoodsById.do", this::goodsDetail);
        routes.put("sundry/getGoodsComment.do", this::comments);
        routes.put("sundry/addfavorite.do", this::addFavourite);
        routes.put("sundry/delFavorite.do", this::removeFavourite);
        routes.put("sundry/searchFavorite.do", this::favourites);
        routes.put("sundry/deleteFavorite.do", this::deleteFavourite);
        routes.put("pay/addShoppingCar.do", this::addToCart);
        routes.put("pay/getShoppingCar.do", this::cart);
        routes.put("pay/updateShoppingCar.do", this::updateCart);
        routes.put("pay/deleteShoppingCar.do", this::deleteCart);
        routes.put("pay/getShoppingListInfo.do", this::checkoutInfo);
    }

    // ---- categories

    /** A top category (CategrayAllBean) with its second level as goodsCategory; also the home tab's menu. */
    private static JsonObject category(ShopServer.Req r, JsonObject c) {
        JsonObject out = obj("seqid", s(c, "seqid"), "category_name", s(c, "category_name"), "category_logo", url(r, s(c, "category_logo")),
                "father_id", 0, "depth", 1, "is_floor_show", 1, "is_promote_show", 1, "is_index_show", 1, "is_app_index_show", 1,
                "is_dg", i(c, "is_dg"), "classify", i(c, "classify"), "soft_id", i(c, "soft_id"));
        JsonArray children = new JsonArray();
        for (JsonObject child : list(c, "children")) {
            children.add(obj("seqid", s(child, "seqid"), "category_name", s(child, "category_name"),
                    "category_logo", url(r, s(child, "category_logo")), "soft_id", i(child, "soft_id"), "is_dg", i(c, "is_dg"),
                    "classify", 0, "father_id", i(c, "seqid"), "depth", 2));
        }
        out.add("goodsCategory", children);
        return out;
    }

    /** Any category of the tree by its seqid. */
    JsonObject findCategory(List<JsonObject> level, String seqid) {
        for (JsonObject c : level) {
            JsonObject found = s(c, "seqid").equals(seqid) ? c : findCategory(list(c, "children"), seqid);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonArray categories(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list(store.data, "categories")) {
            a.add(category(r, c));
        }
        return a;
    }

    /** The same list; the category asked for (uplevel) carries the masters. */
    private JsonArray categoriesWithMasters(ShopServer.Req r) {
        JsonArray a = categories(r);
        for (int k = 0; k < a.size(); k++) {
            JsonObject c = a.get(k).getAsJsonObject();
            JsonArray dashi = new JsonArray();
            if (s(c, "seqid").equals(r.s("uplevel"))) {
                for (JsonObject m : list(store.data, "masters")) {
                    JsonObject master = m.deepCopy();
                    master.addProperty("intro_photo", url(r, s(m, "intro_photo")));
                    dashi.add(master);
                }
            }
            c.add("dashi", dashi);
        }
        return a;
    }

    /** The second level under uplevel; pictures and pages without "http://" as the medical screen adds it. */
    private JsonArray secondary(ShopServer.Req r) {
        JsonObject parent = findCategory(list(store.data, "categories"), r.s("uplevel"));
        if (parent == null) {
            throw new ShopServer.Refused("分类不存在");
        }
        JsonArray a = new JsonArray();
        for (JsonObject c : list(parent, "children")) {
            a.add(obj("seqid", s(c, "seqid"), "category_name", s(c, "category_name"), "category_logo", url(r, s(c, "category_logo")),
                    "category_pic", url(r, s(c, "category_pic")).replace("http://", ""),
                    "category_url", url(r, s(c, "category_url")).replace("http://", ""),
                    "father_id", i(parent, "seqid"), "is_dg", i(parent, "is_dg")));
        }
        return a;
    }

    /** The DaiGou countries (the second level of is_dg 1) with their own categories; seqid picks one. */
    private JsonArray daiGouCountries(ShopServer.Req r) {
        List<JsonObject> countries = new ArrayList<JsonObject>();
        for (JsonObject top : where(list(store.data, "categories"), "is_dg", 1)) {
            for (JsonObject c : list(top, "children")) {
                if (r.s("seqid").isEmpty() || s(c, "seqid").equals(r.s("seqid"))) {
                    countries.add(c);
                }
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject c : r.page(countries)) {
            JsonArray children = new JsonArray();
            for (JsonObject child : list(c, "children")) {
                children.add(obj("seqid", child.get("seqid"), "category_name", s(child, "category_name"),
                        "category_logo", url(r, s(child, "category_logo"))));
            }
            a.add(obj("seqid", c.get("seqid"), "category_name", s(c, "category_name"), "english_name", s(c, "english_name"),
                    "category_logo", url(r, s(c, "category_logo")), "category_pc_logo", url(r, s(c, "bg_pic")),
                    "bg_pic", url(r, s(c, "bg_pic")), "goodsCategory", children));
        }
        return a;
    }

    private void collect(JsonObject category, List<String> ids) {
        ids.add(s(category, "seqid"));
        for (JsonObject child : list(category, "children")) {
            collect(child, ids);
        }
    }

    /** The goods of a category and of the categories under it. */
    private JsonArray goodsOfCategory(ShopServer.Req r) {
        JsonObject c = findCategory(list(store.data, "categories"), r.s("category_id"));
        List<String> ids = new ArrayList<String>();
        if (c != null) {
            collect(c, ids);
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject g : store.goods) {
            if (ids.contains(s(g, "category_id"))) {
                found.add(g);
            }
        }
        return HomeApi.cards(r, r.page(found));
    }

    // ---- goods detail and comments

    private JsonArray goodsDetail(ShopServer.Req r) {
        JsonObject g = store.goods(r.s("seqid"));
        JsonObject member = store.memberOrNull(r.s("user_id"));
        JsonObject out = g.deepCopy();
        out.remove("specs");
        out.remove("imgs");
        for (String key : new String[]{"seqid", "original_price", "wx_fee", "goods_inventory", "category_id", "logistics_fee"}) {
            out.addProperty(key, s(g, key));
        }
        out.addProperty("goods_master_img", url(r, s(g, "goods_master_img")));
        out.addProperty("is_putaway", "1");
        out.addProperty("is_favorite", member != null && favourite(member, s(g, "seqid")) != null ? 1 : 0);
        out.addProperty("member_discount", store.discount(member));
        out.addProperty("comment_count", where(store.comments, "goods_id", s(g, "seqid")).size());
        out.addProperty("limit_buy", "0");
        JsonArray imgs = new JsonArray();
        for (com.google.gson.JsonElement img : g.getAsJsonArray("imgs")) {
            imgs.add(obj("img_url", url(r, img.getAsString())));
        }
        out.add("goodsImgList", imgs);
        JsonArray lists = new JsonArray();
        for (JsonObject spec : list(g, "specs")) {
            JsonArray values = new JsonArray();
            for (JsonObject v : list(spec, "values")) {
                values.add(specValue(g, spec, v));
            }
            lists.add(obj("att_rule_name", s(spec, "att_rule_name"), "GoodsRuleAttrList", values));
        }
        out.add("lists", lists);
        return one(out);
    }

    private static JsonObject specValue(JsonObject g, JsonObject spec, JsonObject v) {
        return obj("seqid", v.get("seqid"), "rule_name", s(spec, "att_rule_name"), "rule_value", s(v, "rule_value"),
                "rule_price", v.get("rule_price"), "fee_attr", v.get("fee_attr"), "goods_id", g.get("seqid"));
    }

    private JsonArray comments(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : r.page(Store.reversed(where(store.comments, "goods_id", r.s("goods_id"))))) {
            JsonObject m = store.member(s(c, "member_id"));
            JsonArray imgs = new JsonArray();
            for (com.google.gson.JsonElement img : c.getAsJsonArray("imgs")) {
                imgs.add(url(r, img.getAsString()));
            }
            a.add(obj("nickname", s(m, "nickname"), "head_url", url(r, s(m, "head_url")), "comment_desc", s(c, "comment_desc"),
                    "commentDate", s(c, "commentDate"), "star_count", c.get("star_count"), "commentimg_list", imgs));
        }
        return a;
    }

    // ---- favourites

    private JsonObject favourite(JsonObject member, String goodsId) {
        return first(where(store.favourites, "member_id", s(member, "seqid")), "goods_id", goodsId);
    }

    /** One goods id, or a comma list from the cart. */
    private JsonArray addFavourite(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        for (String id : ids(r.s("goods_id"))) {
            store.goods(id);
            if (favourite(m, id) == null) {
                store.favourites.add(obj("seqid", store.id(), "member_id", m.get("seqid"), "goods_id", id));
            }
        }
        return new JsonArray();
    }

    private JsonArray removeFavourite(ShopServer.Req r) {
        JsonObject f = favourite(store.member(r.s("user_id")), r.s("goods_id"));
        if (f == null) {
            throw new ShopServer.Refused("该商品未收藏");
        }
        store.favourites.remove(f);
        return new JsonArray();
    }

    private JsonArray favourites(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject f : r.page(Store.reversed(where(store.favourites, "member_id", s(store.member(r.s("user_id")), "seqid"))))) {
            a.add(obj("seqid", s(f, "seqid"), "goods", HomeApi.card(r, store.goods(s(f, "goods_id")))));
        }
        return a;
    }

    private JsonArray deleteFavourite(ShopServer.Req r) {
        JsonObject f = first(store.favourites, "seqid", r.s("seqid"));
        if (f == null) {
            throw new ShopServer.Refused("该收藏不存在");
        }
        store.favourites.remove(f);
        return new JsonArray();
    }

    // ---- cart

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<String>();
        for (String id : commaList.split("[,\\s]+")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** The chosen spec values ("3,7," as the app sends them): one of each spec of the goods. */
    static List<JsonObject> chosen(JsonObject g, String attIds) {
        List<String> ids = ids(attIds);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject spec : list(g, "specs")) {
            JsonObject pick = null;
            for (JsonObject v : list(spec, "values")) {
                if (ids.contains(s(v, "seqid"))) {
                    pick = specValue(g, spec, v);
                    pick.add("card_type", v.get("card_type"));
                }
            }
            if (pick == null) {
                throw new ShopServer.Refused("请选择" + s(spec, "att_rule_name"));
            }
            out.add(pick);
        }
        return out;
    }

    /** What one piece costs the member: the price-defining spec or the price, less its discount. */
    static int unitPrice(Store store, JsonObject g, List<JsonObject> chosen, JsonObject member) {
        int price = i(g, "original_price");
        for (JsonObject v : chosen) {
            if (i(v, "fee_attr") == 1) {
                price = i(v, "rule_price");
            }
        }
        return i(g, "is_discount") == 1 ? Math.round(price * (100 - store.discount(member)) / 100f) : price;
    }

    /** Makes a cart row (buy now always makes its own; adding merges with the same goods and specs). */
    static JsonObject addRow(Store store, JsonObject member, String goodsId, String attIds, int count, boolean merge) {
        JsonObject g = store.goods(goodsId);
        List<JsonObject> chosen = chosen(g, attIds);
        StringBuilder att = new StringBuilder();
        for (JsonObject v : chosen) {
            att.append(att.length() == 0 ? "" : ",").append(s(v, "seqid"));
        }
        if (count < 1) {
            throw new ShopServer.Refused("购买数量至少为1件");
        }
        for (JsonObject row : where(store.cart, "member_id", s(member, "seqid"))) {
            if (merge && s(row, "goods_id").equals(goodsId) && s(row, "att_id").equals(att.toString())) {
                checkStock(g, i(row, "count") + count);
                row.addProperty("count", i(row, "count") + count);
                return row;
            }
        }
        checkStock(g, count);
        JsonObject row = obj("seqid", store.id(), "member_id", member.get("seqid"), "goods_id", g.get("seqid"), "att_id", att.toString(),
                "count", count, "create_time", Store.now());
        store.cart.add(row);
        return row;
    }

    static void checkStock(JsonObject g, int count) {
        if (count > i(g, "goods_inventory")) {
            throw new ShopServer.Refused("库存不足，仅剩" + i(g, "goods_inventory") + "件");
        }
    }

    /** A cart row as the cart, the order screen and the checkout read it (MyBean, ShoppingCarListBean). */
    static JsonObject row(Store store, ShopServer.Req r, JsonObject row) {
        JsonObject g = store.goods(s(row, "goods_id"));
        JsonObject member = store.member(s(row, "member_id"));
        List<JsonObject> chosen = chosen(g, s(row, "att_id"));
        int cardType = i(g, "card_type");
        JsonArray selects = new JsonArray();
        for (JsonObject v : chosen) {
            cardType = v.has("card_type") && !v.get("card_type").isJsonNull() ? i(v, "card_type") : cardType;
            JsonObject sel = v.deepCopy();
            sel.remove("card_type");
            selects.add(sel);
        }
        JsonArray imgs = new JsonArray();
        imgs.add(obj("img_url", url(r, s(g, "goods_master_img"))));
        JsonObject info = HomeApi.card(r, g);
        info.addProperty("member_discount", store.discount(member));
        info.add("goodsImgList", imgs);
        info.add("selectlists", selects);
        int unit = unitPrice(store, g, chosen, member);
        return obj("seqid", row.get("seqid"), "member_id", row.get("member_id"), "goods_id", row.get("goods_id"),
                "att_id", s(row, "att_id"), "count", row.get("count"), "create_time", s(row, "create_time"),
                "xj", unit * i(row, "count"), "unit_price", unit, "is_mcard", cardType,
                "total_logistics_fee", g.get("logistics_fee"), "goodsInfo", info);
    }

    private JsonArray addToCart(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        return one(obj("id", addRow(store, m, r.s("goods_id"), r.s("att_id"), r.i("count"), true).get("seqid")));
    }

    private JsonArray cart(ShopServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject row : Store.reversed(where(store.cart, "member_id", s(store.member(r.s("user_id")), "seqid")))) {
            a.add(row(store, r, row));
        }
        return a;
    }

    private JsonObject cartRow(String seqid) {
        JsonObject row = first(store.cart, "seqid", seqid);
        if (row == null) {
            throw new ShopServer.Refused("购物车中没有该商品");
        }
        return row;
    }

    private JsonArray updateCart(ShopServer.Req r) {
        JsonObject row = cartRow(r.s("seqid"));
        JsonObject g = store.goods(s(row, "goods_id"));
        if (r.i("count") < 1) {
            throw new ShopServer.Refused("购买数量至少为1件");
        }
        checkStock(g, r.i("count"));
        if (!r.s("att_id").isEmpty()) {
            chosen(g, r.s("att_id"));
            row.addProperty("att_id", String.join(",", ids(r.s("att_id"))));
        }
        row.addProperty("count", r.i("count"));
        return new JsonArray();
    }

    private JsonArray deleteCart(ShopServer.Req r) {
        List<String> ids = ids(r.s("seqidlist"));
        if (ids.isEmpty()) {
            throw new ShopServer.Refused("请选择要删除的商品");
        }
        for (String id : ids) {
            store.cart.remove(cartRow(id));
        }
        return new JsonArray();
    }

    /** The chosen rows of the member's cart (shopcar "id1,id2"). */
    static List<JsonObject> rows(Store store, JsonObject member, String shopcar) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids(shopcar)) {
            JsonObject row = first(store.cart, "seqid", id);
            if (row == null || !s(row, "member_id").equals(s(member, "seqid"))) {
                throw new ShopServer.Refused("购物车商品已失效，请重新选择");
            }
            out.add(row);
        }
        if (out.isEmpty()) {
            throw new ShopServer.Refused("请选择要结算的商品");
        }
        return out;
    }

    static JsonArray addresses(Store store, JsonObject member) {
        return Store.arr(where(store.addresses, "member_id", s(member, "seqid")));
    }

    private JsonArray checkoutInfo(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        JsonArray rows = new JsonArray();
        for (JsonObject row : rows(store, m, r.s("shopcar"))) {
            rows.add(row(store, r, row));
        }
        return one(obj("addresslist", addresses(store, m), "shoppingCarList", rows));
    }
}
