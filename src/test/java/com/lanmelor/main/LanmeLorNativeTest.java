/*
 * Tests the ad path through LanmeLorInit and LanmeLorFactory. setUp enables logcat and initializes
 * the SDK with a callback that records "init", and every expected list here starts with that
 * entry. createInterstitial and createFeed build a LanmeLorAD with its builder and ask the
 * factory's ad native to create the ad with a listener that writes to the shared events list. Both
 * helpers idle the main looper before returning, so the posted callbacks have run by then. The
 * tests check that the interstitial is handed over before it is reported cached, that the feed
 * comes back as one ad whose render success is posted, and that empty code ids reach each
 * listener's error callback.
 */
package com.lanmelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.main.info.LanmeLorInterstitialAd;
import com.lanmelor.main.info.MgAdInteractionListener;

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
public class LanmeLorNativeTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LanmeLorInit.getInstance().setENABLE_LOGCAT(true);
        LanmeLorInit.getInstance().initSDK(activity, "app", "key", false, false, () -> events.add("init"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void createInterstitial(String codeId) {
        LanmeLorAD ad = new LanmeLorAD.Builder().setCodeId(codeId).setAdtype(1).build();
        LanmeLorFactory.get().createLanmeLorAdNative().onCreateInterstitial(activity, ad, new LanmeLorNative.LanmeLorInterstitialADListener() {
            // The ad handed over by onInterstitialADLoad is kept so that onInterstitialCached can
            // read its ecpm; if cached came first, loaded would be null and getEcpm would throw
            // NullPointerException.
            private LanmeLorInterstitialAd loaded;

            public void onAdError(String error) { events.add("error"); }
            public void onInterstitialCached() { events.add("cached " + loaded.getEcpm()); }
            public void onInterstitialADLoad(LanmeLorInterstitialAd interstitialAd) {
                loaded = interstitialAd;
                events.add("load");
            }
            public void onAdShow() { events.add("show"); }
            public void onADExposure() { events.add("exposure"); }
            public void onADClosed() { events.add("closed"); }
            public void onADClicked() { events.add("clicked"); }
        });
        // Idling here lets callers read the events as soon as the helper returns.
        idle();
    }

    @Test
    public void interstitialIsHandedOverBeforeItIsReportedCached() {
        createInterstitial("inter");
        // "cached 1000" is the ecpm of the ad passed to the load callback.
        assertEquals(Arrays.asList("init", "load", "cached 1000"), events);
    }

    private List<LanmeLorFeedAd> createFeed(String codeId) {
        List<LanmeLorFeedAd> result = new ArrayList<>();
        // Asks for five ads at width 1080 with no view; the test expects a single ad back.
        LanmeLorAD ad = new LanmeLorAD.Builder().setWidth(1080).setCodeId(codeId).setAdCount(5).setView(null).build();
        LanmeLorFactory.get().createLanmeLorAdNative().onCreateFeed(activity, ad, new LanmeLorNative.LanmeLorFeedAdListener() {
            public void onError(int code, String error) { events.add("error " + code); }
            // The list is filled in the callback during the idle, so it is populated when
            // returned, or left empty if onError fires instead.
            public void onMgAdFeedLoad(List<LanmeLorFeedAd> ads) { result.addAll(ads); }
        });
        idle();
        return result;
    }

    @Test
    public void feedIsANonEmptyListWhoseRenderSuccessIsPosted() {
        List<LanmeLorFeedAd> ads = createFeed("feed");
        assertEquals(1, ads.size());
        LanmeLorFeedAd feed = ads.get(0);
        feed.setMgInteractionListener(new MgAdInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onClicked() { events.add("clicked"); }
            public void onDislikeClicked() { events.add("dislike"); }
            public void onDownloadTipsDialogShow() { events.add("tips show"); }
            public void onDownloadTipsDialogDismiss() { events.add("tips dismiss"); }
            public void onRenderFail(String msg) { events.add("render fail"); }
            public void onRenderSuccess() { events.add("rendered"); }
        });
        feed.render();
        // Render only posts its success, so right after the call the list still holds just "init".
        assertEquals(Collections.singletonList("init"), events);
        idle();
        // Two uploadShow calls, one before and one after the feed view is attached to a container,
        // must together add only one "show".
        feed.uploadShow();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(feed.getFeedView(activity));
        feed.uploadShow();
        // doClick reports "clicked" synchronously, without an idle.
        feed.doClick();
        assertEquals(Arrays.asList("init", "rendered", "show", "clicked"), events);
    }

    @Test
    public void emptyCodeIdReachesTheCallersOnError() {
        createInterstitial("");
        assertTrue(createFeed("").isEmpty());
        // The interstitial's error carries no code, while the feed's error carries
        // LanmeLorNativeImpl.FEED_ERROR_CODE and createFeed returns an empty list.
        assertEquals(Arrays.asList("init", "error", "error " + LanmeLorNativeImpl.FEED_ERROR_CODE), events);
    }
}
