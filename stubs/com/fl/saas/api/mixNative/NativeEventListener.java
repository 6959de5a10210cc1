// Stand-in for the FL SaaS SDK: native ad events.
package com.fl.saas.api.mixNative;

import com.fl.saas.config.exception.YdError;

public interface NativeEventListener {
    void onAdFailed(NativeAdView view, YdError error);

    void onAdVideoStart(NativeAdView view);

    void onAdVideoProgress(NativeAdView view, long position);

    void onAdVideoEnd(NativeAdView view);

    void onAdClicked(NativeAdView view);

    void onAdImpressed(NativeAdView view);

    void onAdClose(NativeAdView view);
}
