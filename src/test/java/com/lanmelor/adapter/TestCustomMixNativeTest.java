/*
 * Tests the TestCustomMixNative native-ad adapter. Loaded ads and load failures go through the
 * listener that handler() installs, and impressions, clicks, closes, video start and end, and
 * render failures go through the listener that listen() registers. Both listeners write to the
 * shared calls list. Each test loads with an appId/placeId map, idles the looper so load callbacks
 * run, checks the bidding ecpm and the win or loss notification logged under the "GDTStandIn" tag,
 * then prepares the ad and checks the resulting views and event order. The self-render and express
 * paths are covered, along with empty-placement load errors and preparing without an activity.
 */
package com.lanmelor.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.custom.mixnative.CustomNativeAd;
import com.yd.saas.config.exception.YdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestCustomMixNativeTest {

    /**
     * Both listeners append here, so the order assertions see load errors and ad events in the
     * order they happened.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity and
     * empty lists.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<NativeAd> loaded = new ArrayList<>();

    /**
     * Each call builds a new adapter, but all of them feed the same loaded and calls lists.
     */
    private TestCustomMixNative handler() {
        TestCustomMixNative handler = new TestCustomMixNative();
        handler.setLoadListener(new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                loaded.add(nativeAd);
            }

            @Override
            public void onAdFailed(YdError error) {
                // Only the error code is recorded, for example 4001 for an empty placeId.
                calls.add("loadError " + error.getCode());
            }
        });
        return handler;
    }

    /**
     * An empty placeId here makes the load fail with code 4001.
     */
    private static Map<String, Object> data(String placeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "gdt-app");
        map.put("placeId", placeId);
        return map;
    }

    /**
     * The container is handed over before the event listener is set, and the events arrive later,
     * during prepare and the following idle.
     */
    private NativeAdView listen(NativeAd ad) {
        NativeAdView adView = new NativeAdView(activity);
        ad.renderAdContainer(adView, null);
        ad.setNativeEventListener(new NativeEventListener() {
            @Override
            public void onAdImpressed(NativeAdView view) {
                calls.add("impressed");
            }

            @Override
            public void onAdClicked(NativeAdView view) {
                calls.add("clicked");
            }

            @Override
            public void onAdClose(NativeAdView view) {
                calls.add("close");
            }

            @Override
            public void onAdVideoStart(NativeAdView view) {
                calls.add("videoStart");
            }

            @Override
            public void onAdVideoEnd(NativeAdView view) {
                calls.add("videoEnd");
            }

            // Progress is ignored so that it never shows up in calls.
            @Override
            public void onAdVideoProgress(NativeAdView view, long progress) {
            }

            @Override
            public void onAdFailed(NativeAdView view, YdError error) {
                calls.add("failed " + error.getMsg());
            }
        });
        return adView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest message for the tag; with no entries, logs.get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastGdtLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GDTStandIn");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void selfRenderLoadsBidsRendersAndReportsEvents() {
        handler().loadNative(activity, data("gdt-native"));
        idle();
        NativeAd ad = loaded.get(0);
        CustomNativeAd<?> custom = (CustomNativeAd<?>) ad;
        assertFalse(ad.isNativeExpress());
        assertEquals(300, custom.getC2SBiddingECPM());
        // Reporting a win must make the adapter log a win notification, and the message doubles as
        // the assertion text.
        custom.biddingResult(true, 300, 200, 1);
        assertTrue(lastGdtLog(), lastGdtLog().startsWith("sendWinNotification"));

        NativeAdView adView = listen(ad);
        TextView title = new TextView(activity);
        TextView cta = new TextView(activity);
        View close = new View(activity);
        NativePrepareInfo info = new NativePrepareInfo();
        info.setActivity(activity);
        info.setClickView(title);
        info.setCtaView(cta);
        info.setCloseView(close);
        // Prepare with the click, CTA and close views set; after the idle the ad view holds
        // exactly one child.
        ad.prepare(info);
        idle();
        assertEquals(1, adView.getChildCount());
        title.performClick();
        cta.performClick();
        close.performClick();
        // The impression and the video start and end all come from prepare and the idle, before
        // any click; the title and CTA views each add "clicked", and the close view adds "close".
        assertEquals(List.of("impressed", "videoStart", "videoEnd", "clicked", "clicked", "close"), calls);
    }

    @Test
    public void expressLoadsBidsRendersInTheAdViewAndReportsEvents() {
        handler().loadExpress(activity, data("gdt-express"), 640, 360);
        idle();
        NativeAd ad = loaded.get(0);
        CustomNativeAd<?> custom = (CustomNativeAd<?>) ad;
        assertTrue(ad.isNativeExpress());
        assertEquals(300, custom.getC2SBiddingECPM());
        custom.biddingResult(false, 500, 0, 1);
        // Reporting a loss at 500 must log a loss notification instead.
        assertTrue(lastGdtLog(), lastGdtLog().startsWith("sendLossNotification"));

        NativeAdView adView = listen(ad);
        NativePrepareInfo info = new NativePrepareInfo();
        info.setActivity(activity);
        ad.prepare(info);
        idle();
        View express = ad.getAdMaterial().getAdMediaView();
        // In express mode the adapter's media view itself is the single child placed in the ad
        // view.
        assertSame(express, adView.getChildAt(0));
        express.performClick();
        // The close control is found inside the express view by its "close" tag.
        express.findViewWithTag("close").performClick();
        assertEquals(List.of("impressed", "clicked", "close"), calls);
    }

    @Test
    public void gdtLoadErrorsReachOnNativeAdLoadErrorAndAnInactiveActivityFailsTheRender() {
        TestCustomMixNative handler = handler();
        handler.loadNative(activity, data(""));
        handler.loadExpress(activity, data(""), 640, 360);
        handler.loadNative(activity, data("gdt-native"));
        idle();
        // The two empty-placeId loads each fail with 4001, while the third load succeeds and adds
        // nothing to calls.
        assertEquals(List.of("loadError 4001", "loadError 4001"), calls);

        NativeAd ad = loaded.get(0);
        listen(ad);
        ad.prepare(new NativePrepareInfo());
        // A NativePrepareInfo with no activity fails the render at once, without an idle, and the
        // message lands third, after the two load errors.
        assertEquals("failed Activity is inactive or null.", calls.get(2));
    }
}
