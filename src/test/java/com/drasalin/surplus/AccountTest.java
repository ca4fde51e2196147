/*
 * Drives the account screens end to end under Robolectric against the server that AppTestBase
 * starts, checking toasts, started activities and saved preferences. Each test reaches its first
 * screen the way a member would, mostly from the my tab. The helpers at the bottom chain screens
 * by clicking, reading the intent that the click started and starting that activity. SMS and
 * picture codes are read back from the server's console and from the screen's fields, so the flows
 * that need them run without a phone.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drasalin.surplus.activity.AccountSecurityActivity;
import com.drasalin.surplus.activity.BinderPhoneActivity;
import com.drasalin.surplus.activity.ChangePhoneActivity;
import com.drasalin.surplus.activity.EditPasswordActivity;
import com.drasalin.surplus.activity.FindPasswordOneActivity;
import com.drasalin.surplus.activity.FindPasswordTwoActivity;
import com.drasalin.surplus.activity.LoginActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.PersonalInfomationActivity;
import com.drasalin.surplus.activity.RegisterOneActivity;
import com.drasalin.surplus.activity.RegisterTwoActivity;
import com.drasalin.surplus.activity.UserAgreementActivity;
import com.drasalin.surplus.country.CountryActivity;
import com.drasalin.surplus.util.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Log in, WeChat log in and bind, register, find, change password and phone, log out. */
public class AccountTest extends AppTestBase {

    /**
     * Set by loginScreen and personalCentre, so a test can later inspect the same main screen once
     * the flow returns to it.
     */
    private MainActivity main;

    @Test
    public void phoneLoginChecksThePhoneAndTakesTheCountryCode() {
        LoginActivity login = loginScreen();
        type(login, R.id.login_phonenum, "1380013800");
        type(login, R.id.login_password, PASSWORD);
        click(login.findViewById(R.id.login_login_start));
        // Ten digits fail the format check for the country selected at start, before any request
        // is sent.
        assertEquals("手机号格式错误", toast());

        pickCountry(login, "中国香港");
        assertEquals("中国香港", ((TextView) login.findViewById(R.id.country)).getText().toString());
        click(login.findViewById(R.id.login_login_start));
        // Under Hong Kong the same digits pass the format check and reach the server, which does
        // not know them.
        toast("该手机号未注册");

        pickCountry(login, "中国大陆");
        type(login, R.id.login_phonenum, PHONE);
        click(login.findViewById(R.id.login_login_start));
        // Login finishes the screen only after the server's reply arrives on another thread, so
        // the looper runs until then.
        waitFor(login::isFinishing);
        assertEquals(PHONE, pref("member_phone"));
        // The password must not appear among the saved preference values.
        assertFalse(storedOnDevice(PASSWORD));
        click(main.findViewById(R.id.ly_four));
        // Reopening the my tab must now show member data from the server.
        assertTrue(texts(root(main)).contains("好物体验官"));
    }

