// Stand-in for the Haorui (Meishu) ad SDK: reward video callbacks.
package cn.haorui.sdk.core.ad.reward;

import java.util.Map;

import cn.haorui.sdk.core.loader.AdPlatformError;

public interface RewardVideoAdListener {
    void onAdLoaded(RewardVideoAd ad);

    void onVideoCached();

    void onAdReady(RewardVideoAd ad);

    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String msg, int code);

    void onAdExposure();

    void onReward(Map<String, Object> map);

    void onAdClosed();
}
