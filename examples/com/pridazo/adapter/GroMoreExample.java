/*
 * Acts as the mediation host for one init adapter, one interstitial adapter and one native adapter
 * under Robolectric, routing all of their callbacks to a single shared listener that logs them.
 * That listener also captures the ad list from a list-carrying load-success call into nativeAds,
 * which run() reads right after the native load. idle() drains the main looper after each step
 * that posts callbacks, so those callbacks land before the next read.
 */
package com.pridazo.adapter;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Plays GroMore's part with the LanmeLor custom-network adapters and prints each callback.
 * Run: mvn -q test -Dtest=GroMoreExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GroMoreExample {
    /**
     * Stays null until the host listener sees a load success whose first argument is a List, so
     * the native step needs that callback before nativeAds.get(0).
     */
    private List<MediationCustomNativeAd> nativeAds;

    private static void log(String line) {
        System.out.println("[GroMoreExample] " + line);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every other call logs its name plus its arguments through Arrays.toString, or the bare name
     * when there are none; the cast is unchecked because the list's element type can't be verified
     * at runtime.
     */
    @SuppressWarnings("unchecked")
    private final MediationCustomBridge.HostListener host = (call, args) -> {
        if (call.equals("callLoadSuccess") && args[0] instanceof List) {
            nativeAds = (List<MediationCustomNativeAd>) args[0];
            log(call + " " + nativeAds.size() + " ad(s)");
        } else {
            log(call + (args.length == 0 ? "" : " " + Arrays.toString(args)));
        }
    };

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot adSlot = new AdSlot.Builder().setCodeId("gromore-slot").build();

        MgGroupMoreInitAdapter init = new MgGroupMoreInitAdapter();
        init.setHostListener(host);
        init.initializeADN(activity, new MediationCustomInitConfig("gromore-app"), new HashMap<>());
        idle();
        log("getNetworkSdkVersion " + init.getNetworkSdkVersion());

        MgGroupMoreInterstitialAdapter interstitial = new MgGroupMoreInterstitialAdapter();
        interstitial.setHostListener(host);
        interstitial.load(activity, adSlot, new MediationCustomServiceConfig("interstitial-slot"));
        idle();
        // Only AD_IS_READY leads to showAd; any other status skips the show.
        MediationConstant.AdIsReadyStatus ready = interstitial.isReadyCondition();
        log("isReadyCondition " + ready);
        if (ready == MediationConstant.AdIsReadyStatus.AD_IS_READY) {
            interstitial.showAd(activity);
            idle();
        }

        MgGroupMoreCustomNativeAdapter nativeLoader = new MgGroupMoreCustomNativeAdapter();
        nativeLoader.setHostListener(host);
        nativeLoader.load(activity, adSlot, new MediationCustomServiceConfig("native-slot"));
        idle();
        MediationCustomNativeAd ad = nativeAds.get(0);
        log("express=" + ad.isExpressAd() + " biddingPrice=" + ad.getBiddingPrice());
        // Rendered and idled before getExpressView so the rendered view exists; it is then
        // attached to a new content view and clicked.
        ad.render();
        idle();
        View view = ad.getExpressView();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        screen.addView(view);
        idle();
        view.performClick();
    }
}
