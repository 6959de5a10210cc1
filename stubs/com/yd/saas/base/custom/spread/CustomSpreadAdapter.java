// Stand-in for the YD SaaS SDK (com.yd.saas): base of a custom-network splash adapter. The host sets the two
// listeners, calls loadCustomNetworkAd(activity, ...), reads getECPM() after onAdDataLoaded and calls show(container).
package com.yd.saas.base.custom.spread;

import android.app.Activity;
import android.view.ViewGroup;

import com.yd.saas.base.custom.CustomLoadListener;

import java.util.Map;

public abstract class CustomSpreadAdapter {
    protected CustomLoadListener mLoadListener;
    protected CustomSpreadEventListener mImpressionListener;
    private int ecpm;

    public abstract void loadCustomNetworkAd(Activity activity, Map<String, Object> customData, Map<String, Object> localExtras);

    public abstract void show(ViewGroup container);

    public void setLoadListener(CustomLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    public void setImpressionListener(CustomSpreadEventListener impressionListener) {
        mImpressionListener = impressionListener;
    }

    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public interface CustomSpreadEventListener {
        void onSplashAdClicked();

        void onSplashAdShow();

        void onSplashAdDismiss();
    }
}
