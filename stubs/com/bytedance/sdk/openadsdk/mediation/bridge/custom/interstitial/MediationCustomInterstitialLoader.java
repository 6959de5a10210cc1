// Stand-in for the GroMore custom-network host side: the base of a network's interstitial adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomInterstitialLoader extends MediationCustomBridge {

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    /**
     * With no host listener set, these calls are silently dropped in this stub, whereas in GroMore
     * they reach the SDK.
     */
    public void callLoadSuccess(double price) {
        callHost("callLoadSuccess", price);
    }

    public void callLoadFail(int code, String message) {
        callHost("callLoadFail", code, message);
    }

    public void callInterstitialShow() {
        callHost("callInterstitialShow");
    }

    public void callInterstitialAdClick() {
        callHost("callInterstitialAdClick");
    }

    public void callInterstitialClosed() {
        callHost("callInterstitialClosed");
    }
}