    @Test
    public void weChatLoginBindsAPhoneAndLogsInAgainWithIt() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.iv_login_wechat));
        waitFor(login::isFinishing);
        // Starts the bind screen from the intent that the login screen sent, extras included.
        BinderPhoneActivity bind = start(BinderPhoneActivity.class, started(login, BinderPhoneActivity.class));
        type(bind, R.id.binder_phone_phone, "13988886666");
        smsCode(bind, R.id.bind_phone_get_code, "13988886666", "获取验证码成功");
        type(bind, R.id.binder_phone_code, smsCode("13988886666"));
        click(bind.findViewById(R.id.binder_phone_bind));
        waitFor(bind::isFinishing);
        // Binding finishes by opening the main screen; started fails the test otherwise.
        started(bind, MainActivity.class);
        assertEquals("13988886666", pref("member_phone"));
        assertEquals("测试用户", pref("nickname"));

        // Clearing seqid logs out, so the next WeChat login is a fresh one.
        SharedPreferenceUtils.saveToSharedPreference(app, "seqid", null);
        login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The country picked here must not change the stored phone, which comes from the WeChat
        // binding.
        pickCountry(login, "中国香港");
        click(login.findViewById(R.id.iv_login_wechat));
        waitFor(login::isFinishing);
        assertEquals("13988886666", pref("member_phone"));
        assertTrue(!TextUtils.isEmpty(pref("seqid")));
    }

    @Test
    public void registersAnOverseasPhoneWithAnInviteCodeAndLogsIn() {
        LoginActivity login = loginScreen();
        RegisterOneActivity one = open(login, R.id.tv_login_register, RegisterOneActivity.class);
        UserAgreementActivity agreement = open(one, R.id.register_one_margain, UserAgreementActivity.class);
        assertTrue(texts(root(agreement)).contains("用户协议"));
        // the picture code comes for a whole phone number, which is then cut to one digit
        type(one, R.id.register_one_phone, "13900001111");
        // picture waits until the screen has fetched its picture code into pic_code.
        type(one, R.id.et_shape_codes, picture(one, "pic_code"));
        type(one, R.id.register_one_phone, "1");
        click(one.findViewById(R.id.register_one_get_code));
        assertEquals("请输入正确的手机格式", toast());
        // the Hong Kong number gets a picture code of its own
        ReflectionHelpers.setField(one, "pic_code", null);

        pickCountry(one, "中国香港");
        type(one, R.id.register_one_phone, "61234567");
        // The SMS goes to the number with 00852 in front; no toast is checked here.
        smsCode(one, R.id.register_one_get_code, "0085261234567", null);
        type(one, R.id.register_one_code, smsCode("0085261234567"));
        // An invite code, which later shows up as is_invite 1.
        type(one, R.id.et_register_yao_code, "100100");
        RegisterTwoActivity two = open(one, R.id.register_one_next, RegisterTwoActivity.class);
        type(two, R.id.register_two_nickname, "新会员");
        type(two, R.id.register_two_password, "pass1234");
        click(two.findViewById(R.id.register_two_atonce_register));
        waitFor(two::isFinishing);
        started(two, MainActivity.class);
        assertEquals("0085261234567", pref("member_phone"));
        assertEquals("新会员", pref("nickname"));
        assertEquals("1", pref("is_invite"));
        // The new password, like the login one, must not be saved on the device.
        assertFalse(storedOnDevice("pass1234"));
    }

    @Test
    public void findsTheLoginPasswordAndRefusesAWrongCode() {
        LoginActivity login = loginScreen();
        FindPasswordOneActivity one = open(login, R.id.iv_login_lock, FindPasswordOneActivity.class);
        type(one, R.id.find_password_phone, PHONE);
        smsCode(one, R.id.tc_find_password_one_get_code, PHONE, "验证码已发送！");
        // A made-up code must be refused with an error toast before the real one is tried.
        type(one, R.id.find_password_code, "000000");
        click(one.findViewById(R.id.find_password_next));
        toast("验证码错误或已失效");
        type(one, R.id.find_password_code, smsCode(PHONE));
        click(one.findViewById(R.id.find_password_next));
        waitFor(one::isFinishing);
        FindPasswordTwoActivity two = start(FindPasswordTwoActivity.class, started(one, FindPasswordTwoActivity.class));
        type(two, R.id.find_password_two_new_password, "found789");
        type(two, R.id.tv_find_password_two_entry_password, "found789");
        click(two.findViewById(R.id.find_password_two_finish));
        waitFor(two::isFinishing);
        assertEquals("修改成功", toast());
        // Only the new password can log in here; login waits for a seqid and times out otherwise.
        login(PHONE, "found789");
    }

    @Test
    public void changesTheLoginPasswordAndTheOldOneStopsWorking() {
        AccountSecurityActivity security = accountSecurity();
        EditPasswordActivity edit = open(security, R.id.account_security_login_password, EditPasswordActivity.class);
        type(edit, R.id.et_edit_password_old, PASSWORD);
        type(edit, R.id.et_edit_password_new, "new456");
        type(edit, R.id.et_edit_password_entry, "new456");
        EditText entry = edit.findViewById(R.id.et_edit_password_entry);
        // The see toggle switches the confirm field between visible text and masked password
        // input.
        click(edit.findViewById(R.id.tv_edit_password_see));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, entry.getInputType());
        click(edit.findViewById(R.id.tv_edit_password_see));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, entry.getInputType());
        click(edit.findViewById(R.id.tv_edit_password_finish));
        waitFor(edit::isFinishing);

        // Logs out by clearing seqid, so the login screen can be tried with the old password.
        SharedPreferenceUtils.saveToSharedPreference(app, "seqid", null);
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.login_phonenum, PHONE);
        type(login, R.id.login_password, PASSWORD);
        click(login.findViewById(R.id.login_login_start));
        toast("手机号或密码错误");
        login(PHONE, "new456");
    }

    @Test
    public void changesTheBoundPhoneAndLogsInWithTheNewOne() {
        AccountSecurityActivity security = accountSecurity();
        ChangePhoneActivity change = open(security, R.id.account_security_phone_checked, ChangePhoneActivity.class);
        type(change, R.id.change_phone_phone, PHONE);
        // The current phone is verified by SMS first, then the bind screen takes the new number.
        smsCode(change, R.id.change_phone_get_code, PHONE, "获取验证码成功");
        type(change, R.id.change_phone_code, smsCode(PHONE));
        click(change.findViewById(R.id.change_phone_bind));
        waitFor(change::isFinishing);
        BinderPhoneActivity bind = start(BinderPhoneActivity.class, started(change, BinderPhoneActivity.class));
        type(bind, R.id.binder_phone_phone, "13577775555");
        smsCode(bind, R.id.bind_phone_get_code, "13577775555", "获取验证码成功");
        type(bind, R.id.binder_phone_code, smsCode("13577775555"));
        click(bind.findViewById(R.id.binder_phone_bind));
        waitFor(bind::isFinishing);
        assertEquals("修改手机号成功", toast());
        // A phone change sends the member back to the login screen.
        started(bind, LoginActivity.class);

        // relogin clears seqid and logs in with the new number and the unchanged password.
        relogin("13577775555", PASSWORD);
    }

    @Test
    public void logsOutAndTheTabsAskForLoginAgain() {
        PersonalInfomationActivity centre = personalCentre();
        click(centre.findViewById(R.id.personal_information_login_back));
        started(centre, LoginActivity.class);
        assertTrue(centre.isFinishing());
        // Logging out empties the session and phone preferences.
        assertEquals("", pref("seqid"));
        assertEquals("", pref("member_phone"));
        assertTrue(texts(root(main)).contains("登录/注册"));
        // A tab that needs login now opens the login screen.
        click(main.findViewById(R.id.ly_two));
        started(main, LoginActivity.class);
    }

    /** The login screen, as the my tab opens it before login. */
    private LoginActivity loginScreen() {
        // Before login, clicking the my tab starts LoginActivity, which is then started here from
        // that intent.
        main = myTab();
        return start(LoginActivity.class, started(main, LoginActivity.class));
    }

    /** The personal centre, from the my tab's header after login. */
    private PersonalInfomationActivity personalCentre() {
        // Logs in first, so the my tab's header opens the personal centre.
        login();
        main = myTab();
        return open(main, R.id.ly_my_header, PersonalInfomationActivity.class);
    }

    /** Picks a country in CountryActivity, started for result by the screen's select_country. */
    private void pickCountry(Activity screen, String name) {
        click(screen.findViewById(R.id.select_country));
        Intent request = started(screen, CountryActivity.class);
        CountryActivity country = start(CountryActivity.class, request);
        ListView list = country.findViewById(R.id.lv_country);
        // Matching the name plus a space picks only a row whose text begins with exactly that
        // name, not a longer name that shares its start.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().startsWith(name + " ")) {
                list.performItemClick(null, i, i);
            }
        }
        // A row click must finish the country list with its result.
        assertTrue(country.isFinishing());
        // Robolectric does not route results by itself, so the country list's result intent is
        // handed back to the screen as the system would.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(country).getResultIntent());
    }

    /** Types the picture code that the screen shows once the phone is typed, then asks for the SMS code. */
    private void smsCode(Activity screen, int getCode, String phone, String message) {
        // The find-password screen keeps its picture code and field under other names than the
        // other screens.
        String field = screen instanceof FindPasswordOneActivity ? "netPic_code" : "pic_code";
        int picField = screen instanceof FindPasswordOneActivity ? R.id.et_find_psw_one_shape_codes : R.id.et_shape_codes;
        type(screen, picField, picture(screen, field));
        // Clearing toasts keeps an identical earlier toast from passing the message check.
        ShadowToast.reset();
        click(screen.findViewById(getCode));
        if (message != null) {
            toast(message);
        }
        // smsCode asserts when the console holds no code yet, so that failure only means keep
        // waiting.
        waitFor(() -> {
            try {
                return smsCode(phone) != null;
            } catch (AssertionError noCodeYet) {
                return false;
            }
        });
    }

    /**
     * Reads a value that the app saved through its own preference helper.
     */
    private String pref(String key) {
        return SharedPreferenceUtils.getFromSharedPreference(app, key);
    }
}
