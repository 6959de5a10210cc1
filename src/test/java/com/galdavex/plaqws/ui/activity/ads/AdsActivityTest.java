/*
 * Follows the reward flow from AdsActivity1 through AdsActivity2 to MainActivity against the local
 * service. Each step waits for the reward's effect on screen. The enter button is refused until
 * both rewards are earned. A second test leaves AdsActivity3 right after start is tapped and runs
 * ten seconds of looper time. It checks that no reminder toast appears once the screen is gone.
 */
package com.galdavex.plaqws.ui.activity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.MainActivity;
import com.galdavex.plaqws.ui.activity.ScreensSupport;
import com.galdavex.plaqws.ui.activity.ServiceSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    static {
        ServiceSupport.start();
    }

    @Test
    public void rewardsLeadFromAdsActivity1ThroughAdsActivity2IntoMain() {
        // Logs in and loads the system info first, which the rewards flow relies on.
        ScreensSupport.signIn();
        AdsActivity1 first = Robolectric.buildActivity(AdsActivity1.class).setup().get();
        first.findViewById(R.id.button).performClick();
        // The first button opens a confirm dialog, and its sure button starts the reward.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        ServiceSupport.waitFor("AdsActivity2", () -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(AdsActivity2.class.getName(), next.getComponent().getClassName());
        // The next screen is started with type "2".
        assertEquals("2", next.getStringExtra("type"));

        AdsActivity2 second = Robolectric.buildActivity(AdsActivity2.class, next).setup().get();
        TextView enter = second.findViewById(R.id.button);
        enter.performClick();
        // Before the rewards, tapping enter starts nothing.
        assertNull(shadowOf(second).getNextStartedActivity()); // two rewards first
        second.findViewById(R.id.button1).performClick();
        // After the first reward, the enter button's text changes to its second state, which the
        // wait checks for.
        ServiceSupport.waitFor("first reward", () -> "还差一步系统即可生效参数".equals(enter.getText().toString()));
        second.findViewById(R.id.button2).performClick();
        // The second reward gives the button its final text, after which enter opens the app.
        ServiceSupport.waitFor("second reward", () -> "进入app".equals(enter.getText().toString()));
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    /** Start tapped, then the screen left before the ad: no reminder toasts follow. */
    @Test
    public void aLeftAdsActivity3RemindsNoMore() {
        // This test needs no login, since it never gets as far as an ad.
        ActivityController<AdsActivity3> screen = Robolectric.buildActivity(AdsActivity3.class).setup();
        screen.get().findViewById(R.id.start).performClick();
        screen.pause().stop().destroy();
        // Advances the clock ten seconds so any reminder scheduled on the main looper would have
        // fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(ShadowToast.showedToast("制作不易，请根据提示完成三个广告即可免费使用"));
    }
}
