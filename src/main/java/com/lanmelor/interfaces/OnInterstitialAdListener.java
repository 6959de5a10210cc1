/*
 * Interstitial ad callbacks; onLoad delivers a handle whose readiness and eCPM can be checked
 * before show is called with the hosting activity.
 */
package com.lanmelor.interfaces;

import android.app.Activity;

public interface OnInterstitialAdListener {
    void onLoad(MgInterstitialAd mgInterstitialAd);

    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    interface MgInterstitialAd {
        int getEcpm();

        boolean isAdReady();

        void show(Activity containActivity);
    }
}
