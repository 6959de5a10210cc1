/*
 * Runs the interstitial, reward video and splash adapters through a full load and then a show
 * under Robolectric, recording each listener callback as a string in one shared list so each test
 * can assert the exact order. Each step is followed by idling the main looper so that posted
 * callbacks run before the assertion. The end of a show is only checked after the looper clock is
 * moved forward by the ad's show time. The last test checks that an empty or absent id makes each
 * adapter report a load error instead of loaded.
 */
package com.lanmelor.meishu.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yd.saas.base.custom.CustomLoadListener;
import com.yd.saas.base.custom.Interstitial.CustomInterstitialAdapter;
import com.yd.saas.base.custom.rewardvideo.CustomRewardVideoAdapter;
import com.yd.saas.base.custom.spread.CustomSpreadAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.haorui.sdk.core.ad.BaseAd;

@RunWith(RobolectricTestRunner.class)
public class MeishuAdaptersTest {

    /**
     * Shared by the load listener and the per-test impression listener, so their events interleave
     * in one ordered list; JUnit builds a new test instance per method, so every test starts with
     * it empty.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * setup() takes the activity through create, start and resume, so the adapters get a live
     * activity whose content view can hold a shown creative.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Records only load outcomes; show-side events come from the listener each test sets, and both
     * write into the same list.
     */
    private final CustomLoadListener loadListener = new CustomLoadListener() {
        @Override
        public void onAdDataLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onAdLoadError(String code, String msg) {
            calls.add("loadError");
        }
    };

    /**
     * Builds the adapter parameters from a fixed appId plus one id under the given key, e.g.
     * data("codeId", "hr-splash") gives {appId=hr-app, codeId=hr-splash}; the key matters because
     * the adapters do not all read the same one.
     */
    private static Map<String, Object> data(String idKey, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "hr-app");
        map.put(idKey, id);
        return map;
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock, so
        // delayed tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void untilShowEnds() {
        // Moves the main looper clock forward by BaseAd.SHOW_MILLIS and runs every task due in
        // that span; in these tests that is what lets the close or dismiss callback arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseAd.SHOW_MILLIS));
    }

    /** The creative the Haorui ad put last into parent. */
    private static void clickCreative(ViewGroup parent) {
        // Takes the last child, so views already in the parent before the show are skipped; with
        // no children getChildAt returns null and the click fails.
        parent.getChildAt(parent.getChildCount() - 1).performClick();
    }

    @Test
    public void interstitialLoadsWithEcpmAndShowReportsShowClickClose() {
        MeishuInterstitialAdapter adapter = new MeishuInterstitialAdapter();
        adapter.setLoadListener(loadListener);
        adapter.setImpressionEventListener(new CustomInterstitialAdapter.CustomInterstitialEventListener() {
            @Override
            public void onInterstitialAdClicked() {
                calls.add("click");
            }

            @Override
            public void onInterstitialAdShow() {
                calls.add("show");
            }

            @Override
            public void onInterstitialAdClose() {
                calls.add("close");
            }
        });
        adapter.loadCustomNetworkAd(activity, data("placeId", "hr-interstitial"), new HashMap<>());
        idle();
        // Only loaded so far: nothing is shown until show() is called.
        assertEquals(List.of("loaded"), calls);
        // All three adapters are expected to report the same 300 after a successful load.
        assertEquals(300, adapter.getECPM());

        adapter.show(activity);
        idle();
        // The interstitial is drawn into the activity's content view, so the click goes to the
        // last child there.
        clickCreative(activity.findViewById(android.R.id.content));
        untilShowEnds();
        // show must come before click, and close only after the show time has passed.
        assertEquals(List.of("loaded", "show", "click", "close"), calls);
    }

    @Test
    public void rewardVideoLoadsWithEcpmAndShowReportsStartClickEndRewardClose() {
        MeishuRewardVideoAdapter adapter = new MeishuRewardVideoAdapter();
        adapter.setLoadListener(loadListener);
        adapter.setImpressionEventListener(new CustomRewardVideoAdapter.CustomRewardVideoEventListener() {
            @Override
            public void onRewardedVideoAdPlayClicked() {
                calls.add("click");
            }

            @Override
            public void onRewardedVideoAdPlayStart() {
                calls.add("start");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                calls.add("close");
            }

            @Override
            public void onRewardedVideoAdPlayEnd() {
                calls.add("end");
            }

            @Override
            public void onReward() {
                calls.add("reward");
            }
        });
        adapter.loadCustomNetworkAd(activity, data("placeId", "hr-reward"), new HashMap<>());
        idle();
        assertEquals(List.of("loaded"), calls);
        assertEquals(300, adapter.getECPM());

        adapter.show(activity);
        idle();
        clickCreative(activity.findViewById(android.R.id.content));
        untilShowEnds();
        // start and click come first; end, reward and close only after the show time, with reward
        // after end and before close.
        assertEquals(List.of("loaded", "start", "click", "end", "reward", "close"), calls);
    }

    @Test
    public void splashLoadsByCodeIdAndShowReportsShowClickDismiss() {
        MeishuSplashAdapter adapter = new MeishuSplashAdapter();
        adapter.setLoadListener(loadListener);
        adapter.setImpressionListener(new CustomSpreadAdapter.CustomSpreadEventListener() {
            @Override
            public void onSplashAdClicked() {
                calls.add("click");
            }

            @Override
            public void onSplashAdShow() {
                calls.add("show");
            }

            @Override
            public void onSplashAdDismiss() {
                calls.add("dismiss");
            }
        });
        adapter.loadCustomNetworkAd(activity, data("codeId", "hr-splash"), new HashMap<>());
        idle();
        assertEquals(List.of("loaded"), calls);
        assertEquals(300, adapter.getECPM());

        // The splash is shown in a container the caller passes rather than in the activity, so the
        // click must target that container.
        FrameLayout container = new FrameLayout(activity);
        adapter.show(container);
        idle();
        clickCreative(container);
        untilShowEnds();
        assertEquals(List.of("loaded", "show", "click", "dismiss"), calls);
    }

    @Test
    public void haoruiLoadErrorsReachOnAdLoadError() {
        MeishuInterstitialAdapter interstitial = new MeishuInterstitialAdapter();
        interstitial.setLoadListener(loadListener);
        // An empty placeId for both the interstitial and reward adapters.
        interstitial.loadCustomNetworkAd(activity, data("placeId", ""), new HashMap<>());
        MeishuRewardVideoAdapter reward = new MeishuRewardVideoAdapter();
        reward.setLoadListener(loadListener);
        reward.loadCustomNetworkAd(activity, data("placeId", ""), new HashMap<>());
        MeishuSplashAdapter splash = new MeishuSplashAdapter();
        splash.setLoadListener(loadListener);
        // the splash reads "codeId": a "placeId" alone leaves it empty
        splash.loadCustomNetworkAd(activity, data("placeId", "hr-splash"), new HashMap<>());
        // One idle after all three loads; each adapter must report exactly one loadError and none
        // may report loaded.
        idle();
        assertEquals(List.of("loadError", "loadError", "loadError"), calls);
    }
}
