package com.calbelor.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.main.info.MgAdInteractionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays TopOn's part: C2S bidding with the adapters. */
@RunWith(RobolectricTestRunner.class)
public class MgTKAdaptersTest {
    private final List<String> events = new ArrayList<>();
    private ATBiddingResult result;
    private BaseAd bidAd;
    private Activity activity;

    private final ATBiddingListener biddingListener = (biddingResult, baseAd) -> {
        result = biddingResult;
        bidAd = baseAd;
        events.add(biddingResult.isSuccess ? "bid " + biddingResult.price : "no bid " + biddingResult.errorMsg);
    };

    private final ATCustomLoadListener loadListener = new ATCustomLoadListener() {
        public void onAdCacheLoaded(BaseAd... baseAds) { events.add("cached"); }
        public void onAdLoadError(String errorCode, String errorMsg) { events.add("load error " + errorCode + " " + errorMsg); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> serverExtra(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private MgTKInterstitialAdapter startInterstitial(String codeId) {
        MgTKInterstitialAdapter adapter = new MgTKInterstitialAdapter();
        adapter.setLoadListener(loadListener);
        adapter.setImpressListener(new CustomInterstitialEventListener() {
            public void onInterstitialAdShow() { events.add("show"); }
            public void onInterstitialAdClicked() { events.add("click"); }
            public void onInterstitialAdClose() { events.add("close"); }
        });
        assertTrue(adapter.startBiddingRequest(activity, serverExtra("appId", "app", "codeId", codeId), new HashMap<>(), biddingListener));
        idle();
        return adapter;
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == Log.DEBUG && item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void interstitialBidsInRmbShowsAndPassesTheAuctionOutcomeOn() {
        MgTKInterstitialAdapter adapter = startInterstitial("interstitial");
        assertEquals(Arrays.asList("bid 10.0", "cached"), events);
        assertEquals(ATAdConst.CURRENCY.RMB, result.currency);
        assertTrue(adapter.isAdReady());
        adapter.show(activity);
        idle();
        assertEquals(4, events.size());

        result.biddingNotice.notifyBidWin(10.0, 8.0, new HashMap<>());
        result.biddingNotice.notifyBidLoss("2", 12.0, new HashMap<>());
        assertTrue(logged("LanmeLorInterstitialAd", "winNotice: 10.0~8.0"));
        assertTrue(logged("LanmeLorInterstitialAd", "failNotice: 12.0"));
    }

    @Test
    public void aFailedInterstitialLoadReachesOnAdLoadErrorAndTheBiddingListener() {
        startInterstitial("");
        assertEquals(Arrays.asList("load error werterter " + result.errorMsg, "no bid " + result.errorMsg), events);
    }

    private MgTKNativeAdapter startNative(String slotId, String isExpressAd) {
        MgTKNativeAdapter adapter = new MgTKNativeAdapter();
        adapter.setLoadListener(loadListener);
        adapter.startBiddingRequest(activity, serverExtra("appId", "app", "slot_id", slotId, "isExpressAd", isExpressAd),
                new HashMap<>(), biddingListener);
        idle();
        return adapter;
    }

    @Test
    public void nativeBidsWithTheRenderedAd() {
        startNative("feed", "1");
        assertEquals(Collections.singletonList("bid 10.0"), events);
        CustomNativeAd express = (CustomNativeAd) bidAd;
        assertTrue(express.isNativeExpress());
        ViewGroup adContainer = express.getCustomAdContainer();
        View mediaView = express.getAdMediaView();
        assertNotNull(mediaView);
        adContainer.addView(mediaView);
        activity.setContentView(adContainer);

        startNative("feed", "0");
        CustomNativeAd selfRender = (CustomNativeAd) bidAd;
        FrameLayout view = new FrameLayout(activity);
        selfRender.prepare(view, null);
        assertTrue(view.hasOnClickListeners());
    }

    @Test
    public void aFailedFeedLoadReachesOnAdLoadErrorAndTheBiddingListenerWithTheSdkError() {
        startNative("", "1");
        assertEquals(Arrays.asList("load error 1004 " + result.errorMsg, "no bid " + result.errorMsg), events);
        assertNotEquals("Ad list is empty", result.errorMsg);
    }

    @Test
    public void aFeedThatFailsToRenderReachesTheBiddingListener() {
        MgTKNativeAdapter adapter = new MgTKNativeAdapter();
        MgAdInteractionListener[] listener = new MgAdInteractionListener[1];
        LanmeLorFeedAd feedAd = (LanmeLorFeedAd) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LanmeLorFeedAd.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setMgInteractionListener")) listener[0] = (MgAdInteractionListener) args[0];
                    if (method.getName().equals("render")) new Handler(Looper.getMainLooper()).post(() -> listener[0].onRenderFail("no creative"));
                    return method.getReturnType() == int.class ? 0 : null;
                });
        Message message = new Message();
        message.what = 1001;
        message.obj = new Object[]{feedAd, biddingListener};
        adapter.handler.handleMessage(message);
        idle();
        assertEquals(Collections.singletonList("no bid render failed"), events);
    }
}
