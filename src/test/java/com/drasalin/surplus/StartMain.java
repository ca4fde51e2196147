/*
 * Starts the app against the local backend so its first screen can be looked at by hand; nothing
 * is asserted. The port comes from the second entry of R.array.ip_choose, and the same address is
 * saved as ip_config before the application's onCreate runs again. The launcher activity is then
 * built from the manifest's launch intent. Because the looper is paused, the main looper is idled
 * repeatedly for 3 s so that queued callbacks such as network replies run before the screen's
 * texts are printed.
 */
package com.drasalin.surplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.drasalin.surplus.base.BaseApplication;
import com.drasalin.surplus.util.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import shopserver.ShopServer;

/**
 * The app's start (README): runs the backend replacement at the local address of R.array.ip_choose,
 * sets ip_config to it, opens the manifest's launcher activity under Robolectric and prints what
 * the first screen shows. Run with: mvn -q test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartMain {

    @Test
    public void start() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String local = app.getResources().getStringArray(R.array.ip_choose)[1];
        ShopServer server = ShopServer.start(Uri.parse(local).getPort());
        try {
            SharedPreferenceUtils.saveToSharedPreference(app, "ip_config", local);
            // Run again after the address is saved so that start-up reads ip_config; the first run
            // came before the save.
            app.onCreate();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> cls =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            long end = System.currentTimeMillis() + 3000;
            // Idling in a loop with short sleeps lets replies that arrive on other threads be
            // posted and run on the main looper.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("== " + cls.getSimpleName() + " (server " + local + ") ==");
            for (String text : AppTestBase.texts(activity.getWindow().getDecorView())) {
                System.out.println(text);
            }
        } finally {
            // In finally, the request queue is stopped before the server, so that a failed start
            // still shuts both down.
            BaseApplication.getRequestQueue().stop();
            server.stop();
        }
    }
}
