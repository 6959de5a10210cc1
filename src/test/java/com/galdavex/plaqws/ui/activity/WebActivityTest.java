/*
 * Checks that WebActivity and WebAdsActivity each load the URL they are opened with, and that
 * InsertAdsUtils reports an interstitial's load, start and close to its listener in that order. No
 * service is started, because Robolectric's WebView records the loaded URL without fetching it, so
 * the port 1 address is never contacted.
 */
package com.galdavex.plaqws.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utilsads.InsertAdsUtils;
import com.windmill.sdk.models.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void bothWebScreensLoadTheUrlTheyAreOpenedWith() {
        // Cleared so the screen opens with no cached system info.
        MyApp.systemInfoBean = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1:1/help");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:1/help", shadowOf(webView).getLastLoadedUrl());

        // The same intent, retargeted with setClass, gives WebAdsActivity the same url extra.
        WebAdsActivity webAds = Robolectric.buildActivity(WebAdsActivity.class, intent.setClass(activity, WebAdsActivity.class)).setup().get();
        assertEquals("http://127.0.0.1:1/help", shadowOf(webAds.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theInterstitialReportsItsClose() {
        // The activity only hosts the ad; its page is not checked here.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "http://127.0.0.1:1/help")).setup().get();
        List<String> calls = new ArrayList<>();
        InsertAdsUtils ads = new InsertAdsUtils();
        ads.setInsertAds(new InsertAdsUtils.InsertAds() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                calls.add("load");
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                calls.add("start");
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                calls.add("closed");
            }
        });
        // Runs the ad for this placement; idling the main looper then delivers the listener calls
        // queued on it.
        ads.setAds(activity, "4420000004", "");
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing whole lists checks both that each callback fired once and the order in which
        // they fired.
        assertEquals(List.of("load", "start", "closed"), calls);
    }
}
