/*
 * Part of the stand-in for the shop's server (see ShopServer): accounts - picture and SMS codes,
 * registration, log in by phone and by WeChat, binding and changing the phone, login passwords.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static shopserver.Store.first;
import static shopserver.Store.i;
import static shopserver.Store.obj;
import static shopserver.Store.one;
import static shopserver.Store.phoneKey;
import static shopserver.Store.s;
import static shopserver.Store.url;

final class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, ShopServer.Handler> routes) {
        routes.put("user/getPicCode.do", this::picCode);
        routes.put("user/getPicCodeAbroad.do", this::picCode);
        routes.put("user/getPicCodeAll.do", this::picCode);
        routes.put("user/getCode.do", this::smsCode);
        routes.put("user/getCodeAbroad.do", this::smsCode);
        routes.put("user/getCodeAll.do", this::smsCode);
        routes.put("sundry/checkYzm.do", this::checkCode);
        routes.put("sundry/checkYzmAbroad.do", this::checkCode);
        routes.put("sundry/checkYzmAll.do", this::checkCode);
        routes.put("user/register.do", this::registerMember);
        routes.put("user/login.do", this::login);
        routes.put("userAuth/login.do", this::weChatLogin);
        routes.put("user/bindphone.do", this::bindPhone);
        routes.put("user/updatephone.do", this::changePhone);
        routes.put("user/resetloginPwd.do", this::resetPassword);
        routes.put("user/editloginPwd.do", this::editPassword);
    }

    /** The member as the app keeps it after log in (UserBean, all strings). */
    static JsonObject user(Store store, ShopServer.Req r, JsonObject m) {
        JsonObject inviter = first(store.members, "seqid", s(m, "inviter"));
        JsonObject level = store.level(m);
        return obj("seqid", s(m, "seqid"), "member_id", s(m, "seqid"), "member_phone", s(m, "member_phone"),
                "member_pwd", s(m, "member_pwd"), "nickname", s(m, "nickname"), "gender", s(m, "gender"),
                "birthday", s(m, "birthday"), "head_url", url(r, s(m, "head_url")), "total_fee", s(m, "total_fee"),
                "invite_code", s(m, "invite_code"), "other_invite_code", inviter == null ? "" : s(inviter, "invite_code"),
                "is_invite", inviter == null ? "0" : "1", "qr_url", url(r, "img/qr" + s(m, "seqid") + ".png"),
                "level", s(level, "seqid"), "level_state", "1", "rebate", s(level, "rebate"), "member_discount", s(level, "discount"),
                "disabled_state", s(m, "disabled_state"), "balance_pwd", s(m, "balance_pwd").isEmpty() ? "" : "1",
                "member_code", s(m, "member_code"));
    }

    private static String phone(ShopServer.Req r) {
        if (r.s("user_phone").isEmpty()) {
            throw new ShopServer.Refused("请输入手机号");
        }
        return phoneKey(r.s("user_phone"), r.s("zone"));
    }

    private JsonArray picCode(ShopServer.Req r) {
        return one(obj("pic_code", store.newPicCode(phone(r))));
    }

    /** status: 0 register, 1 find login password, 2/6 bind or change phone, 3/4 pay password, 5 bank card. */
    private JsonArray smsCode(ShopServer.Req r) {
        String phone = phone(r);
        String status = r.s("status");
        boolean known = first(store.members, "member_phone", phone) != null;
        if (status.equals("0") && known) {
            throw new ShopServer.Refused("该手机号已注册，请直接登录");
        }
        if (status.equals("1") && !known) {
            throw new ShopServer.Refused("该手机号未注册");
        }
        store.checkPicCode(phone, r.s("pic_code"));
        store.sendSms(phone, status);
        return new JsonArray();
    }

    /** Checks a code without using it up: the final step sends it again. */
    private JsonArray checkCode(ShopServer.Req r) {
        store.checkSms(r.s("user_phone"), r.s("zone"), r.s("scode"), false, r.s("status"));
        return new JsonArray();
    }

    static JsonObject inviter(Store store, String code) {
        if (code.isEmpty()) {
            return null;
        }
        JsonObject inviter = first(store.members, "invite_code", code);
        if (inviter == null) {
            throw new ShopServer.Refused("邀请码不存在，请核对后重新输入");
        }
        return inviter;
    }

    /** Joins a member to the team of the member whose invite code it gives. */
    static void join(Store store, JsonObject member, JsonObject inviter) {
        if (inviter == null) {
            return;
        }
        if (inviter == member) {
            throw new ShopServer.Refused("不能填写自己的邀请码");
        }
        member.addProperty("inviter", i(inviter, "seqid"));
        member.addProperty("bind_time", Store.now());
        store.message(i(inviter, "seqid"), "新成员加入", s(member, "nickname") + "通过您的邀请码加入了您的团队", 0, 0);
    }

    private JsonObject newMember(String phone, String password, String nickname) {
        int seqid = store.id();
        String code;
        do {
            code = String.valueOf(100000 + store.random.nextInt(900000));
        } while (first(store.members, "invite_code", code) != null);
        JsonObject m = obj("seqid", seqid, "member_phone", phone, "login_pwd", password, "member_pwd", store.token(),
                "balance_pwd", "", "nickname", nickname, "gender", "2", "birthday", "", "head_url", "", "total_fee", 0, "spent", 0,
                "invite_code", code, "inviter", 0, "member_code", "M" + seqid, "disabled_state", "0", "bind_time", "");
        store.members.add(m);
        store.message(seqid, "欢迎加入", "欢迎来到好物铺，" + nickname + "！", 0, 0);
        return m;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new ShopServer.Refused("密码不能小于六位");
        }
    }

    private JsonArray registerMember(ShopServer.Req r) {
        String phone = phone(r);
        if (first(store.members, "member_phone", phone) != null) {
            throw new ShopServer.Refused("该手机号已注册，请直接登录");
        }
        checkPassword(r.s("login_pwd"));
        if (r.s("nickname").isEmpty()) {
            throw new ShopServer.Refused("昵称不能为空");
        }
        JsonObject inviter = inviter(store, r.s("invite_code"));
        store.checkSms(r.s("user_phone"), r.s("zone"), r.s("scode"), true, "0");
        join(store, newMember(phone, r.s("login_pwd"), r.s("nickname")), inviter);
        return new JsonArray();
    }

    /** flag "1": the stored member_pwd that the app replays after a WeChat log in. */
    private JsonArray login(ShopServer.Req r) {
        JsonObject m = first(store.members, "member_phone", r.s("user_phone"));
        if (m == null || r.s("user_phone").isEmpty()) {
            throw new ShopServer.Refused("该手机号未注册");
        }
        String stored = s(m, r.s("flag").equals("1") ? "member_pwd" : "login_pwd");
        if (!stored.equals(r.s("login_pwd"))) {
            throw new ShopServer.Refused("手机号或密码错误");
        }
        if (s(m, "disabled_state").equals("1")) {
            throw new ShopServer.Refused("该账号已被禁用");
        }
        return one(user(store, r, m));
    }

    /** A WeChat profile logs in its own member, made on the first visit without a phone. */
    private JsonArray weChatLogin(ShopServer.Req r) {
        if (r.s("app_id").isEmpty()) {
            throw new ShopServer.Refused("登录失败");
        }
        JsonObject m = first(store.members, "app_id", r.s("app_id"));
        if (m == null) {
            m = newMember("", "", r.s("nick_name"));
            m.addProperty("app_id", r.s("app_id"));
            m.addProperty("head_url", r.s("logo"));
            m.addProperty("gender", r.s("gender"));
        }
        return one(user(store, r, m));
    }

    /** Binds a phone to the WeChat member; a phone already registered takes the WeChat log in over. */
    private JsonArray bindPhone(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        String phone = phone(r);
        store.checkSms(r.s("user_phone"), r.s("zone"), r.s("scode"), true, "6", "2");
        JsonObject owner = first(store.members, "member_phone", phone);
        if (owner != null && owner != m) {
            owner.addProperty("app_id", s(m, "app_id"));
            owner.addProperty("member_pwd", s(m, "member_pwd"));
            store.members.remove(m);
            return new JsonArray();
        }
        m.addProperty("member_phone", phone);
        join(store, m, inviter(store, r.s("invite_code")));
        return new JsonArray();
    }

    /** The old phone's code (status 2) and the new phone's code (status 2 or 6). */
    private JsonArray changePhone(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        String phone = phoneKey(r.s("newuser_phone"), r.s("zone"));
        if (r.s("newuser_phone").isEmpty()) {
            throw new ShopServer.Refused("请输入新手机号");
        }
        if (first(store.members, "member_phone", phone) != null) {
            throw new ShopServer.Refused("该手机号已被绑定");
        }
        if (!s(m, "member_phone").endsWith(r.s("user_phone")) || r.s("user_phone").isEmpty()) {
            throw new ShopServer.Refused("原手机号不正确");
        }
        store.checkSms(r.s("user_phone"), r.s("oldzone"), r.s("scode"), false, "2");
        store.checkSms(r.s("newuser_phone"), r.s("zone"), r.s("new_scode"), true, "2", "6");
        store.checkSms(r.s("user_phone"), r.s("oldzone"), r.s("scode"), true, "2");
        m.addProperty("member_phone", phone);
        store.message(i(m, "seqid"), "手机号已更换", "您的登录手机号已更换为" + phone, 0, 0);
        return new JsonArray();
    }

    private JsonArray resetPassword(ShopServer.Req r) {
        JsonObject m = first(store.members, "member_phone", phone(r));
        if (m == null) {
            throw new ShopServer.Refused("该手机号未注册");
        }
        checkPassword(r.s("login_pwd"));
        store.checkSms(r.s("user_phone"), r.s("zone"), r.s("scode"), true, "1");
        m.addProperty("login_pwd", r.s("login_pwd"));
        return new JsonArray();
    }

    private JsonArray editPassword(ShopServer.Req r) {
        JsonObject m = store.member(r.s("user_id"));
        if (!s(m, "login_pwd").equals(r.s("login_pwd"))) {
            throw new ShopServer.Refused("原密码错误");
        }
        checkPassword(r.s("newlogin_pwd"));
        m.addProperty("login_pwd", r.s("newlogin_pwd"));
        store.message(i(m, "seqid"), "密码已修改", "您的登录密码已修改，如非本人操作请联系客服", 0, 0);
        return new JsonArray();
    }
}
