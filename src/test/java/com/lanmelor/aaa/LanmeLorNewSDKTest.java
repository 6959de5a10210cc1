/*
 * Exercises the LanmeLorNewSDK singleton facade under Robolectric. setUp builds a fresh activity
 * whose content is a FrameLayout and initializes the facade with it. Each test loads one ad kind
 * with a shared RecordingListener, idles the main looper so posted callbacks run, shows the ad and
 * compares the recorded event list. The listener's ad fields are filled by those callbacks, so the
 * idle between load and show is what makes them non-null.
 */
package com.lanmelor.aaa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LanmeLorNewSDKTest {
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The singleton is initialized again for each test with that test's new activity.
        LanmeLorNewSDK.getInstance().init(activity, "app");
    }

    /**
     * Runs the tasks that are due on the paused main looper, which is where the facade's callbacks
     * arrive.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashIsPutInTheContainerThenShowsAndCloses() {
        LanmeLorNewSDK.getInstance().loadSplash(activity, "splash", 1080, 1920, listener);
        idle();
        listener.splash.show(container);
        idle();
        // Load reports an ecpm of 1000, show and close both follow the show call, and the splash
        // view stays in the container.
        assertEquals(Arrays.asList("load 1000", "show", "close"), listener.events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerViewReportsShowAndClick() {
        LanmeLorNewSDK.getInstance().loadBanner(activity, "banner", 600, 90, listener);
        idle();
        container.addView(listener.banner);
        idle();
        listener.banner.performClick();
        // The banner reports "show 2" once attached and idled; the click is recorded
        // synchronously, with no idle after performClick.
        assertEquals(Arrays.asList("received", "show 2", "click"), listener.events);
    }

    @Test
    public void interstitialShowsAndCloses_anEmptyCodeIdIsAnError() {
        // The empty code id must produce "error code id is empty", which comes first in the list,
        // ahead of the valid load's events.
        LanmeLorNewSDK.getInstance().loadChaPing(activity, "", listener);
        LanmeLorNewSDK.getInstance().loadChaPing(activity, "interstitial", listener);
        idle();
        listener.interstitial.show(activity);
        idle();
        assertEquals(Arrays.asList("error code id is empty", "load 1000", "show", "close"), listener.events);
    }

    @Test
    public void rewardVideoRewardsTheShownEcpm() {
        LanmeLorNewSDK.getInstance().loadRewardVideo(activity, "reward", listener);
        idle();
        listener.rewardVideo.show(activity);
        idle();
        // The reward equals the 1000 ecpm reported at load, and it arrives after "finished" and
        // before "close".
        assertEquals(Arrays.asList("load 1000", "show", "finished", "reward 1000", "close"), listener.events);
    }

    @Test
    public void feedIsRenderedIntoTheContainer() {
        LanmeLorNewSDK.getInstance().loadFeedNative(activity, "feed", 1080, 0, listener);
        idle();
        listener.feed.show(container);
        // Show posts the render, so the container stays empty until the looper is idled.
        assertEquals(0, container.getChildCount());
        idle();
        assertEquals(1, container.getChildCount());
        // The feed load reports an ecpm of 0, and showing it records no show event.
        assertEquals(Collections.singletonList("load 0"), listener.events);
    }
}
