/*
 * Loads and shows an interstitial ad from the ad network for the mediation framework. load()
 * creates a fresh native loader and requests an ad for the configured slot. The listener first
 * stores the ad object in onInterstitialADLoad, and onInterstitialCached then marks it ready and
 * reports load success with its eCPM. Show, click and close events are forwarded to the framework.
 * isReadyCondition reads the readiness flag, which showAd clears.
 */
package com.pridazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.lanmelor.main.LanmeLorFactory;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorInterstitialAd;

import java.util.UUID;

public class MgGroupMoreInterstitialAdapter extends MediationCustomInterstitialLoader {
    private static final String TAG="MgGroupMoreInterstitial";
    LanmeLorInterstitialAd lanmeLorInterstitialAd;

    /**
     * This is true from cache completion until showAd is called, and false before any load
     * completes.
     */
    boolean isReady=false;

    LanmeLorNative chaPingmgMobiNative;

    @Override
    public void showAd(Activity activity) {
        // The flag is cleared before showing, so the same ad is not reported ready for a second
        // show.
        isReady=false;
        lanmeLorInterstitialAd.show(activity);
    }

    @Override
    public void load(Context mContext, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        String codeId=serviceConfig.getADNNetworkSlotId();

        chaPingmgMobiNative= LanmeLorFactory.get().createLanmeLorAdNative();
        LanmeLorAD ad = new LanmeLorAD.Builder()
                .setView(null)
                .setCodeId(codeId)  // 广告代码位ID
                .build();
        chaPingmgMobiNative.onCreateInterstitial(mContext, ad, new LanmeLorNative.LanmeLorInterstitialADListener() {
            @Override
            public void onAdError(String msg) {
                Log.d(TAG, "onAdError: "+msg);
                // The network's error callback carries only a message, so a fixed code of 1001 is
                // reported.
                callLoadFail(1001,msg);
            }

            @Override
            public void onInterstitialCached() {
                Log.d(TAG, "onInterstitialCached: ");
                UUID.randomUUID().toString();
                isReady=true;
                // This relies on onInterstitialADLoad having run first; otherwise the field is
                // still null and this line throws NullPointerException.
                Log.d(TAG, "onInterstitialADLoad: "+lanmeLorInterstitialAd.getEcpm());
                callLoadSuccess(lanmeLorInterstitialAd.getEcpm());
            }
            @Override
            public void onInterstitialADLoad(LanmeLorInterstitialAd ad) {
                Log.d(TAG, "onInterstitialADLoad: ");
                lanmeLorInterstitialAd=ad;
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
                callInterstitialShow();
            }

            @Override
            public void onADExposure() {
                // Exposure is only logged here, and the framework learns that the ad was displayed
                // through onAdShow.
                Log.d(TAG, "onADExposure: ");
            }

            @Override
            public void onADClosed() {
                Log.d(TAG, "onADClosed: ");
                callInterstitialClosed();
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked: ");
                callInterstitialAdClick();
            }
        });
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (isReady){
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
