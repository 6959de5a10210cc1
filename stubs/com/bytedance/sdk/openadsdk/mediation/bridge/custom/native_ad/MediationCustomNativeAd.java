// Stand-in for the GroMore custom-network host side: the base of a network's native ad. The host calls render,
// then takes getExpressView once callRenderSuccess reached it.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;

public abstract class MediationCustomNativeAd extends MediationCustomBridge {
    private boolean expressAd;
    private double biddingPrice;

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    public void callRenderSuccess(float width, float height) {
        callHost("callRenderSuccess", width, height);
    }

    public void callAdShow() {
        callHost("callAdShow");
    }

    public void callAdClick() {
        callHost("callAdClick");
    }
}
