/*
 * Adapts the cn.haorui SDK's interstitial ad to the CustomInterstitialAdapter base class.
 * loadCustomNetworkAd reads appId and placeId, initialises the SDK, then calls loadChaPing to
 * start a load. Its listener stores the ready ad, records its eCPM and signals mLoadListener. show
 * may only run after onAdReady has stored the ad. Exposure, click and close events go to
 * mImpressionEventListener.
 */
package com.lanmelor.meishu.adapter;

import android.app.Activity;
import android.content.Context;

import cn.haorui.sdk.core.AdSdk;
import cn.haorui.sdk.core.HRConfig;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAd;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAdListener;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAdLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.loader.InteractionListener;

import com.yd.saas.base.custom.Interstitial.CustomInterstitialAdapter;

import java.util.Map;

/**
 * 插屏广告的适配器
 */
public class MeishuInterstitialAdapter extends CustomInterstitialAdapter {
    private static final String TAG = "MeishuInterstitialAdapt";
    /**
     * Null until onAdReady assigns the ad that show uses.
     */
    InterstitialAd interstitialAd;

    @Override
    public void show(Activity activity) {
        interstitialAd.showAd(activity);
        // The click listener is attached after showAd, and each show call replaces it with a new
        // one.
        interstitialAd.setInteractionListener(new InteractionListener() {
            @Override
            public void onAdClicked() {
                mImpressionEventListener.onInterstitialAdClicked();
            }
        });
    }

    @Override
    public void loadCustomNetworkAd(Context activity, Map<String, Object> customData, Map<String, Object> localExtras) {
        // A missing key yields null, and a value that is not a String throws ClassCastException.
        String appId = (String) customData.get("appId");
        String placeId = (String) customData.get("placeId");
        HRConfig config = new HRConfig.Builder()
                .appId(appId)
                .enableDebug(true)
                .downloadConfirm(1).build();
        // The SDK is initialised on every load, before the loader is created, with debug on and
        // downloadConfirm(1).
        AdSdk.init(activity, config);
        loadChaPing(activity, placeId);
    }

    public void loadChaPing(Context activity, String placeId) {
        InterstitialAdListener mInterstitialListener = new InterstitialAdListener() {
            @Override
            public void onAdReady(InterstitialAd interstitialAd) {
                MeishuInterstitialAdapter.this.interstitialAd = interstitialAd;
                // Set before onAdDataLoaded so the eCPM is known when loading is reported; for
                // example "350" becomes 350, while a non-integer string throws
                // NumberFormatException and loading is never reported.
                setECPM(Integer.parseInt(interstitialAd.getData().getEcpm()));
                mLoadListener.onAdDataLoaded();
            }

            // Load completion is signalled from onAdReady instead.
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

            }

            @Override
            public void onAdError() {
                // The SDK callback carries no detail, so fixed values are reported.
                mLoadListener.onAdLoadError("", "s");
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                // The SDK's int code is turned into a string for the error call.
                mLoadListener.onAdLoadError(code+"",msg);
            }

            @Override
            public void onAdExposure() {
                mImpressionEventListener.onInterstitialAdShow();
            }

            @Override
            public void onAdClosed() {
                mImpressionEventListener.onInterstitialAdClose();
            }

            // Platform errors are ignored, so no load error is reported for them.
            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {

            }
        };

        // The Context is cast to Activity, so callers must pass an Activity or a
        // ClassCastException is thrown.
        InterstitialAdLoader apiLoader = new InterstitialAdLoader((Activity) activity, placeId, mInterstitialListener);
        apiLoader.loadAd();
    }

}
