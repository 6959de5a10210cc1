/*
 * Opens ErrorActivity with no system info cached and checks that it fetches the info itself, then
 * copies the number from it to the clipboard when its button is tapped. A user is logged in first
 * through UserInfoActivity's presenter.
 */
package com.galdavex.plaqws.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.mine.UserInfoActivity;
import com.galdavex.plaqws.ui.base.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

    static {
        ServiceSupport.start();
    }

    /** The error screen loads the system info itself and copies the service QQ. */
    @Test
    public void copiesTheQq() {
        ServiceSupport.login(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        // Cleared so that a value left by an earlier test cannot satisfy the wait below.
        MyApp.systemInfoBean = null;
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        // waitFor pumps the main looper, which delivers the network answer to the screen.
        ServiceSupport.waitFor("system info", () -> MyApp.systemInfoBean != null);
        activity.findViewById(R.id.button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected text is the value the service's system info holds.
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
