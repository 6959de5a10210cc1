/*
 * Adapts the cn.haorui SDK's rewarded video to the CustomRewardVideoAdapter base class.
 * loadCustomNetworkAd reads appId and placeId from customData, initialises the SDK and starts
 * loadRewardVideo. The load listener keeps the ready ad, records its eCPM and signals
 * mLoadListener. It also maps exposure, close and reward callbacks onto mImpressionEventListener.
 * show must follow onAdReady because it uses the stored ad.
 */
package com.lanmelor.meishu.adapter;

import android.app.Activity;
import android.content.Context;

import cn.haorui.sdk.core.AdSdk;
import cn.haorui.sdk.core.HRConfig;
import cn.haorui.sdk.core.ad.reward.RewardVideoAd;
import cn.haorui.sdk.core.ad.reward.RewardVideoAdListener;
import cn.haorui.sdk.core.ad.reward.RewardVideoLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.loader.InteractionListener;

import com.yd.saas.base.custom.rewardvideo.CustomRewardVideoAdapter;

import java.util.Map;

/**
 * The mLoadListener and mImpressionEventListener fields and setECPM are used from the base class.
 */
public class MeishuRewardVideoAdapter extends CustomRewardVideoAdapter {

    /**
     * Null until onAdReady stores the ad.
     */
    RewardVideoAd rewardVideoAd;
    @Override
    public void show(Activity activity) {
        rewardVideoAd.showAd(activity);
        // Attached after showAd; every show call sets a fresh click listener.
        rewardVideoAd.setInteractionListener(new InteractionListener() {
            @Override
            public void onAdClicked() {
                mImpressionEventListener.onRewardedVideoAdPlayClicked();
            }
        });
    }

    @Override
    public void loadCustomNetworkAd(Context activity, Map<String, Object> customData, Map<String, Object> localExtras) {
        // Both keys must hold Strings, or the cast throws ClassCastException; absent keys give
        // null.
        String appId = (String) customData.get("appId");
        String placeId = (String) customData.get("placeId");
        HRConfig config = new HRConfig.Builder()
                .appId(appId)
                .enableDebug(true)
                .downloadConfirm(1).build();
        // Re-initialises the SDK on every load, with debug on and downloadConfirm(1).
        AdSdk.init(activity, config);
        loadRewardVideo(activity,placeId);
    }

    public void loadRewardVideo(Context activity,String placeId) {
        RewardVideoAdListener mRewardVideoListener = new RewardVideoAdListener() {
            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                MeishuRewardVideoAdapter.this.rewardVideoAd=rewardVideoAd;
                // The SDK returns eCPM as a String; "120" becomes 120, and a non-integer string
                // throws before onAdDataLoaded runs.
                setECPM(Integer.parseInt(rewardVideoAd.getData().getEcpm()));
                mLoadListener.onAdDataLoaded();
            }

            // Load success is reported from onAdReady, so this callback does nothing.
            @Override
            public void onAdLoaded(RewardVideoAd rewardVideoAd) {
            }

            @Override
            public void onAdError() {
                // No detail comes with this callback, so a fixed code and message are sent.
                mLoadListener.onAdLoadError("", "error");
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                mLoadListener.onAdLoadError(code+"",msg);
            }

            // Platform errors and video-cache events are ignored.
            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
            }

            @Override
            public void onVideoCached() {
            }

           @Override
            public void onAdExposure() {
               // Exposure is reported as the start of playback.
               mImpressionEventListener.onRewardedVideoAdPlayStart();
            }

            @Override
            public void onAdClosed() {
                mImpressionEventListener.onRewardedVideoAdClosed();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The reward callback reports play end first and then the reward, in that order.
                mImpressionEventListener.onRewardedVideoAdPlayEnd();
                mImpressionEventListener.onReward();
            }
        };
        // Unlike the interstitial adapter, the Context is passed on without a cast to Activity.
        RewardVideoLoader rewardVideoLoader = new RewardVideoLoader(activity, placeId, mRewardVideoListener);
        rewardVideoLoader.loadAd();
    }
}
