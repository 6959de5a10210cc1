package com.galdavex.plaqws.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    static {
        ServiceSupport.start();
    }

    @Test
    public void launchReachesMainActivity() {
        MyApp.systemInfoBean = null;
        MyApp.userInfoBean = null;
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertNull(loading.getActionBar()); // the screens draw their own titles
        ServiceSupport.waitFor("MainActivity", () -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
        assertNotNull(MyApp.systemInfoBean);
        assertNotNull(MyApp.userInfoBean);
        assertTrue(SpUtils.getInt(loading, "ISNORISK", 0) != 0); // the risk check answered
    }
}
