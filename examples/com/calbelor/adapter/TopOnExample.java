/*
 * A Robolectric JUnit test that drives two bidding adapters the way a mediation host would,
 * printing each callback with a fixed prefix. For each adapter it calls startBiddingRequest, then
 * drains the main looper so the bid callback runs. It reads the bid that biddingListener stored,
 * reports a win, then shows or renders the ad and destroys the adapter. Both flows write into the
 * same result and bidAd fields. Each flow must therefore read them right after its own idle() and
 * before the next request overwrites them.
 */
package com.calbelor.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays TopOn's part with the LanmeLor custom-network adapters (C2S bidding) and prints each callback.
 * Run: mvn -q test -Dtest=TopOnExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class TopOnExample {
    /**
     * Last bid handed to biddingListener; it stays null until a bid callback has run, so the win
     * notices below depend on the adapter reporting during idle().
     */
    private ATBiddingResult result;
    /**
     * Ad object delivered with the last bid; the native flow casts it to CustomNativeAd to render
     * it.
     */
    private BaseAd bidAd;

    private static void log(String line) {
        System.out.println("[TopOnExample] " + line);
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper under Robolectric, so callbacks the
        // adapters post fire here before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Overwrites both fields on every bid; the log guards a null ad but reads biddingResult
     * directly.
     */
    private final ATBiddingListener biddingListener = (biddingResult, baseAd) -> {
        result = biddingResult;
        bidAd = baseAd;
        log("onC2SBiddingResultWithCache success=" + biddingResult.isSuccess + " price=" + biddingResult.price
                + " " + biddingResult.currency + " ad=" + (baseAd == null ? null : baseAd.getClass().getSimpleName()));
    };

    private final ATCustomLoadListener loadListener = new ATCustomLoadListener() {
        public void onAdCacheLoaded(BaseAd... baseAds) { log("onAdCacheLoaded"); }
        public void onAdLoadError(String errorCode, String errorMsg) { log("onAdLoadError " + errorCode + " " + errorMsg); }
    };

    @Test
    public void run() {
        // Robolectric creates, starts and resumes the activity, so it can host views and take show
        // calls.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Interstitial: bid, take the result, notify the win, show, destroy
        MgTKInterstitialAdapter interstitial = new MgTKInterstitialAdapter();
        interstitial.setLoadListener(loadListener);
        interstitial.setImpressListener(new CustomInterstitialEventListener() {
            public void onInterstitialAdShow() { log("onInterstitialAdShow"); }
            public void onInterstitialAdClicked() { log("onInterstitialAdClicked"); }
            public void onInterstitialAdClose() { log("onInterstitialAdClose"); }
        });
        // The interstitial adapter reads its slot from "codeId"; the native flow below passes
        // "slot_id" instead.
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("appId", "topon-app");
        serverExtra.put("codeId", "interstitial-slot");
        // The logged return value is only the request's immediate answer; the bid itself arrives
        // through biddingListener once idle() runs.
        log("startBiddingRequest -> " + interstitial.startBiddingRequest(activity, serverExtra, new HashMap<>(), biddingListener));
        idle();
        // Reports the win with half the winning price as the second price, so a price of 10 sends
        // 10 and 5.
        result.biddingNotice.notifyBidWin(result.price, result.price / 2, new HashMap<>());
        log("notifyBidWin sent; isAdReady=" + interstitial.isAdReady());
        // Show runs only when the adapter says it is ready; the following idle() delivers the show
        // callbacks.
        if (interstitial.isAdReady()) {
            interstitial.show(activity);
            idle();
        }
        interstitial.destory();

        // Native (express): bid, take the ad, notify the win, render it, destroy
        MgTKNativeAdapter nativeAdapter = new MgTKNativeAdapter();
        nativeAdapter.setLoadListener(loadListener);
        serverExtra = new HashMap<>();
        serverExtra.put("appId", "topon-app");
        serverExtra.put("slot_id", "native-slot");
        // The express flag is passed as the string "1", not as a boolean.
        serverExtra.put("isExpressAd", "1");
        log("startBiddingRequest -> " + nativeAdapter.startBiddingRequest(activity, serverExtra, new HashMap<>(), biddingListener));
        idle();
        // result now holds the native bid, because this request's callback replaced the
        // interstitial one.
        result.biddingNotice.notifyBidWin(result.price, result.price / 2, new HashMap<>());
        // The cast assumes the native adapter passes its CustomNativeAd as the bid's ad.
        CustomNativeAd nativeAd = (CustomNativeAd) bidAd;
        log("isNativeExpress=" + nativeAd.isNativeExpress() + " isValid=" + nativeAd.isValid());
        // The media view goes into the ad's own container. That container goes into a FrameLayout
        // that becomes the content view, so the whole tree is attached to the window before
        // idle().
        ViewGroup adContainer = nativeAd.getCustomAdContainer();
        adContainer.addView(nativeAd.getAdMediaView());
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(adContainer);
        activity.setContentView(screen);
        idle();
        log("native ad rendered: " + adContainer.getChildCount() + " media view in " + adContainer.getClass().getSimpleName());
        nativeAdapter.destory();
    }
}
