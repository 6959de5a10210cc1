/*
 * Exercises the SDK singleton's ad calls (interstitial, reward video, splash, banner, template,
 * native express and native feed) under Robolectric. Each call gets a listener that appends a
 * labelled string to a shared events list. Before each test, setUp builds a fresh activity, makes
 * a new FrameLayout its content view and runs init on the singleton again. Each request is
 * followed by idling the main looper, and the events list then pins down which callbacks fire and
 * in what order. The list also shows that load hands back a handle whose show call drives the
 * rest.
 */
package com.lanmelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmelor.interfaces.MgNativeEventListener;
import com.lanmelor.interfaces.MgNativeInfo;
import com.lanmelor.interfaces.MgNativePrepareInfo;
import com.lanmelor.interfaces.OnBannerAdListener;
import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.interfaces.OnNativeExpressAdListener;
import com.lanmelor.interfaces.OnNativeLoadAdListener;
import com.lanmelor.interfaces.OnRewardVideoListener;
import com.lanmelor.interfaces.OnSplashAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanmeLorSDKTest {
    /**
     * Ordered record of every callback; a new test instance gives each test an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // As the content view the container is attached to the window, so views added to it count
        // as on screen.
        activity.setContentView(container);
        // The same singleton is initialised again for each test with app id "app" and all five
        // boolean flags false.
        LanmeLorSDK.getInstance().init(activity, "app", false, false, false, false, false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Labels every event with name so that requests sharing one events list can be told apart;
     * each loaded handle is collected into ads for the test to show later.
     */
    private OnInterstitialAdListener interstitialListener(String name, List<OnInterstitialAdListener.MgInterstitialAd> ads) {
        return new OnInterstitialAdListener() {
            public void onLoad(MgInterstitialAd mgInterstitialAd) {
                ads.add(mgInterstitialAd);
                // The ecpm is appended, so a load with ecpm 1000 records "inter load 1000".
                events.add(name + " load " + mgInterstitialAd.getEcpm());
            }
            public void onShow() { events.add(name + " show"); }
            public void onClick() { events.add(name + " click"); }
            public void onClose() { events.add(name + " close"); }
            public void onError(String error) { events.add(name + " error " + error); }
        };
    }

    @Test
    public void interstitialShowsOnlyWhenItsHandleShowsIt() {
        List<OnInterstitialAdListener.MgInterstitialAd> ads = new ArrayList<>();
        LanmeLorSDK.getInstance().lanmelorInterstitialAd(activity, "inter", interstitialListener("inter", ads));
        idle();
        // Loading alone shows nothing: only the load event exists until the handle's show is
        // called.
        assertEquals(Collections.singletonList("inter load 1000"), events);
        ads.get(0).show(activity);
        idle();
        // show and close both arrive within one idle, with no click.
        assertEquals(Arrays.asList("inter load 1000", "inter show", "inter close"), events);
    }

    @Test
    public void anEarlierInterstitialHandleShowsItsOwnAd() {
        List<OnInterstitialAdListener.MgInterstitialAd> ads = new ArrayList<>();
        LanmeLorSDK.getInstance().lanmelorInterstitialAd(activity, "inter", interstitialListener("first", ads));
        idle();
        // A second load for the same placement id, made before the first handle is shown.
        LanmeLorSDK.getInstance().lanmelorInterstitialAd(activity, "inter", interstitialListener("second", ads));
        idle();
        ads.get(0).show(activity);
        idle();
        // The second handle stays ready and only "first" show and close events appear, so each
        // handle is tied to its own loaded ad.
        assertTrue(ads.get(1).isAdReady());
        assertEquals(Arrays.asList("first load 1000", "second load 1000", "first show", "first close"), events);
    }

    @Test
    public void rewardVideoShowsThenRewardsThenCloses() {
        LanmeLorSDK.getInstance().lanmelorRewardVideo(activity, "reward", "user", "data", new OnRewardVideoListener() {
            // Records only whether the reward info contains the user id passed to the request, not
            // its full text.
            public void onVideoCheckReward(String rewardInfo) { events.add("check " + rewardInfo.contains("user")); }
            public void onShow() { events.add("show"); }
            public void onClose() { events.add("close"); }
            // Shows straight from onLoad, so the whole chain runs within the single idle after the
            // request.
            public void onLoad(MgRewardVideo mgRewardVideo) {
                events.add("load " + mgRewardVideo.isAdReady());
                mgRewardVideo.show(activity);
            }
            public void onReward(int reward) { events.add("reward " + reward); }
            public void onPlayFinished() { events.add("finished"); }
            public void onClick() { events.add("click"); }
            public void onError(String error) { events.add("error " + error); }
        });
        idle();
        // Expected order: load, show, finished, then the reward check, then a reward of 1, then
        // close.
        assertEquals(Arrays.asList("load true", "show", "finished", "check true", "reward 1", "close"), events);
    }

    @Test
    public void splashShowsInTheContainer() {
        LanmeLorSDK.getInstance().splash(activity, "splash", container, new OnSplashAdListener() {
            public void onLoad(MgSplash mgSplash) {
                events.add("load");
                mgSplash.show(container);
            }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onError(String error) { events.add("error " + error); }
        });
        idle();
        // The splash has put its view in the container as first child by now; the click comes
        // after the idle.
        container.getChildAt(0).performClick();
        // close is recorded before click: the splash has already closed during the idle, yet a
        // click on the view left in the container still reaches onClick.
        assertEquals(Arrays.asList("load", "show", "close", "click"), events);
    }

    private OnBannerAdListener bannerListener(String name) {
        return new OnBannerAdListener() {
            public void onReceived(View view) {
                events.add(name + " received");
                container.addView(view);
                // Clicks inside onReceived right after adding the view, so the expected "show 200"
                // before "click" means adding the view to the attached container is what reports
                // the exposure.
                view.performClick();
            }
            public void onShow(int ecpm) { events.add(name + " show " + ecpm); }
            public void onClick() { events.add(name + " click"); }
            public void onClose() { events.add(name + " close"); }
            public void onError(String error) { events.add(name + " error " + error); }
        };
    }

    @Test
    public void bannersReportExposureWhenShownAndClicks() {
        LanmeLorSDK.getInstance().mgBanner(activity, "banner", bannerListener("sdk"));
        idle();
        // The banner reports an ecpm of 200 with its show.
        assertEquals(Arrays.asList("sdk received", "sdk show 200", "sdk click"), events);
    }

    @Test
    public void templateShowsItsViewInTheContainer() {
        LanmeLorSDK.getInstance().onTemplate(activity, "template", container, 600, 300, new OnNativeExpressAdListener() {
            public void onLoad(MgNativeExpressAd mgNativeExpressAd) {
                events.add("load");
                mgNativeExpressAd.show(container);
                // Clicks synchronously inside onLoad, so show must already be reported by
                // show(container) for it to come before click.
                container.getChildAt(0).performClick();
            }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onError(String error) { events.add("error " + error); }
        });
        idle();
        assertEquals(Arrays.asList("load", "show", "click"), events);
    }

    @Test
    public void nativeExpressReportsLoadShowAndClickToTheCaller() {
        // The container given to the request is a detached FrameLayout; the ad is shown in the
        // test's container instead, and that is where the click goes.
        LanmeLorSDK.getInstance().onNativeExpress(activity, "express", new FrameLayout(activity), new OnNativeExpressAdListener() {
            public void onLoad(MgNativeExpressAd mgNativeExpressAd) {
                events.add("load " + mgNativeExpressAd.getEcpm());
                mgNativeExpressAd.show(container);
            }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onError(String error) { events.add("error " + error); }
        });
        idle();
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("load 1000", "show", "click"), events);
    }

    @Test
    public void nativeFeedReportsImpressionAndClickOfItsView() {
        // One-element array so the anonymous listener can hand the loaded info out of the
        // callback.
        MgNativeInfo[] info = new MgNativeInfo[1];
        LanmeLorSDK.getInstance().onNativeFeed(activity, "feed", 600, 0, new FrameLayout(activity), new OnNativeLoadAdListener() {
            public void onNativeLoaded(MgNativeInfo mgNativeInfo) { info[0] = mgNativeInfo; }
            public void onNativeAdFail(String error) { events.add("error " + error); }
        });
        idle();
        // The event listener is set only after load, so it must still receive the impression and
        // clicks that follow.
        info[0].setOnNativeExpressAdListener(new MgNativeEventListener() {
            public void onAdImpressed() { events.add("impressed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClose() { events.add("close"); }
            public void onAdVideoStart() { events.add("video start"); }
            public void onAdVideoEnd() { events.add("video end"); }
            public void onAdFailed(String error) { events.add("failed " + error); }
        });
        // Attaching the media view to the window-attached container is expected to report
        // impressed; the direct click then reports the first clicked.
        container.addView(info[0].getAdMediaView());
        info[0].getAdMediaView().performClick();
        MgNativePrepareInfo prepareInfo = new MgNativePrepareInfo();
        prepareInfo.setActivity(activity);
        prepareInfo.setCtaView(new View(activity));
        prepareInfo.setCloseView(new View(activity));
        // prepare wires the CTA and close views held in prepareInfo; clicking the CTA adds the
        // second clicked and the close view adds close.
        info[0].prepare(prepareInfo);
        prepareInfo.getCtaViewList().performClick();
        prepareInfo.getCloseView().performClick();
        assertEquals(Arrays.asList("impressed", "clicked", "clicked", "close"), events);
    }
}
