// Stand-in for the FL SaaS SDK: interstitial callbacks.
package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewInterstitialListener {
    void onAdReady();

    void onAdClick(String url);

    void onAdClosed();

    void onAdDisplay();

    void onAdFailed(YdError error);
}
