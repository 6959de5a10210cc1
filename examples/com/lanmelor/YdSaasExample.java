/*
 * A Robolectric JUnit test that acts as the host for several custom-network adapters, printing
 * each callback. The splash, interstitial and reward adapters each go through the same steps: load
 * with loadCustomNetworkAd, idle(), read eCPM, show, then let time run. The mix-native adapter is
 * loaded twice, once self-rendered and once express. Both times bidAndRender reports the bid
 * result, renders into a NativeAdView, attaches the event listener and prepares the views.
 * nativeLoadListener sets the shared nativeAd field, and bidAndRender and the express step read
 * it, so each load must be followed by idle() before that field is used.
 */
package com.lanmelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanmelor.adapter.TestCustomMixNative;
import com.lanmelor.meishu.adapter.MeishuInterstitialAdapter;
import com.lanmelor.meishu.adapter.MeishuRewardVideoAdapter;
import com.lanmelor.meishu.adapter.MeishuSplashAdapter;
import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.custom.CustomLoadListener;
import com.yd.saas.base.custom.Interstitial.CustomInterstitialAdapter;
import com.yd.saas.base.custom.mixnative.CustomNativeAd;
import com.yd.saas.base.custom.rewardvideo.CustomRewardVideoAdapter;
import com.yd.saas.base.custom.spread.CustomSpreadAdapter;
import com.yd.saas.config.exception.YdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays YD SaaS's part with the custom-network adapters (Meishu over Haorui, GDT mix-native) and prints each callback.
 * Run: mvn -q test -Dtest=YdSaasExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class YdSaasExample {
    /**
     * Set only by nativeLoadListener, and replaced by the second load; it stays null until a load
     * callback runs.
     */
    private NativeAd nativeAd;

    private static void log(String line) {
        System.out.println("[YdSaasExample] " + line);
    }

    private static void idle() {
        // Runs main-looper tasks already due, so adapter callbacks fire here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a shown ad run to its end. */
    private static void watch() {
        // Moves the looper clock ten seconds ahead, running every delayed task that falls due,
        // such as countdowns and auto-close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * Builds a new map each call with a fixed appId plus the one id key the adapter reads:
     * "codeId" for the splash and "placeId" for the others.
     */
    private static Map<String, Object> customData(String idKey, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "yd-custom-app");
        map.put(idKey, id);
        return map;
    }

    /**
     * Prefixes each load callback with the ad kind, so the output shows which adapter reported.
     */
    private static CustomLoadListener loadListener(String name) {
        return new CustomLoadListener() {
            public void onAdDataLoaded() { log(name + " onAdDataLoaded"); }
            public void onAdLoadError(String code, String msg) { log(name + " onAdLoadError " + code + " " + msg); }
        };
    }

    /**
     * Keeps the loaded ad for bidAndRender and the express step.
     */
    private final NativeLoadListener nativeLoadListener = new NativeLoadListener() {
        public void onNativeAdLoaded(NativeAd ad) {
            nativeAd = ad;
            log("mix-native onNativeAdLoaded " + ad.getClass().getSimpleName() + " express=" + ad.isNativeExpress());
        }
        public void onAdFailed(YdError error) { log("mix-native onAdFailed " + error); }
    };

    private final NativeEventListener nativeEventListener = new NativeEventListener() {
        public void onAdImpressed(NativeAdView view) { log("mix-native onAdImpressed"); }
        public void onAdClicked(NativeAdView view) { log("mix-native onAdClicked"); }
        public void onAdClose(NativeAdView view) { log("mix-native onAdClose"); }
        public void onAdVideoStart(NativeAdView view) { log("mix-native onAdVideoStart"); }
        public void onAdVideoEnd(NativeAdView view) { log("mix-native onAdVideoEnd"); }
        public void onAdVideoProgress(NativeAdView view, long progress) { log("mix-native onAdVideoProgress " + progress); }
        public void onAdFailed(NativeAdView view, YdError error) { log("mix-native onAdFailed " + error); }
    };

    /** The host's bidding step, then the app registers its views. */
    private NativeAdView bidAndRender(Activity activity, NativePrepareInfo info) {
        // The cast assumes the loaded NativeAd also implements CustomNativeAd, which carries the
        // bidding calls.
        CustomNativeAd<?> custom = (CustomNativeAd<?>) nativeAd;
        log("mix-native getC2SBiddingECPM " + custom.getC2SBiddingECPM());
        // Reports a win at the ad's own ECPM; the last two arguments are passed as given.
        custom.biddingResult(true, custom.getC2SBiddingECPM(), 100, 1);
        NativeAdView adView = new NativeAdView(activity);
        // Renders into a fresh NativeAdView, with null as the second argument, before prepare
        // registers the views.
        nativeAd.renderAdContainer(adView, null);
        nativeAd.setNativeEventListener(nativeEventListener);
        // The activity goes into the prepare info just before prepare(). idle() then lets posted
        // impression callbacks run before the view is returned.
        info.setActivity(activity);
        nativeAd.prepare(info);
        idle();
        return adView;
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity's content frame, where the splash container and native views are added.
        ViewGroup content = activity.findViewById(android.R.id.content);

        // Meishu splash: load by codeId, show in a container
        MeishuSplashAdapter splash = new MeishuSplashAdapter();
        splash.setLoadListener(loadListener("splash"));
        splash.setImpressionListener(new CustomSpreadAdapter.CustomSpreadEventListener() {
            public void onSplashAdClicked() { log("splash onSplashAdClicked"); }
            public void onSplashAdShow() { log("splash onSplashAdShow"); }
            public void onSplashAdDismiss() { log("splash onSplashAdDismiss"); }
        });
        splash.loadCustomNetworkAd(activity, customData("codeId", "meishu-splash"), new HashMap<>());
        idle();
        log("splash eCPM " + splash.getECPM());
        FrameLayout splashContainer = new FrameLayout(activity);
        // Attached before show so the splash renders into a view already on screen.
        content.addView(splashContainer);
        splash.show(splashContainer);
        watch();

        // Meishu interstitial
        MeishuInterstitialAdapter interstitial = new MeishuInterstitialAdapter();
        interstitial.setLoadListener(loadListener("interstitial"));
        interstitial.setImpressionEventListener(new CustomInterstitialAdapter.CustomInterstitialEventListener() {
            public void onInterstitialAdClicked() { log("interstitial onInterstitialAdClicked"); }
            public void onInterstitialAdShow() { log("interstitial onInterstitialAdShow"); }
            public void onInterstitialAdClose() { log("interstitial onInterstitialAdClose"); }
        });
        interstitial.loadCustomNetworkAd(activity, customData("placeId", "meishu-interstitial"), new HashMap<>());
        idle();
        log("interstitial eCPM " + interstitial.getECPM());
        interstitial.show(activity);
        idle();
        // Taps the last child of the content frame, which is whatever view was added most
        // recently; here that is expected to be the interstitial's.
        content.getChildAt(content.getChildCount() - 1).performClick();
        watch();

        // Meishu reward video
        MeishuRewardVideoAdapter reward = new MeishuRewardVideoAdapter();
        reward.setLoadListener(loadListener("reward"));
        reward.setImpressionEventListener(new CustomRewardVideoAdapter.CustomRewardVideoEventListener() {
            public void onRewardedVideoAdPlayClicked() { log("reward onRewardedVideoAdPlayClicked"); }
            public void onRewardedVideoAdPlayStart() { log("reward onRewardedVideoAdPlayStart"); }
            public void onRewardedVideoAdClosed() { log("reward onRewardedVideoAdClosed"); }
            public void onRewardedVideoAdPlayEnd() { log("reward onRewardedVideoAdPlayEnd"); }
            public void onReward() { log("reward onReward"); }
        });
        reward.loadCustomNetworkAd(activity, customData("placeId", "meishu-reward"), new HashMap<>());
        idle();
        log("reward eCPM " + reward.getECPM());
        reward.show(activity);
        watch();

        // GDT mix-native, self-render: the app registers its title, CTA and close views
        TestCustomMixNative mixNative = new TestCustomMixNative();
        mixNative.setLoadListener(nativeLoadListener);
        mixNative.loadNative(activity, customData("placeId", "gdt-native"));
        idle();
        TextView title = new TextView(activity);
        TextView cta = new TextView(activity);
        TextView close = new TextView(activity);
        NativePrepareInfo info = new NativePrepareInfo();
        // The title serves as the click view, alongside separate CTA and close views.
        info.setClickView(title);
        info.setCtaView(cta);
        info.setCloseView(close);
        // bidAndRender returns the NativeAdView, which is added to the content only after prepare.
        content.addView(bidAndRender(activity, info));
        // Taps the CTA and then the close view, so click and close callbacks come in that order.
        cta.performClick();
        close.performClick();

        // GDT mix-native, express: the template view renders into the app's NativeAdView
        mixNative.loadExpress(activity, customData("placeId", "gdt-express"), 640, 360);
        idle();
        // An empty prepare info registers no app views for the express case.
        NativeAdView expressView = bidAndRender(activity, new NativePrepareInfo());
        content.addView(expressView);
        nativeAd.getAdMaterial().getAdMediaView().performClick();
        // Expects the express render to have put a view tagged "close" inside expressView.
        expressView.findViewWithTag("close").performClick();
    }
}
