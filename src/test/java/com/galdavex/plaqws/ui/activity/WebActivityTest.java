package com.galdavex.plaqws.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.base.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void bothWebScreensLoadTheUrlTheyAreOpenedWith() {
        MyApp.systemInfoBean = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1:1/help");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:1/help", shadowOf(webView).getLastLoadedUrl());

        WebAdsActivity webAds = Robolectric.buildActivity(WebAdsActivity.class, intent.setClass(activity, WebAdsActivity.class)).setup().get();
        assertEquals("http://127.0.0.1:1/help", shadowOf(webAds.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
