package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drasalin.surplus.activity.AccountSecurityActivity;
import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.activity.EntryOrderActivity;
import com.drasalin.surplus.activity.LoginActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.activity.PersonalInfomationActivity;
import com.drasalin.surplus.base.BaseApplication;
import com.drasalin.surplus.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

/**
 * Starts the backend replacement on a free port, points the app's ip_config setting at it and runs
 * the application's start-up again so that Constact.base follows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    /** The seeded member of stubs/data/shop-data.json. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc123";
    protected static final String PAY_PASSWORD = "123456";

    protected ShopServer server;
    protected BaseApplication app;
    /** What the server printed on its console (the SMS gateway stand-in prints the codes there). */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startServer() {
        out = System.out;
        System.setOut(new PrintStream(new TeeStream(out, console), true));
        server = ShopServer.start(0);
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.saveToSharedPreference(app, "ip_config", base());
        app.onCreate();
    }

    @After
    public void stopServer() {
        BaseApplication.getRequestQueue().stop();
        server.stop();
        System.setOut(out);
    }

    /** The last SMS code the server sent to the phone (e.g. "13800138000" or "00852..."). */
    protected String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + Pattern.quote(phone) + " \\(status \\d+\\): (\\w+)")
                .matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertTrue("no SMS code for " + phone, code != null);
        return code;
    }

    /** Logs in through the login screen, as a member does from a tab that needs login. */
    protected void login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_phonenum)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.login_login_start));
        waitFor(() -> !TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(app, "seqid")));
    }

    protected void login() {
        login(PHONE, PASSWORD);
    }

    /** Whether the app's preferences hold this value under any key. */
    protected boolean storedOnDevice(String value) {
        return app.getSharedPreferences("surplus", Context.MODE_PRIVATE).getAll().containsValue(value);
    }

    protected String base() {
        return "http://127.0.0.1:" + server.port() + "/disshop_app/";
    }

    private static final class TeeStream extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        TeeStream(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out", System.currentTimeMillis() < deadline);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending replies arrive for a short while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** Clicks and idles, so ButterKnife's click debouncing lets the next click through. */
    protected void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity of the given class that the given one started last, with its extras. */
    protected Intent started(Activity activity, Class<? extends Activity> cls) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** All texts shown under a view, in order; a pager (the ads) also as "[N pictures]". */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            out.add("[" + ((ViewPager) view).getAdapter().getCount() + " pictures]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Logs the member in again, as another member or with a new password. */
    protected void relogin(String phone, String password) {
        SharedPreferenceUtils.saveToSharedPreference(app, "seqid", null);
        login(phone, password);
    }

    /** The my tab of the app's start, once it shows the member when one is logged in. */
    protected MainActivity myTab() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.ly_four));
        waitFor(() -> TextUtils.isEmpty(SharedPreferenceUtils.getFromSharedPreference(app, "seqid"))
                || texts(main.findViewById(R.id.tv_my_level)).size() > 0);
        return main;
    }

    /** Logs in, opens the my tab of the app's start and the screen that one of its rows starts. */
    protected <T extends Activity> T fromMyTab(int row, Class<T> cls) {
        login();
        return open(myTab(), row, cls);
    }

    /** The account security screen, from the my tab's header after login. */
    protected AccountSecurityActivity accountSecurity() {
        login();
        PersonalInfomationActivity centre = open(myTab(), R.id.ly_my_header, PersonalInfomationActivity.class);
        return open(centre, R.id.personal_information_salf_rl, AccountSecurityActivity.class);
    }

    /** Clicks the view and opens the screen that the click started, with its extras, as the system would. */
    protected <T extends Activity> T open(Activity from, View view, Class<T> cls) {
        click(view);
        return start(cls, started(from, cls));
    }

    protected <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return open(from, from.findViewById(id), cls);
    }

    /** Waits until the activity has started one of the class, and gives its intent. */
    protected Intent awaitStarted(Activity activity, Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The order screen that buy-now on the goods' detail opens. */
    protected EntryOrderActivity buyNow(String goods) {
        CommodityDetailActivity detail = start(CommodityDetailActivity.class,
                new Intent(app, CommodityDetailActivity.class).putExtra("seqid", goods));
        click(detail.findViewById(R.id.commodity_detail_pull));
        click(popup().findViewById(R.id.tv_pop_com_detail_shop_entry));
        return start(EntryOrderActivity.class, awaitStarted(detail, EntryOrderActivity.class));
    }

    /** The pay-way dialog, once it shows. */
    protected Dialog payWayDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way_balance) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The address that the activity's web view loaded last. */
    protected static String loaded(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The first visible view under root that shows the text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text where the member would: its nearest part that takes clicks. */
    protected void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast is the text. */
    protected void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content of the popup that shows last, once pending replies have arrived. */
    protected View popup() {
        settle();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Presses keys ("<" deletes) on the number keyboard that shows last. */
    protected void keys(String keys) {
        View pad = popup();
        for (char c : keys.toCharArray()) {
            click(withText(pad, c == '<' ? "删除" : String.valueOf(c)));
        }
    }

    /** The picture code as the member reads it off the picture the screen drew. */
    protected String picture(Activity screen, String field) {
        waitFor(() -> ReflectionHelpers.getField(screen, field) != null);
        return ReflectionHelpers.getField(screen, field);
    }

    /** Posts to the shop's server as the app's HttpManager does; answers the reply's data. */
    protected JsonArray post(String path, Object... keyValues) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                assertEquals(reply.toString(), 0, reply.get("result_code").getAsInt());
                return reply.getAsJsonArray("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A cart row of one goods, as the detail's buy-now makes it. */
    protected String cartRow(String user, String goods, String att) {
        return post("pay/buynow.do", "user_id", user, "goods_id", goods, "att_id", att, "count", 1)
                .get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Orders the cart rows to a new address and pays by balance, as the order screen does; the gather number. */
    protected String order(String user, String rows) {
        String address = post("user/addshipaddress.do", "user_id", user, "nickname", "收货人", "user_phone", "13600136000",
                "province", "广东省", "city", "广州市", "area", "天河区", "detailed_address", "体育西路1号", "px", 1)
                .get(0).getAsJsonObject().get("seqid").getAsString();
        String gather = post("pay/makeOrder.do", "user_id", user, "shopcar", rows, "orderaddress", address)
                .get(0).getAsJsonObject().get("out_trade_no").getAsString();
        post("pay/walletPay.do", "user_id", user, "balance_pwd", PAY_PASSWORD, "gather_order_no", gather);
        return gather;
    }
}
