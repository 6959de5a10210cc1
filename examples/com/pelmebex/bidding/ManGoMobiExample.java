/*
 * A Robolectric JUnit test that plays the host app of the SDK. It initialises the ManGoMobi
 * singleton, then loads and shows each kind of ad through its entry points and through the three
 * ad-object classes, printing each callback with a job label. The banner, native and draw-video
 * callbacks add their views to the shared container, and tap() clicks the most recently added
 * child. Each tap therefore depends on the preceding load having added a view during idle(). The
 * banner's close callback removes its view again.
 */
package com.pelmebex.bidding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmebex.bidding.adverts.MGInterstitialAd;
import com.pelmebex.bidding.adverts.MGNativeAd;
import com.pelmebex.bidding.adverts.MGRewardAd;
import com.pelmebex.bidding.listener.OnBannerAdListener;
import com.pelmebex.bidding.listener.OnDrawVideoListener;
import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.pelmebex.bidding.listener.OnNativeExpressAdListener;
import com.pelmebex.bidding.listener.OnRewardVideoListener;
import com.pelmebex.bidding.listener.OnSplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the host app of the ManGoMobi SDK (over the WindMill stand-in): starts it, then loads and shows each kind
 * of ad and prints every callback. The user's taps on the banner and the native ad are played with performClick.
 */
@RunWith(RobolectricTestRunner.class)
public class ManGoMobiExample {
    /**
     * Root content view shared by the splash call, the view-adding callbacks and tap().
     */
    private FrameLayout container;

    private static void idle() {
        // Runs main-looper tasks already due, so SDK callbacks fire before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String job, String callback) {
        System.out.println(job + ": " + callback);
    }

