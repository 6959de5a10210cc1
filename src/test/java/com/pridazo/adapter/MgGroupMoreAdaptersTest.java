/*
 * Drives the mediation custom-network adapters for init, interstitial and native feed under
 * Robolectric. Each adapter reports to one HostListener that records call names in order along
 * with the arguments of the latest call of each name, and the tests check both the sequence and
 * the values passed, such as the bid price. Every load, render and show is followed by an idle of
 * the main looper before asserting.
 */
package com.pridazo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays GroMore's part with the custom-network adapters. */
@RunWith(RobolectricTestRunner.class)
public class MgGroupMoreAdaptersTest {
    private final List<String> events = new ArrayList<>();
    private final Map<String, Object[]> args = new HashMap<>();
    /**
     * Every call name is kept in order, but only the last argument array per name, because put
     * replaces it; the tests read arguments of calls that happen once.
     */
    private final MediationCustomBridge.HostListener host = (call, callArgs) -> {
        events.add(call);
        args.put(call, callArgs);
    };
    /**
     * One ad slot serves every load; the tests vary only the MediationCustomServiceConfig string,
     * and an empty one gives a failed load.
     */
    private final AdSlot adSlot = new AdSlot.Builder().setCodeId("gromore").build();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initReportsSuccessAndTheSdkVersion() {
        MgGroupMoreInitAdapter init = new MgGroupMoreInitAdapter();
        init.setHostListener(host);
        // Initializing with an app config and no custom data must report callInitSuccess and
        // nothing else.
        init.initializeADN(activity, new MediationCustomInitConfig("app"), new HashMap<>());
        idle();
        assertEquals(Arrays.asList("callInitSuccess"), events);
    }

    @Test
    public void interstitialLoadsAtItsEcpmAndReportsShowAndClose() {
        MgGroupMoreInterstitialAdapter loader = new MgGroupMoreInterstitialAdapter();
        loader.setHostListener(host);
        // The interstitial is NOT_READY before any load and becomes READY only after the load
        // answer has been idled in.
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, loader.isReadyCondition());
        loader.load(activity, adSlot, new MediationCustomServiceConfig("interstitial"));
        idle();
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, loader.isReadyCondition());
        loader.showAd(activity);
        idle();
        assertEquals(Arrays.asList("callLoadSuccess", "callInterstitialShow", "callInterstitialClosed"), events);
        // This assertEquals compares Objects, so the first argument must be the Double 1000.0; an
        // Integer or a Float 1000 would not be equal.
        assertEquals(1000.0, args.get("callLoadSuccess")[0]);
    }

    @Test
    public void expressNativeRendersAndReportsShowAndClick() {
        MgGroupMoreCustomNativeAdapter loader = new MgGroupMoreCustomNativeAdapter();
        loader.setHostListener(host);
        loader.load(activity, adSlot, new MediationCustomServiceConfig("feed"));
        idle();
        // The native loader passes its ads as a List in the first argument of callLoadSuccess, and
        // this unchecked cast takes the first ad.
        MediationCustomNativeAd ad = ((List<MediationCustomNativeAd>) args.get("callLoadSuccess")[0]).get(0);
        assertTrue(ad.isExpressAd());
        assertEquals(1000.0, ad.getBiddingPrice(), 0);
        ad.render();
        idle();
        View view = ad.getExpressView();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(view);
        // The second idle, after the view is attached, lets any tasks queued by that step run
        // before the click.
        idle();
        view.performClick();
        assertEquals(Arrays.asList("callLoadSuccess", "callRenderSuccess", "callAdShow", "callAdClick"), events);
        // callRenderSuccess must carry exactly two arguments, the boxed floats -1 and -2.
        assertEquals(Arrays.asList(-1f, -2f), Arrays.asList(args.get("callRenderSuccess")));
    }

    @Test
    public void failedLoadsReachCallLoadFail() {
        MgGroupMoreInterstitialAdapter interstitial = new MgGroupMoreInterstitialAdapter();
        interstitial.setHostListener(host);
        interstitial.load(activity, adSlot, new MediationCustomServiceConfig(""));
        idle();
        // An empty service config must fail with the Integer 1001 as its first argument; the
        // native failure that follows has no code asserted.
        assertEquals(1001, args.remove("callLoadFail")[0]);
        MgGroupMoreCustomNativeAdapter feed = new MgGroupMoreCustomNativeAdapter();
        feed.setHostListener(host);
        feed.load(activity, adSlot, new MediationCustomServiceConfig(""));
        idle();
        assertEquals(Arrays.asList("callLoadFail", "callLoadFail"), events);
        // A failed load leaves the interstitial not ready.
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, interstitial.isReadyCondition());
    }
}
