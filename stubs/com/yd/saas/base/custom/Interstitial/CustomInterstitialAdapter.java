// Stand-in for the YD SaaS SDK (com.yd.saas): base of a custom-network interstitial adapter. The host sets
// the two listeners, calls loadCustomNetworkAd, reads getECPM() after onAdDataLoaded and calls show(activity).
package com.yd.saas.base.custom.Interstitial;

import android.app.Activity;
import android.content.Context;

import com.yd.saas.base.custom.CustomLoadListener;

import java.util.Map;

public abstract class CustomInterstitialAdapter {
    protected CustomLoadListener mLoadListener;
    protected CustomInterstitialEventListener mImpressionEventListener;
    private int ecpm;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> customData, Map<String, Object> localExtras);

    public abstract void show(Activity activity);

    public void setLoadListener(CustomLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    public void setImpressionEventListener(CustomInterstitialEventListener impressionEventListener) {
        mImpressionEventListener = impressionEventListener;
    }

    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public interface CustomInterstitialEventListener {
        void onInterstitialAdClicked();

        void onInterstitialAdShow();

        void onInterstitialAdClose();
    }
}
