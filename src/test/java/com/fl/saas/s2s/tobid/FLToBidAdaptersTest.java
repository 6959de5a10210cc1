package com.fl.saas.s2s.tobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.windmill.sdk.custom.WMCustomAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FLToBidAdaptersTest {
    private final List<String> calls = new ArrayList<>();
    private final WMCustomAdapter.HostListener host = (call, arg) -> calls.add(arg == null ? call : call + " " + arg);
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Map<String, Object> placement(String placementId) {
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("placementId", placementId);
        return serverExtra;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void proxyInitialisesWithTheCustomInfoAppId() {
        FLToBidCustomerProxy proxy = new FLToBidCustomerProxy();
        proxy.setHostListener(host);
        Map<String, Object> info = new HashMap<>();
        info.put("custom_info", "{\"appId\":\"fl_app\"}");
        proxy.initializeADN(activity, info);
        assertEquals(List.of("callInitSuccess"), calls);
    }

    @Test
    public void interstitialBidsLoadsShowsAndCloses() {
        FLToBidInterstitialAdapter adapter = new FLToBidInterstitialAdapter();
        adapter.setHost(host, 1, 7);
        adapter.hostLoadAd(activity, new HashMap<>(), placement("fl_interstitial"));
        idle();
        assertEquals(List.of("callLoadBiddingSuccess 300", "callLoadSuccess"), calls);
        assertTrue(adapter.isReady());

        adapter.notifyBiddingResult(true, "300", new HashMap<>());
        adapter.showAd(activity, new HashMap<>(), new HashMap<>());
        idle();
        assertEquals(List.of("callLoadBiddingSuccess 300", "callLoadSuccess", "callVideoAdShow", "callVideoAdClosed"), calls);
        adapter.destroyAd();
    }

    @Test
    public void interstitialWithoutPlacementFailsTheLoad() {
        FLToBidInterstitialAdapter adapter = new FLToBidInterstitialAdapter();
        adapter.setHost(host, 1, 7);
        adapter.hostLoadAd(activity, new HashMap<>(), new HashMap<>());
        idle();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("callLoadFail"));
    }

    @Test
    public void bannerHandsItsViewToTheHost() {
        FLToBidBannerAdapter adapter = new FLToBidBannerAdapter();
        adapter.setHost(host, 0, 7);
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("ad_key_width", 640);
        localExtra.put("ad_key_height", 100);
        adapter.hostLoadAd(activity, localExtra, placement("fl_banner"));
        idle();
        assertEquals(List.of("callLoadSuccess"), calls);
        assertTrue(adapter.isReady());

        View banner = adapter.getBannerView();
        assertEquals(100, banner.getLayoutParams().height);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(banner);
        banner.performClick();
        assertEquals(List.of("callLoadSuccess", "callBannerAdShow", "callBannerAdClick"), calls);
        adapter.destroyAd();
    }
}
