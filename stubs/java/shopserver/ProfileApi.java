/*
 * Part of the stand-in for the shop's server (see ShopServer): the member's profile - its data and
 * edits, head photo upload, membership levels and privileges, inviter's code, service phone and
 * the app's version record.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.Store.i;
import static shopserver.Store.list;
import static shopserver.Store.obj;
import static shopserver.Store.one;
import static shopserver.Store.s;
import static shopserver.Store.url;
import static shopserver.Store.where;

final class ProfileApi {

    private final Store store;

    ProfileApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("user/getDefaultUserInfo.do", this::userInfo);
        routes.put("user/updateUserInfo.do", this::updateUserInfo);
        routes.put("user/uploadHeadImg.do", this::uploadHead);
        routes.put("user/getMemberLv.do", this::levels);
        routes.put("user/getMemberLvByUserid.do", this::memberLevel);
        routes.put("sundry/getPrivilege.do", this::privileges);
        routes.put("user/addInviteCode.do", this::addInviteCode);
        routes.put("sundry/getServicePhone.do", this::servicePhone);
        routes.put("sundry/getversion.do", this::version);
    }

    private JsonArray userInfo(ShopServer.Req r) {
        return one(AccountApi.user(store, r, store.member(r.s("user_id"))));
    }

    /** type 1 nickname, 2 gender ("0"/"1"), 3 head picture (a path from the upload), 4 birthday. */
    private JsonArray updateUserInfo(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        String[] keys = {"", "nickname", "gender", "headimg", "birthday"};
        int type = r.i("type");
        if (type < 1 || type > 4) {
            throw new ShopServer.Refused("修改类型有误");
        }
        String value = r.s(keys[type]);
        if (value.isEmpty()) {
            throw new ShopServer.Refused(type == 1 ? "昵称不能为空" : "修改内容不能为空");
        }
        if (type == 3 && !store.uploads.containsKey(value)) {
            throw new ShopServer.Refused("头像不存在，请重新上传");
        }
        m.addProperty(type == 3 ? "head_url" : keys[type], value);
        return new JsonArray();
    }

    /** Keeps the uploaded picture; it is served back at the path answered (relative to the base). */
    private JsonArray uploadHead(ShopServer.Req r) {
        store.member(r.s("user_id"));
        if (r.files.isEmpty()) {
            throw new ShopServer.Refused("请选择图片");
        }
        String path = "upload/head" + r.s("user_id") + "-" + store.id() + ".jpg";
        store.uploads.put(path, r.files.get(0));
        return one(obj("headimg", path));
    }

    private JsonArray levels(ShopServer.Req r) {
        return Store.arr(list(store.data, "levels"));
    }

    private JsonArray memberLevel(ShopServer.Req r) {
        return one(store.level(store.member(r.s("user_id"))));
    }

    /** The privileges of the member's level. */
    private JsonArray privileges(ShopServer.Req r) {
        String level = s(store.level(store.member(r.s("user_id"))), "seqid");
        return Store.arr(where(list(store.data, "privileges"), "level", level));
    }

    private JsonArray addInviteCode(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        if (i(m, "inviter") != 0) {
            throw new ShopServer.Refused("您已填写过邀请码");
        }
        if (r.s("invite_code").length() != 6) {
            throw new ShopServer.Refused("请输入6位数邀请码");
        }
        AccountApi.join(store, m, AccountApi.inviter(store, r.s("invite_code")));
        return new JsonArray();
    }

    private JsonArray servicePhone(ShopServer.Req r) {
        return one(store.data.getAsJsonObject("service_phone"));
    }

    private JsonArray version(ShopServer.Req r) {
        JsonObject v = store.data.getAsJsonObject("version").deepCopy();
        v.addProperty("download_url", url(r, s(v, "download_url")));
        return one(v);
    }
}
