/*
 * Runs the ManGoMobi singleton's ad calls (init, splash, banner, interstitial, reward video,
 * native express and draw video) on Robolectric, recording each listener callback as a string in a
 * shared list. assertEvents compares that list and then clears it, so one test can check several
 * requests in turn. Most tests pair a successful request with one using an empty placement id,
 * which must end in error. Two tests make a second request before the first has loaded: for splash
 * it fails to present, and each interstitial shows its own ad.
 */
package com.pelmebex.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmebex.bidding.listener.OnBannerAdListener;
import com.pelmebex.bidding.listener.OnDrawVideoListener;
import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.pelmebex.bidding.listener.OnNativeExpressAdListener;
import com.pelmebex.bidding.listener.OnRewardVideoListener;
import com.pelmebex.bidding.listener.OnSplashAdListener;
import com.windmill.sdk.WindMillAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManGoMobiTest {
    /**
     * Ordered record of callbacks; cleared by assertEvents after each check.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // As the content view the container is attached to the window, so ad views added to it are
        // on screen.
        activity.setContentView(container);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears only after a passing comparison, so the next check sees just the events from later
     * requests.
     */
    private void assertEvents(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    @Test
    public void initStartsWindMillWithTheAppIdAndLimitAdsTurnsPersonalizedAdsOff() {
        // With an empty app id isInit stays false and personalised advertising is still on.
        ManGoMobi.getInstance().init(activity, "", false);
        assertFalse(ManGoMobi.getInstance().isInit());
        assertTrue(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
        // A non-empty id with the flag true both initialises and turns personalised advertising
        // off.
        ManGoMobi.getInstance().init(activity, "app-1", true);
        assertTrue(ManGoMobi.getInstance().isInit());
        assertFalse(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
    }

    private OnSplashAdListener splashListener() {
        return new OnSplashAdListener() {
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onError(String message) { events.add("error"); }
        };
    }

    @Test
    public void splashAdLoadsShowsInTheContainerAndCloses() {
        ManGoMobi.getInstance().splashAd(activity, container, "splash-1", splashListener());
        idle();
        // load, show and close all happen within one idle; no click is simulated.
        assertEvents("load", "show", "close");

        // Same container with an empty id: only error, no load.
        ManGoMobi.getInstance().splashAd(activity, container, "", splashListener());
        idle();
        assertEvents("error");
    }

    @Test
    public void aSplashThatFailsToPresentReportsAnError() {
        // a second request before the first has loaded: the first load presents the second, not yet ready
        ManGoMobi.getInstance().splashAd(activity, container, "splash-1", splashListener());
        ManGoMobi.getInstance().splashAd(activity, container, "splash-2", splashListener());
        idle();
        // Checks only that an error appears somewhere, not the full sequence.
        assertTrue(events.contains("error"));
    }

    private OnBannerAdListener bannerListener() {
        return new OnBannerAdListener() {
            // The banner view arrives before load and is put in the attached container at once,
            // which is what lets show follow.
            public void onViewCreated(View view) { events.add("created"); container.addView(view); }
            public void onLoad() { events.add("load"); }
            public void onShow(View view) { events.add("show"); }
            public void onClick(View view) { events.add("click"); }
            public void onClose(View view) { events.add("close"); }
            public void onLeftApplication() { events.add("left"); }
            public void onError(String message) { events.add("error"); }
        };
    }

    @Test
    public void bannerAdLoadsIsShownOnScreenAndReportsClickAndClose() {
        ManGoMobi.getInstance().bannerAd(activity, "banner-1", bannerListener());
        idle();
        assertEvents("created", "load", "show");
        // The banner view is a ViewGroup whose first child takes the click and whose second child
        // closes it.
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEvents("click", "close");

        container.removeAllViews();
        ManGoMobi.getInstance().bannerAd(activity, "", bannerListener());
        idle();
        // With an empty id the view is still created before the error.
        assertEvents("created", "error");
    }

    private OnInterstitialAdListener interstitialListener() {
        return new OnInterstitialAdListener() {
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onPlayFinished() { events.add("finished"); }
            public void onLeftApplication() { events.add("left"); }
            public void onError(String message) { events.add("error"); }
        };
    }

    @Test
    public void interstitialAdLoadsAndShowsItselfThenCloses() {
        ManGoMobi.getInstance().interstitialAd(activity, "interstitial-1", interstitialListener());
        idle();
        // The interstitial shows itself without any show call from the test.
        assertEvents("load", "show", "finished", "close");

        ManGoMobi.getInstance().interstitialAd(activity, "", interstitialListener());
        idle();
        assertEvents("error");
    }

    @Test
    public void twoInterstitialsRequestedAtOnceEachShowTheirOwnAd() {
        ManGoMobi.getInstance().interstitialAd(activity, "interstitial-1", interstitialListener());
        ManGoMobi.getInstance().interstitialAd(activity, "interstitial-2", interstitialListener());
        idle();
        // Both loads come before either show, and then each ad runs its own show, finished and
        // close in turn.
        assertEvents("load", "load", "show", "finished", "close", "show", "finished", "close");
    }

    private OnRewardVideoListener rewardListener() {
        return new OnRewardVideoListener() {
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onReward(int amount) { events.add("reward " + amount); }
            public void onPlayFinished() { events.add("finished"); }
            public void onError(String message) { events.add("error"); }
        };
    }

    @Test
    public void rewardVideoLoadsShowsRewardsWithTheEcpmAndCloses() {
        ManGoMobi.getInstance().rewardVideo(activity, "reward-1", rewardListener());
        idle();
        // The reward amount of 100 is expected to equal the ad's ecpm.
        assertEvents("load", "show", "finished", "reward 100", "close");

        // The six-argument overload, here with an empty id, a user id and two nulls.
        ManGoMobi.getInstance().rewardVideo(activity, "", "user-1", null, null, rewardListener());
        idle();
        assertEvents("error");
        // after an error the next request is made again
        ManGoMobi.getInstance().rewardVideo(activity, "reward-1", rewardListener());
        idle();
        assertEvents("load", "show", "finished", "reward 100", "close");
    }

    private OnNativeExpressAdListener nativeListener() {
        return new OnNativeExpressAdListener() {
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onPlayFinished() { events.add("finished"); }
            public void onLeftApplication() { events.add("left"); }
            public void onError(String message) { events.add("error"); }
            public void onRenderSuccess(View view) { events.add("render"); container.addView(view); }
            public void onRenderFail() { events.add("renderFail"); }
        };
    }

    @Test
    public void nativeExpressAdRendersIsShownPlaysAndClosesOnDislike() {
        ManGoMobi.getInstance().nativeExpressAd(activity, "native-1", 600, 300, 1, nativeListener());
        idle();
        // render comes before show; the view is added to the container in onRenderSuccess.
        assertEvents("load", "render", "show", "finished");
        // The rendered ad is a ViewGroup whose first child clicks and whose second child is the
        // dislike control.
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        assertEvents("click", "close");
        // Closing on dislike also removes the ad view from the container.
        assertEquals(0, container.getChildCount());

        ManGoMobi.getInstance().nativeExpressAd(activity, "", 600, 300, 1, nativeListener());
        idle();
        assertEvents("error");
    }

    private OnDrawVideoListener drawListener() {
        return new OnDrawVideoListener() {
            public void onVideoLoad() { events.add("videoLoad"); }
            public void onVideoStart() { events.add("videoStart"); }
            public void onVideoResume() { events.add("videoResume"); }
            public void onVideoPause() { events.add("videoPause"); }
            public void onVideoCompleted() { events.add("videoCompleted"); }
            public void onVideoError(String message) { events.add("videoError"); }
            // The draw video hands its view over in onADRenderSuccess, and the test attaches it to
            // the container.
            public void onADRenderSuccess(View view) { events.add("render"); container.addView(view); }
            public void onADExposed() { events.add("exposed"); }
            public void onADClicked() { events.add("clicked"); }
            public void onADError() { events.add("error"); }
        };
    }

    @Test
    public void nativeDrawVideoHandsOverTheViewIsExposedAndPlays() {
        ManGoMobi.getInstance().nativeDrawVideo(activity, "draw-1", drawListener());
        idle();
        // exposed follows render, then the video loads and starts, all within one idle.
        assertEvents("render", "exposed", "videoLoad", "videoStart");
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEvents("clicked");

        ManGoMobi.getInstance().nativeDrawVideo(activity, "", drawListener());
        idle();
        // An empty id gives neither render nor exposure, only error.
        assertEvents("error");
    }
}
