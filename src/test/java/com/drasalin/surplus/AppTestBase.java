package com.drasalin.surplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drasalin.surplus.activity.LoginActivity;
import com.drasalin.surplus.base.BaseApplication;
import com.drasalin.surplus.util.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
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

    /** All texts shown under a view, in order. */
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
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
