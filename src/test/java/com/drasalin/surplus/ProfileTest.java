/*
 * Checks the member screens reached from the my tab against the test server. It covers the entries
 * and the service phone dial, profile edits that must survive a new login, the membership page,
 * invite codes, the spread QR and copy, the version check with its download, and the server
 * address setting. Each edit is read back on the profile screen, on the my tab and again after
 * relogin, which shows the server stored it. One test changes the running ShopServer's version
 * record by reflection between checks. drag moves the birthday pickers by touch, and read fetches
 * the uploaded photo back.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.drasalin.surplus.activity.CollectionActivity;
import com.drasalin.surplus.activity.EditBirthdayActivity;
import com.drasalin.surplus.activity.EditNickNameActivity;
import com.drasalin.surplus.activity.EditPhotoActivity;
import com.drasalin.surplus.activity.EditSexActivity;
import com.drasalin.surplus.activity.IpConfigActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.MedicalTreatmentActivity;
import com.drasalin.surplus.activity.MembershipLevelActivity;
import com.drasalin.surplus.activity.MyAssetsActivity;
import com.drasalin.surplus.activity.MyDistributionActivity;
import com.drasalin.surplus.activity.MyInviteCodeActivity;
import com.drasalin.surplus.activity.MyOrdersActivity;
import com.drasalin.surplus.activity.MyTeamActivity;
import com.drasalin.surplus.activity.MyTeamOneActivity;
import com.drasalin.surplus.activity.PersonalInfomationActivity;
import com.drasalin.surplus.activity.PersonalInformationTwoActivity;
import com.drasalin.surplus.activity.SettingsActivity;
import com.drasalin.surplus.activity.SpreadActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

public class ProfileTest extends AppTestBase {

    @Test
    public void myTabShowsTheMemberAndOpensEachEntry() {
        login();
        MainActivity main = myTab();
        // The header's first two texts are the nickname and the level.
        assertEquals(Arrays.asList("好物体验官", "会员等级：银卡会员"), texts(main.findViewById(R.id.ly_my_header)).subList(0, 2));
        waitFor(() -> texts(main.findViewById(R.id.tv_my_service_phone)).contains("客服电话：400-800-1234"));
        click(main.findViewById(R.id.tv_my_service_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // Action and data are joined into one string, so a mismatch shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-1234", dial.getAction() + " " + dial.getData());
        int[] orders = {R.id.tv_my_all_orders, R.id.tv_my_wait_pay, R.id.tv_my_wait_send, R.id.tv_my_wait_receive, R.id.tv_my_wait_comment, R.id.tv_my_refund};
        for (int i = 0; i < orders.length; i++) {
            click(main.findViewById(orders[i]));
            // Entry i must open my orders on tab i, in the same order as OrdersTest's MY_TAB.
            assertEquals(i, started(main, MyOrdersActivity.class).getIntExtra("selectPosition", -1));
        }
        int[] entries = {R.id.ly_my_header, R.id.tv_my_assets, R.id.tv_my_distribution, R.id.tv_my_team, R.id.tv_my_collection,
                R.id.tv_my_spread, R.id.tv_my_invite_code, R.id.tv_my_medical};
        List<Class<? extends Activity>> screens = Arrays.asList(PersonalInfomationActivity.class, MyAssetsActivity.class, MyDistributionActivity.class,
                MyTeamActivity.class, CollectionActivity.class, SpreadActivity.class, MyInviteCodeActivity.class, MedicalTreatmentActivity.class);
        // The entries and screens are paired by index, so the two must keep the same length and
        // order.
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            started(main, screens.get(i));
        }
    }

    @Test
    public void personalInfoEditsComeBackOnTheProfileAndTheMyTab() throws Exception {
        login();
        MainActivity main = myTab();
        // The header opens the personal centre, and its personal row opens the info screen. The
        // info screen stays open while each edit screen returns to it.
        PersonalInformationTwoActivity info = open(open(main, R.id.ly_my_header, PersonalInfomationActivity.class),
                R.id.personal_information_personal_rl, PersonalInformationTwoActivity.class);
        assertTrue(texts(info.findViewById(android.R.id.content)).containsAll(Arrays.asList("好物体验官", "男", "1990-1-1")));

        EditNickNameActivity nickname = open(info, R.id.ly_p_i_two_nickname, EditNickNameActivity.class);
        type(nickname, R.id.et_edit_nick_name, "小红");
        click(nickname.findViewById(R.id.tv_edit_nick_name_update));
        // Each edit screen finishes once the server accepts the change.
        waitFor(nickname::isFinishing);
        EditSexActivity sex = open(info, R.id.ly_p_i_two_sex, EditSexActivity.class);
        click(sex.findViewById(R.id.rl_edit_sex_female));
        click(sex.findViewById(R.id.tv_edit_sex_update));
        waitFor(sex::isFinishing);
        EditBirthdayActivity birthday = open(info, R.id.ly_p_i_two_birthday, EditBirthdayActivity.class);
        // Year and day are each dragged 30 entries. Moving the month one entry then makes a day
        // that month does not have, so saving is refused.
        drag(birthday.findViewById(R.id.epv_edit_birthday_year), 30);
        drag(birthday.findViewById(R.id.epv_edit_birthday_day), 30);
        // February has no 31st
        drag(birthday.findViewById(R.id.epv_edit_birthday_month), 1);
        click(birthday.findViewById(R.id.tv_edit_birthday_update));
        assertEquals("您还没有选择正确的生日", toast());
        // Dragging the month back gives a valid date, and the label shows it with its weekday.
        drag(birthday.findViewById(R.id.epv_edit_birthday_month), -1);
        assertEquals("1990年1月31日 周三", texts(birthday.findViewById(R.id.tv_edit_birthday_date)).get(0));
        click(birthday.findViewById(R.id.tv_edit_birthday_update));
        waitFor(birthday::isFinishing);

        // 头像：相册选图、裁剪后上传
        EditPhotoActivity photo = open(info, R.id.ly_p_i_two_head_photo, EditPhotoActivity.class);
        // The picture button starts a pick intent for result. Answering it with a content URI
        // makes the screen start a crop for result.
        click(photo.findViewById(R.id.edit_photo_picture));
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        byte[] picture = "a cropped head photo".getBytes(StandardCharsets.UTF_8);
        // The crop answers with an empty intent, and the uploaded bytes come from this file on
        // external storage. Writing known bytes there lets the test compare them with what the
        // server later serves.
        Files.write(new File(Environment.getExternalStorageDirectory(), "head_image.jpg").toPath(), picture);
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(photo::isFinishing);
        assertEquals("上传成功", toast());
        // The uploaded photo's URL is kept in shared preferences under head_url.
        String headUrl = SharedPreferenceUtils.getFromSharedPreference(app, "head_url");

        assertTrue(texts(info.findViewById(android.R.id.content)).containsAll(Arrays.asList("小红", "女", "1990-1-31")));
        // The my tab's header shows the new nickname as well.
        assertEquals("小红", texts(main.findViewById(R.id.ly_my_header)).get(0));
        // 服务器保存了修改：重新登录后的资料
        SharedPreferenceUtils.saveToSharedPreference(app, "head_url", "");
        relogin(PHONE, PASSWORD);
        assertTrue(texts(info.findViewById(android.R.id.content)).containsAll(Arrays.asList("小红", "女", "1990-1-31")));
        assertEquals(headUrl, SharedPreferenceUtils.getFromSharedPreference(app, "head_url"));
        // The photo is downloaded from that URL and must match the bytes written byte for byte.
        assertTrue(Arrays.equals(picture, read(new URL(headUrl).openConnection())));
    }

    @Test
    public void membershipLevelAndPrivileges() {
        login();
        MainActivity main = myTab();
        // For the silver level, the privilege line holds exactly one text.
        waitFor(() -> texts(main.findViewById(R.id.tv_my_privilege)).equals(Arrays.asList("银卡会员：标有会员折扣的商品享95折")));
        MembershipLevelActivity level = open(open(main, R.id.ly_my_header, PersonalInfomationActivity.class),
                R.id.personal_information_vip_rl, MembershipLevelActivity.class);
        // The level page's URL carries member id 1001.
        assertEquals("http://www.shop-app.example/disshop_app/lv.html?mId=1001",
                loaded(level, R.id.webView_vip_lev));
    }

    @Test
    public void inviterCodeJoinsTheInvitersTeam() {
        // A second member logs in, so 100100 is another member's code and can be accepted.
        login("13700137000", PASSWORD);
        MainActivity main = myTab();
        MyInviteCodeActivity invite = open(main, R.id.tv_my_invite_code, MyInviteCodeActivity.class);
        type(invite, R.id.my_invite_number, "100100");
        click(invite.findViewById(R.id.my_invite_code_submit));
        waitFor(invite::isFinishing);
        assertEquals("提交成功", toast());
        invite = open(main, R.id.tv_my_invite_code, MyInviteCodeActivity.class);
        // On reopening, the entered code is shown and submit is hidden, so this member cannot
        // submit a second code.
        assertEquals(Arrays.asList("100100"), texts(invite.findViewById(R.id.tv_invite_number)));
        assertEquals(View.GONE, invite.findViewById(R.id.my_invite_code_submit).getVisibility());

        relogin(PHONE, PASSWORD);
        // Back as the inviting member, the first level of the team lists the new member.
        MyTeamOneActivity team = open(open(main, R.id.tv_my_team, MyTeamActivity.class), R.id.ar_my_team_one, MyTeamOneActivity.class);
        waitFor(() -> texts(team.findViewById(android.R.id.content)).contains("新会员"));
    }

    @Test
    public void spreadShowsTheInviteQrAndShares() throws Exception {
        login();
        SpreadActivity spread = open(myTab(), R.id.tv_my_spread, SpreadActivity.class);
        // The QR image's pixels are read into an ARGB int array, the form RGBLuminanceSource
        // takes, and decoded with ZXing's QR reader. The text must be the app link carrying this
        // member's invite code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) spread.findViewById(R.id.spread_pic)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://www.mall.example/disshop_app/jsp/app.jsp?invitecode=100100", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        click(spread.findViewById(R.id.spread_copy));
        // Copy puts only the invite code on the clipboard.
        assertEquals("100100", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(spread.findViewById(R.id.title_more));
    }

    @Test
    public void settingsChecksTheVersionAndDownloadsANewerOne() throws Exception {
        login();
        SettingsActivity settings = open(open(myTab(), R.id.ly_my_header, PersonalInfomationActivity.class),
                R.id.personal_information_settings_rl, SettingsActivity.class);
        // The version label is V followed by the app's own version name.
        assertTrue(texts(settings.findViewById(R.id.tv_settings_version)).contains("V" + BuildConfig.VERSION_NAME));
        click(settings.findViewById(R.id.rl_settings_update));
        toast("已是最新版本");

        // Reflection reaches the running server's private store and its data JsonObject. The
        // version record is changed in place, so the next check reads it without a server restart.
        Field store = ShopServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field data = store.getType().getDeclaredField("data");
        data.setAccessible(true);
        JsonObject version = ((JsonObject) data.get(store.get(server))).getAsJsonObject("version");
        // A versionCode one above the app's makes the next check find an update and start the
        // download.
        version.addProperty("versionCode", BuildConfig.VERSION_CODE + 1);
        click(settings.findViewById(R.id.rl_settings_update));
        waitFor(() -> texts(settings.findViewById(R.id.tv_settings_update_state)).contains("下载完成"));
        File apk = new File(Environment.getExternalStorageDirectory(), "yingdu/download/surplus.apk");
        // The test server answers this download with an HTML page, and that text is what lands in
        // the file.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).contains("<html>"));

        // A path the server does not serve makes the next download fail.
        version.addProperty("download_url", "http://127.0.0.1:" + server.port() + "/missing/surplus.apk");
        click(settings.findViewById(R.id.rl_settings_update));
        waitFor(() -> texts(settings.findViewById(R.id.tv_settings_update_state)).contains("下载失败"));
    }

    @Test
    public void serverAddressIsSavedAndAppliedAtTheNextStart() {
        login();
        PersonalInfomationActivity centre = open(myTab(), R.id.ly_my_header, PersonalInfomationActivity.class);
        assertEquals(View.GONE, centre.findViewById(R.id.personal_information_ip_settings_rl).getVisibility());
        IpConfigActivity ipConfig = open(centre, R.id.personal_information_ip_settings_rl, IpConfigActivity.class);
        String local = app.getResources().getStringArray(R.array.ip_choose)[1];
        // Saving without a pick stores entry 1 of ip_choose in Constact.base.
        click(ipConfig.findViewById(R.id.btn_ip_save));
        assertEquals(local, Constact.base);
        // base is cleared and the application's onCreate is run again, which shows that the saved
        // address is read back at start.
        Constact.base = "";
        app.onCreate();
        assertEquals(local, Constact.base);
    }

    @Test
    public void profileRulesGiveTheAppsMessages() {
        login();
        MainActivity main = myTab();
        EditNickNameActivity nickname = start(EditNickNameActivity.class, new Intent(app, EditNickNameActivity.class));
        click(nickname.findViewById(R.id.tv_edit_nick_name_update));
        // An empty nickname and one with a space and punctuation are each refused with their own
        // message.
        assertEquals("昵称不能为空", toast());
        type(nickname, R.id.et_edit_nick_name, "小 红!");
        click(nickname.findViewById(R.id.tv_edit_nick_name_update));
        assertEquals("用户名只能是为字母、数字或汉字", toast());

        MyInviteCodeActivity invite = open(main, R.id.tv_my_invite_code, MyInviteCodeActivity.class);
        EditText number = invite.findViewById(R.id.my_invite_number);
        number.setText("12345");
        click(invite.findViewById(R.id.my_invite_code_submit));
        // Five digits fail the length rule. An unknown code and the member's own code are then
        // refused with the messages listed.
        assertEquals("请输入6位数邀请码", toast());
        String[][] refused = {{"999999", "邀请码不存在，请核对后重新输入"}, {"100100", "不能填写自己的邀请码"}};
        for (String[] code : refused) {
            number.setText(code[0]);
            click(invite.findViewById(R.id.my_invite_code_submit));
            toast(code[1]);
        }
        // No refused code finishes the screen.
        assertTrue(!invite.isFinishing());
    }

    /** Drags a picker up by the given number of entries and lets go. */
    private void drag(View picker, int entries) {
        // One entry is taken as 36 scaled pixels, and the finger moves up by step times entries.
        // With scaledDensity 1 and 30 entries it goes from y 1000 to y -80; a negative count moves
        // it down. All three events share one timestamp.
        float step = picker.getResources().getDisplayMetrics().scaledDensity * 36;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 1000 - step * entries, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 1000 - step * entries, 0));
    }

    /**
     * Reads the stream one byte at a time until read returns -1. Try-with-resources closes the
     * stream even when reading fails.
     */
    private static byte[] read(java.net.URLConnection connection) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.io.InputStream in = connection.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
