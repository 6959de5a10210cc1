// Stand-in for the YD SaaS SDK (com.yd.saas): base of a custom-network mixed-native handler. The host sets
// a NativeLoadListener and calls loadNative or loadExpress; the handler answers with onNativeAdLoaded(ad), which the
// host receives as a NativeAd, or onNativeAdLoadError.
package com.yd.saas.base.custom.mixnative;

import android.content.Context;

import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.config.exception.YdError;

import java.util.Map;

public abstract class CustomMixNativeHandler {
    private NativeLoadListener loadListener;

    public abstract void loadNative(Context context, Map<String, Object> customData);

    public abstract void loadExpress(Context context, Map<String, Object> customData, float width, float height);

    public void setLoadListener(NativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void onNativeAdLoaded(CustomNativeAd<?> nativeAd) {
        loadListener.onNativeAdLoaded(nativeAd);
    }

    public void onNativeAdLoadError(int code, String msg) {
        loadListener.onAdFailed(new YdError(code, msg));
    }
}
