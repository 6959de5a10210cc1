// Stand-in for the YD SaaS SDK (com.yd.saas): base of a custom-network reward-video adapter. The host sets
// the two listeners, calls loadCustomNetworkAd, reads getECPM() after onAdDataLoaded and calls show(activity).
package com.yd.saas.base.custom.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.yd.saas.base.custom.CustomLoadListener;

import java.util.Map;

public abstract class CustomRewardVideoAdapter {
    protected CustomLoadListener mLoadListener;
    protected CustomRewardVideoEventListener mImpressionEventListener;
    private int ecpm;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> customData, Map<String, Object> localExtras);

    public abstract void show(Activity activity);

    public void setLoadListener(CustomLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    public void setImpressionEventListener(CustomRewardVideoEventListener impressionEventListener) {
        mImpressionEventListener = impressionEventListener;
    }

    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public interface CustomRewardVideoEventListener {
        void onRewardedVideoAdPlayClicked();

        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdPlayEnd();

        void onReward();
    }
}
