/*
 * Drives the MG adapters under Robolectric through the WindMill custom-adapter host calls. An init
 * proxy, an interstitial adapter and a native adapter all report to one recording HostListener,
 * and each test compares the recorded call strings. Loads, renders and shows are asserted only
 * after the main looper is idled. Each test starts from an initialized proxy and an empty call
 * list.
 */
package com.pelmebex.bidding.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAdData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MGAdaptersTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Records the call name, plus the argument when it is a String or a WMAdapterError, so
     * "callLoadBiddingSuccess 1000" pins the price and "callLoadFail
     * WMAdapterError{errorCode=...}" pins the error; any other argument is dropped and only the
     * name is kept.
     */
    private final WMCustomAdapter.HostListener host = (call, arg) -> calls.add(arg instanceof String || arg instanceof WMAdapterError ? call + " " + arg : call);
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh set-up activity and an
     * empty call list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Both keys are always put, even with a null value, so a test that needs them absent passes an
     * empty map instead.
     */
    private static Map<String, Object> server(String placementId, String customInfo) {
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("placementId", placementId);
        serverExtra.put("custom_info", customInfo);
        return serverExtra;
    }

    /**
     * Runs the tasks already queued on the paused main looper, where the adapters' callbacks wait
     * until this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Before each test, the first init (custom_info with an appid) must succeed and the second (an
     * empty JSON object) must fail with code 1001. Clearing afterwards keeps these two calls out
     * of every test's expected list.
     */
    @Before
    public void initProxy() {
        MGProxy proxy = new MGProxy();
        proxy.setHostListener(host);
        proxy.initializeADN(activity, server(null, "{\"appid\":\"mg_app\"}"));
        proxy.initializeADN(activity, server(null, "{}"));
        assertEquals(List.of("callInitSuccess", "callInitFail WMAdapterError{errorCode=1001, message='初始化异常'}"), calls);
        calls.clear();
    }

    @Test
    public void interstitialBidsLoadsShowsClosesAndReportsTheLostBid() {
        MGInterstitialAdapter adapter = new MGInterstitialAdapter();
        adapter.setHost(host, 1, 9);
        adapter.hostLoadAd(activity, new HashMap<>(), server("mg_interstitial", null));
        idle();
        assertTrue(adapter.isReady());
        adapter.showAd(activity, new HashMap<>(), new HashMap<>());
        idle();
        // One idle after showAd is enough for both the show and the close, and the bid price comes
        // as the String "1000" before the plain load success.
        assertEquals(List.of("callLoadBiddingSuccess 1000", "callLoadSuccess", "callVideoAdShow", "callVideoAdClosed"), calls);

        // A lost bid at 1200 is seen only through the log: ShadowLog keeps what went to
        // android.util.Log, and the adapter must log "failNotice: 1200" under that tag.
        adapter.notifyBiddingResult(false, "1200", new HashMap<>());
        assertTrue(ShadowLog.getLogsForTag("LanmeLorInterstitialAd").stream().anyMatch(log -> log.msg.equals("failNotice: 1200")));
        adapter.destroyAd();
    }

    @Test
    public void interstitialWithoutPlacementOrWithAFailedLoadReportsLoadFailAndCanBeDestroyed() {
        MGInterstitialAdapter adapter = new MGInterstitialAdapter();
        adapter.setHost(host, 1, 9);
        // An empty server map, with no placementId key at all, must fail with code 1001.
        adapter.hostLoadAd(activity, new HashMap<>(), new HashMap<>());
        idle();
        adapter.destroyAd();
        // After destroyAd, the same adapter is loaded again with an empty placementId string,
        // which must fail with the other code, 1003; only the code prefix is compared, not the
        // message.
        adapter.hostLoadAd(activity, new HashMap<>(), server("", null));
        idle();
        assertEquals(2, calls.size());
        assertTrue(calls.get(0).startsWith("callLoadFail WMAdapterError{errorCode=1001"));
        assertTrue(calls.get(1).startsWith("callLoadFail WMAdapterError{errorCode=1003"));
    }

    @Test
    public void expressNativeRendersThenReportsExposureAndClick() {
        MGNativeAdapter adapter = new MGNativeAdapter();
        adapter.setHost(host, 1, 9);
        // custom_info with isExpressAd "1" must yield an express ad, as checked through
        // isExpressAd below.
        adapter.hostLoadAd(activity, new HashMap<>(), server("mg_native", "{\"isExpressAd\":\"1\"}"));
        idle();
        assertEquals(List.of("callLoadBiddingSuccess 1000", "callLoadSuccess"), calls);
        List<WMNativeAdData> list = adapter.getNativeAdDataList();
        assertEquals(1, list.size());
        WMNativeAdData ad = list.get(0);
        assertTrue(ad.isExpressAd());

        List<String> events = new ArrayList<>();
        ad.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADExposed(AdInfo adInfo) {
                events.add("exposed " + adInfo.geteCPM());
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                events.add("clicked");
            }

            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
                events.add("rendered");
            }

            @Override
            public void onADError(AdInfo adInfo, WindMillError error) {
                events.add("error");
            }
        });
        // Nothing is reported until the main looper is idled, so the render result is posted, not
        // delivered inside render.
        ad.render();
        assertEquals(List.of(), events);
        idle();
        assertEquals(List.of("rendered"), events);

        View view = ad.getExpressAdView();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // There is no idle between attaching the view and the click, yet the exposure, carrying
        // eCPM 1000, must already be reported ahead of the click.
        container.addView(view);
        view.performClick();
        assertEquals(List.of("rendered", "exposed 1000", "clicked"), events);
        // The host sees the exposure as callNativeAdShow and the click as callNativeAdClick, after
        // the two load calls.
        assertEquals(List.of("callLoadBiddingSuccess 1000", "callLoadSuccess", "callNativeAdShow", "callNativeAdClick"), calls);
        ad.destroy();
        adapter.destroyAd();
    }

    @Test
    public void nativeWithoutPlacementOrCustomInfoReportsLoadFail() {
        MGNativeAdapter adapter = new MGNativeAdapter();
        adapter.setHost(host, 1, 9);
        // A null placementId with custom_info present, and then a placement with a null
        // custom_info, must each fail; neither error code is pinned.
        adapter.hostLoadAd(activity, new HashMap<>(), server(null, "{\"isExpressAd\":\"0\"}"));
        idle();
        adapter.hostLoadAd(activity, new HashMap<>(), server("mg_native", null));
        idle();
        assertEquals(2, calls.size());
        assertTrue(calls.get(0).startsWith("callLoadFail"));
        assertTrue(calls.get(1).startsWith("callLoadFail"));
    }
}
