/*
 * A Robolectric JUnit test that uses the ad SDK as an app would, printing every callback. After
 * init, it runs interstitial and feed loads through the factory-made native object, reward and
 * banner loads through one singleton, and splash and native-feed loads through two other
 * singletons that need their own init. Each request is followed by idle(), so callbacks posted to
 * the main looper run before the next section starts. Callbacks drive the next step themselves: a
 * load or cached callback calls show, and a render success adds the view. Every ad view ends up
 * under one root FrameLayout set as the content view.
 */
package com.lanmelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmelor.aaa.LanmeLorNewSDK;
import com.lanmelor.bbb.LanmeLorNewInfoSDK;
import com.lanmelor.interfaces.OnBannerAdListener;
import com.lanmelor.interfaces.OnNativeExpressAdListener;
import com.lanmelor.interfaces.OnRewardVideoListener;
import com.lanmelor.interfaces.OnSplashAdListener;
import com.lanmelor.main.LanmeLorFactory;
import com.lanmelor.main.LanmeLorInit;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.main.info.LanmeLorInterstitialAd;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.lanmelor.sdk.LanmeLorSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Uses the LanmeLor SDK as an app would and prints every callback.
 * Run: mvn -q test -Dtest=LanmeLorSdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LanmeLorSdkExample {

    private static void log(String line) {
        System.out.println("[LanmeLorSdkExample] " + line);
    }

    private static void idle() {
        // Runs the main-looper tasks already due, so SDK callbacks fire synchronously at this
        // point.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Root of every ad view in this test; setting it as content attaches added views to the
        // window.
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        // The two false flags are passed as given; the finish callback logs the SDK version once
        // init completes.
        LanmeLorInit.getInstance().initSDK(activity, "lanmelor-app", "lanmelor-key", false, false,
                () -> log("init onFinish, SDK " + LanmeLorInit.getInstance().getSDKVersion()));
        // One native object serves both the interstitial and the feed sections.
        LanmeLorNative lanmeLorNative = LanmeLorFactory.get().createLanmeLorAdNative();

        // Interstitial through the LanmeLor native API
        LanmeLorAD interstitialAD = new LanmeLorAD.Builder().setCodeId("interstitial-slot").setAdtype(1).build();
        lanmeLorNative.onCreateInterstitial(activity, interstitialAD, new LanmeLorNative.LanmeLorInterstitialADListener() {
            // Holds the loaded ad between onInterstitialADLoad and onInterstitialCached, so
            // showing from the cached callback needs the load callback to arrive first.
            private LanmeLorInterstitialAd ad;

            @Override
            public void onInterstitialADLoad(LanmeLorInterstitialAd interstitialAd) {
                ad = interstitialAd;
                log("interstitial onInterstitialADLoad ecpm=" + interstitialAd.getEcpm());
            }

            @Override
            public void onInterstitialCached() {
                log("interstitial onInterstitialCached");
                // Shows only once the ad reports it is cached, using the ad kept from the load
                // callback.
                ad.show(activity);
            }

            @Override
            public void onAdShow() {
                log("interstitial onAdShow");
            }

            @Override
            public void onADExposure() {
                log("interstitial onADExposure");
            }

            @Override
            public void onADClicked() {
                log("interstitial onADClicked");
            }

            @Override
            public void onADClosed() {
                log("interstitial onADClosed");
            }

            @Override
            public void onAdError(String error) {
                log("interstitial onAdError " + error);
            }
        });
        idle();

        // Feed through the LanmeLor native API
        LanmeLorAD feedAD = new LanmeLorAD.Builder().setWidth(1080).setCodeId("feed-slot").setAdCount(1).build();
        lanmeLorNative.onCreateFeed(activity, feedAD, new LanmeLorNative.LanmeLorFeedAdListener() {
            @Override
            public void onMgAdFeedLoad(List<LanmeLorFeedAd> ads) {
                // Uses only the first ad, so the list must hold at least one entry.
                LanmeLorFeedAd feedAd = ads.get(0);
                log("feed onMgAdFeedLoad " + ads.size() + " ad(s), title=" + feedAd.getTitle() + " ecpm=" + feedAd.getECPM());
                // The listener is set before render() so the render outcome reaches it.
                feedAd.setMgInteractionListener(new MgAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        log("feed onAdShow");
                    }

                    @Override
                    public void onClicked() {
                        log("feed onClicked");
                    }

                    @Override
                    public void onDislikeClicked() {
                        log("feed onDislikeClicked");
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        log("feed onDownloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        log("feed onDownloadTipsDialogDismiss");
                    }

                    @Override
                    public void onRenderFail(String msg) {
                        log("feed onRenderFail " + msg);
                    }

                    @Override
                    public void onRenderSuccess() {
                        log("feed onRenderSuccess");
                        // The feed view is attached only after rendering succeeds; uploadShow and
                        // doClick then report the impression and a click.
                        root.addView(feedAd.getFeedView(activity));
                        feedAd.uploadShow();
                        feedAd.doClick();
                    }
                });
                // Rendering is what triggers onRenderSuccess or onRenderFail above.
                feedAd.render();
            }

            @Override
            public void onError(int code, String error) {
                log("feed onError " + code + " " + error);
            }
        });
        idle();

        // Reward video through LanmeLorSDK
        LanmeLorSDK.getInstance().lanmelorRewardVideo(activity, "reward-slot", "user-1", "extra", new OnRewardVideoListener() {
            @Override
            public void onLoad(MgRewardVideo mgRewardVideo) {
                log("reward onLoad ecpm=" + mgRewardVideo.getEcpm());
                // Shows straight from the load callback.
                mgRewardVideo.show(activity);
            }

            @Override
            public void onShow() {
                log("reward onShow");
            }

            @Override
            public void onVideoCheckReward(String rewardInfo) {
                log("reward onVideoCheckReward " + rewardInfo);
            }

            @Override
            public void onReward(int reward) {
                log("reward onReward " + reward);
            }

            @Override
            public void onPlayFinished() {
                log("reward onPlayFinished");
            }

            @Override
            public void onClick() {
                log("reward onClick");
            }

            @Override
            public void onClose() {
                log("reward onClose");
            }

            @Override
            public void onError(String error) {
                log("reward onError " + error);
            }
        });
        idle();

        // Banner through LanmeLorSDK
        LanmeLorSDK.getInstance().mgBanner(activity, "banner-slot", new OnBannerAdListener() {
            @Override
            public void onReceived(View view) {
                log("banner onReceived");
                // Adds the banner view to the root, then performClick stands in for a user tap.
                root.addView(view);
                view.performClick();
            }

            @Override
            public void onShow(int ecpm) {
                log("banner onShow " + ecpm);
            }

            @Override
            public void onClick() {
                log("banner onClick");
            }

            @Override
            public void onClose() {
                log("banner onClose");
            }

            @Override
            public void onError(String error) {
                log("banner onError " + error);
            }
        });
        idle();

        // Splash through LanmeLorNewSDK (CSJ / GroMore)
        LanmeLorNewSDK.getInstance().init(activity, "csj-app");
        idle();
        // The splash container is attached to the root before loading, so show() in onLoad has a
        // parent already on screen.
        FrameLayout splashContainer = new FrameLayout(activity);
        root.addView(splashContainer);
        // Requests a splash at 1080 by 1920.
        LanmeLorNewSDK.getInstance().loadSplash(activity, "splash-slot", 1080, 1920, new OnSplashAdListener() {
            @Override
            public void onLoad(MgSplash mgSplash) {
                log("splash onLoad ecpm=" + mgSplash.getEcpm() + " ready=" + mgSplash.isAdReady());
                mgSplash.show(splashContainer);
            }

            @Override
            public void onShow() {
                log("splash onShow");
            }

            @Override
            public void onClick() {
                log("splash onClick");
            }

            @Override
            public void onClose() {
                log("splash onClose");
            }

            @Override
            public void onError(String error) {
                log("splash onError " + error);
            }
        });
        idle();

        // Native feed through LanmeLorNewInfoSDK (TopOn)
        LanmeLorNewInfoSDK.getInstance().init(activity, "topon-app", "topon-key");
        idle();
        // The container is attached before loading so show() in onLoad renders into a view already
        // in the tree.
        FrameLayout nativeContainer = new FrameLayout(activity);
        root.addView(nativeContainer);
        // Width 1080 with height passed as 0.
        LanmeLorNewInfoSDK.getInstance().loadFeed(activity, "native-slot", 1080, 0, new OnNativeExpressAdListener() {
            @Override
            public void onLoad(MgNativeExpressAd mgNativeExpressAd) {
                log("native onLoad ready=" + mgNativeExpressAd.isAdReady());
                mgNativeExpressAd.show(nativeContainer);
            }

            @Override
            public void onShow() {
                log("native onShow");
            }

            @Override
            public void onClick() {
                log("native onClick");
            }

            @Override
            public void onClose() {
                log("native onClose");
            }

            @Override
            public void onError(String error) {
                log("native onError " + error);
            }
        });
        idle();
    }
}
