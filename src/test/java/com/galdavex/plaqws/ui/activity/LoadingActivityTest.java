/*
 * Follows a launch of LoadingActivity against the local service until it starts MainActivity.
 * Along the way the launch must have stored the system info and the user in MyApp, and recorded
 * the risk check's answer. The second test interrupts the risk SDK between its start and the
 * device token request and checks that the launch still moves on.
 */
package com.galdavex.plaqws.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import net.security.device.api.SecurityDevice;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    static {
        ServiceSupport.start();
    }

    @Test
    public void launchReachesMainActivity() {
        // Both are static, so they are cleared to prove that this launch filled them.
        MyApp.systemInfoBean = null;
        MyApp.userInfoBean = null;
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertNull(loading.getActionBar()); // the screens draw their own titles
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // read it on the next line.
        ServiceSupport.waitFor("MainActivity", () -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
        assertNotNull(MyApp.systemInfoBean);
        assertNotNull(MyApp.userInfoBean);
        // A value of 0 is the default, meaning the risk answer was never saved.
        assertTrue(SpUtils.getInt(loading, "ISNORISK", 0) != 0); // the risk check answered
        // Waits for exactly five entries under that log tag, one for each grouping logged.
        ServiceSupport.waitFor("ad groupings", () -> ShadowLog.getLogsForTag("initPlacementCustomMap").size() == 5);
        for (ShadowLog.LogItem key : ShadowLog.getLogsForTag("initPlacementCustomMap1")) {
            assertEquals(key.msg.trim(), key.msg); // "{channel=124, group=g1}": no key keeps the space after a comma
        }
    }

    /** The risk SDK starts but then has no device token to give: the app goes on to MainActivity. */
    @Test
    public void aFailedDeviceTokenStillLeadsToMainActivity() throws InterruptedException {
        MyApp.systemInfoBean = null;
        MyApp.userInfoBean = null;
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ServiceSupport.waitFor("user", () -> MyApp.userInfoBean != null);
        // Gives the network threads a moment to deliver before the looper runs what they queued.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle(); // the SDK is up; the token is asked for two seconds later
        // Runs after the SDK has started but before the delayed token request, so that request
        // finds no token.
        SecurityDevice.getInstance().initWithOptions(loading, "", null, code -> { });
        shadowOf(Looper.getMainLooper()).idle();
        ServiceSupport.waitFor("MainActivity", () -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
