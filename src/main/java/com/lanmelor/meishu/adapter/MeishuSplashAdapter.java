/*
 * Adapts the cn.haorui SDK's splash ad to the CustomSpreadAdapter base class. loadCustomNetworkAd
 * reads appId and codeId, initialises the SDK and calls loadSplash. loadSplash loads without
 * showing and, on onAdReady, stores the ad, records its eCPM and signals mLoadListener. show then
 * puts the stored ad into the given ViewGroup. Exposure, click, close and time-over events go to
 * mImpressionListener, and most other SDK callbacks are only logged.
 */
package com.lanmelor.meishu.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import cn.haorui.sdk.core.AdSdk;
import cn.haorui.sdk.core.HRConfig;
import cn.haorui.sdk.core.ad.splash.ISplashAd;
import cn.haorui.sdk.core.ad.splash.SplashAdListener;
import cn.haorui.sdk.core.ad.splash.SplashAdLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.loader.InteractionListener;

import com.yd.saas.base.custom.spread.CustomSpreadAdapter;

import java.util.Map;

/**
 * 开屏广告的适配器
 */
public class MeishuSplashAdapter extends CustomSpreadAdapter {

    private static final String TAG = "MeishuSplashAdapter";
    /**
     * Set in onAdReady; show does nothing while it is still null.
     */
    ISplashAd iSplashAd;
    @Override
    public void show(ViewGroup viewGroup) {
        Log.d(TAG, "show: ");
        // If show runs before onAdReady, nothing is displayed and no event is sent.
        if(iSplashAd!=null){
            iSplashAd.showAd(viewGroup);
            // The click listener is set after showAd and replaced on each show call.
            iSplashAd.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.d(TAG, "onAdClicked: ");
                    mImpressionListener.onSplashAdClicked();
                }
            });
        }

    }

    @Override
    public void loadCustomNetworkAd(Activity activity, Map<String, Object> customData, Map<String, Object> localExtras) {
        String appId = (String) customData.get("appId");
        // This adapter reads the slot from "codeId", not "placeId" as the other two adapters do.
        String codeId = (String) customData.get("codeId");
        Log.d(TAG, "loadCustomNetworkAd: appid:"+appId);
        Log.d(TAG, "loadCustomNetworkAd: codeId:"+codeId);

        HRConfig config = new HRConfig.Builder()
                .appId(appId)
                .enableDebug(true)
                .downloadConfirm(1).build();
        // The SDK is initialised on every load, with debug on and downloadConfirm(1).
        AdSdk.init(activity, config);
        loadSplash(activity,codeId);
    }

    public void loadSplash(Context activity,String codeId) {
        SplashAdListener mSplashListener = new SplashAdListener() {
            @Override
            public void onAdReady(ISplashAd iSplashAd) {
                Log.d(TAG, "onAdReady: ");
                MeishuSplashAdapter.this.iSplashAd=iSplashAd;
                // "200" becomes 200; a non-integer eCPM string throws before onAdDataLoaded is
                // called.
                setECPM(Integer.parseInt(iSplashAd.getData().getEcpm()));
                mLoadListener.onAdDataLoaded();
            }

            @Override
            public void onAdLoaded(ISplashAd iSplashAd) {
                // Only logged; completion is signalled from onAdReady.
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdError() {
                Log.d(TAG, "onAdError: ");
                // No detail is available, so fixed strings are reported.
                mLoadListener.onAdLoadError("ad","error");
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                Log.d(TAG, "onAdRenderFail: ");
                // The SDK's own msg and code are dropped in favour of a fixed code and message.
                mLoadListener.onAdLoadError("1001","渲染失败");
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Platform errors are only logged, so mLoadListener hears nothing about them.
                Log.d(TAG, "onAdPlatformError: "+adPlatformError.message);
            }

            @Override
            public void onAdTick(long time) {
                Log.d(TAG, "onAdTick: ");
            }


            @Override
            public void onAdExposure() {
                Log.d(TAG, "onAdExposure: ");
                // Exposure is reported as the splash being shown.
                mImpressionListener.onSplashAdShow();
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed: ");
                 // Both a close and a time-over report a dismiss to the listener.
                 mImpressionListener.onSplashAdDismiss();
            }

            @Override
            public void onAdPresent(ISplashAd iSplashAd) {
                Log.d(TAG, "onAdPresent: ");
            }

            @Override
            public void onAdSkip(ISplashAd iSplashAd) {
                // A skip is only logged; no dismiss is sent from here.
                Log.d(TAG, "onAdSkip: ");
            }

            @Override
            public void onAdTimeOver(ISplashAd iSplashAd) {
                Log.d(TAG, "onAdTimeOver: ");
                mImpressionListener.onSplashAdDismiss();
            }
        };

        // Passed to SplashAdLoader as its timeout argument.
        int timeout = 5000;
        SplashAdLoader splashAdLoader = new SplashAdLoader(activity, codeId, mSplashListener, timeout);
        splashAdLoader.loadAdOnly();//加载广告但不自动展示，需在show中手动调用ISplashAd.showAd(viewGroup)
    }


}
