// Stand-in for the TopOn (AnyThink) SDK: how a custom network reports its load to the host.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... baseAds);

    void onAdLoadError(String errorCode, String errorMsg);
}
