// Stand-in for the TopOn (AnyThink) SDK: the interstitial. load answers on the main looper (an empty placement id
// answers onInterstitialAdLoadFail); show reports, on the main looper, show, video start and end, and close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo adInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onInterstitialAdLoadFail(AdError.EMPTY_PLACEMENT);
                return;
            }
            adInfo = new ATAdInfo(placementId);
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void show(Activity activity) {
        ATAdInfo shown = adInfo;
        adInfo = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialAdShow(shown);
            listener.onInterstitialAdVideoStart(shown);
            listener.onInterstitialAdVideoEnd(shown);
            listener.onInterstitialAdClose(shown);
        });
    }
}
