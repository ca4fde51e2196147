/*
 * Checks MainActivity's start-up and navigation: the manifest launcher, the home fragment and the
 * permission request, the login gate on the other tabs, goods deep links, and the push components
 * and tags. Activities are built from the launcher intent, so the tests follow the manifest as a
 * device would. Each routing check inspects the intent an activity started, without running the
 * target screen.
 */
package com.drasalin.surplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.drasalin.surplus.activity.CommodityDetailActivity;
import com.drasalin.surplus.activity.LoginActivity;
import com.drasalin.surplus.activity.MainActivity;
import com.drasalin.surplus.common.Constact;
import com.drasalin.surplus.fragment.HomeFragment;
import com.drasalin.surplus.service.JPushCommonService;
import com.drasalin.surplus.service.NotificationMonitorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Start and tabs, goods deep link, the server address applied at start-up, push. */
public class StartTest extends AppTestBase {

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void startsToMainThroughTheApplicationAndAsksPermissions() {
        // The server address applied at start-up equals the test backend's base address.
        assertEquals(base(), Constact.base);
        assertEquals(MainActivity.class.getName(), launcher().getComponent().getClassName());
        MainActivity main = start(MainActivity.class, launcher());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        // The start-up permission request asks for nine permissions at once.
        assertEquals(9, asked.requestedPermissions.length);
    }

    @Test
    public void tabsTwoToFourAskForLogin() {
        MainActivity main = start(MainActivity.class, launcher());
        int[] tabs = {R.id.ly_two, R.id.ly_three, R.id.ly_four};
        // Without a login, each of the second to fourth tabs opens the login screen.
        for (int tab : tabs) {
            click(main.findViewById(tab));
            started(main, LoginActivity.class);
        }
    }

    @Test
    public void goodsDeepLinkOpensTheDetailOnLaunchAndOnNewIntent() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("surplus://goods?goodsid=2"));
        link.setClass(app, MainActivity.class);
        // setup() runs the launch lifecycle, during which the link's goodsid becomes the detail's
        // seqid.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity main = controller.get();
        assertEquals("2", started(main, CommodityDetailActivity.class).getStringExtra("seqid"));

        Intent again = new Intent(Intent.ACTION_VIEW, Uri.parse("surplus://goods?goodsid=3"));
        // newIntent delivers a second link to the running activity, which must also open the
        // detail, with the new id.
        controller.newIntent(again);
        assertEquals("3", started(main, CommodityDetailActivity.class).getStringExtra("seqid"));
    }

    @Test
    public void pushServicesAreRegisteredAndLoginSetsThePushTags() throws Exception {
        assertNotNull(app.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0));
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, JPushCommonService.class), 0));
        // A notification listener service must be guarded by this bind permission, or the system
        // does not bind to it.
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", app.getPackageManager()
                .getServiceInfo(new ComponentName(app, NotificationMonitorService.class), 0).permission);
        login();
        boolean tagged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zlg")) {
            // |= keeps the flag set once any entry under the zlg tag reports success.
            tagged |= item.msg.startsWith("Set tag and alias success");
        }
        assertTrue(tagged);
    }
}
