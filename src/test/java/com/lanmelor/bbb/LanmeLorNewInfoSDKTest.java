/*
 * Tests the LanmeLorNewInfoSDK singleton facade, which is initialized in setUp with an app id and
 * key on a fresh activity whose content is a FrameLayout. Each test loads one ad kind with a
 * RecordingListener, idles the main looper so the load callbacks run, shows the ad and compares
 * the recorded events. Splash and feed ads expose isAdReady, the feed is shown inside an
 * ATNativeAdView added to the container, and the last test checks that two feed loads started
 * together each reach their own listener.
 */
package com.lanmelor.bbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.lanmelor.aaa.RecordingListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LanmeLorNewInfoSDKTest {
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        LanmeLorNewInfoSDK.getInstance().init(activity, "app", "key");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsInTheContainerThenCloses_anEmptyPlacementIsAnError() {
        // The empty placement must give "error placement id is empty" ahead of the valid load, and
        // the splash reports an ecpm of 0 at load.
        LanmeLorNewInfoSDK.getInstance().loadSplash(activity, "", listener);
        LanmeLorNewInfoSDK.getInstance().loadSplash(activity, "splash", listener);
        idle();
        // isAdReady must already be true once the load callback has run.
        assertTrue(listener.splash.isAdReady());
        listener.splash.show(container);
        idle();
        assertEquals(Arrays.asList("error placement id is empty", "load 0", "show", "close"), listener.events);
        // The splash view stays in the container after it closes.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerViewReportsShowAndClick() {
        LanmeLorNewInfoSDK.getInstance().loadBanner(activity, "banner", listener);
        idle();
        container.addView(listener.banner);
        idle();
        ((ViewGroup) listener.banner).getChildAt(0).performClick();
        // The banner reports "show 100" after being attached and idled.
        assertEquals(Arrays.asList("received", "show 100", "click"), listener.events);
    }

    @Test
    public void interstitialShowsAndCloses() {
        LanmeLorNewInfoSDK.getInstance().loadChaPing(activity, "interstitial", listener);
        idle();
        listener.interstitial.show(activity);
        idle();
        assertEquals(Arrays.asList("load 0", "show", "close"), listener.events);
    }

    @Test
    public void rewardVideoRewardsTheEcpmInCents() {
        // The reward video load also takes a user id and custom data; unlike LanmeLorNewSDK, no
        // "finished" event is expected.
        LanmeLorNewInfoSDK.getInstance().loadRewardVideo(activity, "reward", "user", "data", listener);
        idle();
        listener.rewardVideo.show(activity);
        idle();
        // The reward of 1000 matches the ecpm the load reported.
        assertEquals(Arrays.asList("load 1000", "show", "reward 1000", "close"), listener.events);
    }

    @Test
    public void feedIsInflatedIntoTheContainerAndReportsShowAndClick() {
        LanmeLorNewInfoSDK.getInstance().loadFeed(activity, "feed", 1080, 600, listener);
        idle();
        assertTrue(listener.feed.isAdReady());
        listener.feed.show(container);
        // Show adds an ATNativeAdView holding one inflated child synchronously, before any idle.
        ATNativeAdView adView = (ATNativeAdView) container.getChildAt(0);
        assertEquals(1, adView.getChildCount());
        idle();
        // A click on the ATNativeAdView itself is reported as "click".
        adView.performClick();
        assertEquals(Arrays.asList("load 0", "show", "click"), listener.events);
    }

    @Test
    public void aSecondFeedLoadAnswersItsOwnListener() {
        RecordingListener second = new RecordingListener();
        LanmeLorNewInfoSDK.getInstance().loadFeed(activity, "feed", 1080, 600, listener);
        // Both loads are started before the idle, and each listener must get exactly one "load 0",
        // so no callback crosses to the other listener or is dropped.
        LanmeLorNewInfoSDK.getInstance().loadFeed(activity, "other-feed", 1080, 600, second);
        idle();
        assertEquals(Collections.singletonList("load 0"), listener.events);
        assertEquals(Collections.singletonList("load 0"), second.events);
    }
}