    /** The user taps the last ad put on screen: its creative, then (when asked) its close button. */
    private void tap(boolean close) {
        // Needs at least one child, and the last child must be a ViewGroup holding the creative at
        // index 0 and, when close is true, a close button at index 1.
        ViewGroup ad = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        ad.getChildAt(0).performClick();
        if (close) ad.getChildAt(1).performClick();
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        ManGoMobi mangoMobi = ManGoMobi.getInstance();

        // The third argument, true, is passed as given; sdkVersion and isInit are read straight
        // after.
        mangoMobi.init(activity, "example-app", true);
        print("init", "sdkVersion=" + mangoMobi.sdkVersion() + " isInit=" + mangoMobi.isInit());

        // The splash gets the container directly instead of returning a view.
        mangoMobi.splashAd(activity, container, "splash-slot", new OnSplashAdListener() {
            public void onLoad() { print("splashAd", "onLoad"); }
            public void onShow() { print("splashAd", "onShow"); }
            public void onClick() { print("splashAd", "onClick"); }
            public void onClose() { print("splashAd", "onClose"); }
            public void onError(String message) { print("splashAd", "onError " + message); }
        });
        idle();

        mangoMobi.bannerAd(activity, "banner-slot", new OnBannerAdListener() {
            // The banner view is added when created and removed on close, so after tap(true) it
            // leaves the container.
            public void onViewCreated(View view) { print("bannerAd", "onViewCreated"); container.addView(view); }
            public void onLoad() { print("bannerAd", "onLoad"); }
            public void onShow(View view) { print("bannerAd", "onShow"); }
            public void onClick(View view) { print("bannerAd", "onClick"); }
            public void onClose(View view) { print("bannerAd", "onClose"); container.removeView(view); }
            public void onLeftApplication() { print("bannerAd", "onLeftApplication"); }
            public void onError(String message) { print("bannerAd", "onError " + message); }
        });
        idle();
        // Taps the banner's creative and then its close button.
        tap(true);

        mangoMobi.interstitialAd(activity, "interstitial-slot", new OnInterstitialAdListener() {
            public void onLoad() { print("interstitialAd", "onLoad"); }
            public void onShow() { print("interstitialAd", "onShow"); }
            public void onClick() { print("interstitialAd", "onClick"); }
            public void onClose() { print("interstitialAd", "onClose"); }
            public void onPlayFinished() { print("interstitialAd", "onPlayFinished"); }
            public void onLeftApplication() { print("interstitialAd", "onLeftApplication"); }
            public void onError(String message) { print("interstitialAd", "onError " + message); }
        });
        idle();

        // The null argument is passed as given; the listener factory labels the output
        // "rewardVideo".
        mangoMobi.rewardVideo(activity, "reward-slot", "user-1", "coins", null, rewardListener("rewardVideo"));
        idle();

        // Width 600, height 300 and count 1; onRenderSuccess adds the view that the following
        // tap() targets.
        mangoMobi.nativeExpressAd(activity, "native-slot", 600, 300, 1, nativeListener("nativeExpressAd"));
        idle();
        tap(true);

        mangoMobi.nativeDrawVideo(activity, "draw-slot", new OnDrawVideoListener() {
            public void onVideoLoad() { print("nativeDrawVideo", "onVideoLoad"); }
            public void onVideoStart() { print("nativeDrawVideo", "onVideoStart"); }
            public void onVideoResume() { print("nativeDrawVideo", "onVideoResume"); }
            public void onVideoPause() { print("nativeDrawVideo", "onVideoPause"); }
            public void onVideoCompleted() { print("nativeDrawVideo", "onVideoCompleted"); }
            public void onVideoError(String message) { print("nativeDrawVideo", "onVideoError " + message); }
            // The draw-video view is added on render, so tap(false) below clicks it.
            public void onADRenderSuccess(View view) { print("nativeDrawVideo", "onADRenderSuccess"); container.addView(view); }
            public void onADExposed() { print("nativeDrawVideo", "onADExposed"); }
            public void onADClicked() { print("nativeDrawVideo", "onADClicked"); }
            public void onADError() { print("nativeDrawVideo", "onADError"); }
        });
        idle();
        // Taps the creative only, leaving the draw-video view in place.
        tap(false);

        // Object-based flow: load, idle, check isReady, show, idle, destroy.
        MGRewardAd rewardAd = new MGRewardAd(activity, "reward-slot");
        rewardAd.setOnRewardVideoListener(rewardListener("MGRewardAd"));
        rewardAd.loadAd();
        idle();
        print("MGRewardAd", "isReady=" + rewardAd.isReady());
        rewardAd.showAd();
        idle();
        rewardAd.destroy();

        MGInterstitialAd interstitialAd = new MGInterstitialAd(activity, "interstitial-slot");
        interstitialAd.setOnInterstitialAdListener(new OnInterstitialAdListener() {
            public void onLoad() { print("MGInterstitialAd", "onLoad"); }
            public void onShow() { print("MGInterstitialAd", "onShow"); }
            public void onClick() { print("MGInterstitialAd", "onClick"); }
            public void onClose() { print("MGInterstitialAd", "onClose"); }
            public void onPlayFinished() { print("MGInterstitialAd", "onPlayFinished"); }
            public void onLeftApplication() { print("MGInterstitialAd", "onLeftApplication"); }
            public void onError(String message) { print("MGInterstitialAd", "onError " + message); }
        });
        interstitialAd.loadAd();
        idle();
        print("MGInterstitialAd", "isReady=" + interstitialAd.isReady());
        interstitialAd.showAd();
        idle();
        interstitialAd.destroy();

        // AUTO_SIZE is the height argument; 1 and 600 come before it as given.
        MGNativeAd nativeAd = new MGNativeAd(activity, "native-slot", 1, 600, MGNativeAd.AUTO_SIZE);
        nativeAd.setOnNativeExpressAdListener(nativeListener("MGNativeAd"));
        nativeAd.loadAd();
        idle();
        // Targets the view that this ad's onRenderSuccess added to the container.
        tap(true);
        nativeAd.destroy();
    }

    /**
     * Shared by rewardVideo and MGRewardAd; the job label keeps their output apart.
     */
    private OnRewardVideoListener rewardListener(String job) {
        return new OnRewardVideoListener() {
            public void onLoad() { print(job, "onLoad"); }
            public void onShow() { print(job, "onShow"); }
            public void onClick() { print(job, "onClick"); }
            public void onClose() { print(job, "onClose"); }
            public void onReward(int amount) { print(job, "onReward " + amount); }
            public void onPlayFinished() { print(job, "onPlayFinished"); }
            public void onError(String message) { print(job, "onError " + message); }
        };
    }

    private OnNativeExpressAdListener nativeListener(String job) {
        return new OnNativeExpressAdListener() {
            public void onLoad() { print(job, "onLoad"); }
            public void onShow() { print(job, "onShow"); }
            public void onClick() { print(job, "onClick"); }
            public void onClose() { print(job, "onClose"); }
            public void onPlayFinished() { print(job, "onPlayFinished"); }
            public void onLeftApplication() { print(job, "onLeftApplication"); }
            public void onError(String message) { print(job, "onError " + message); }
            // Adding the rendered view here is what gives tap() a target after native loads.
            public void onRenderSuccess(View view) { print(job, "onRenderSuccess"); container.addView(view); }
            public void onRenderFail() { print(job, "onRenderFail"); }
        };
    }
}
