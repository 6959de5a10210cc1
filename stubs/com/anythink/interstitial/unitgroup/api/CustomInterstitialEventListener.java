// Stand-in for the TopOn (AnyThink) SDK: how a custom interstitial reports its show to the host.
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();
}
