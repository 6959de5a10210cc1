// Stand-in for the YD SaaS SDK (com.yd.saas): a loaded mixed native ad (express or self-render).
package com.yd.saas.api.mixNative;

import android.view.View;

public interface NativeAd {
    boolean isNativeExpress();

    NativeMaterial getAdMaterial();

    int getECPM();

    void renderAdContainer(NativeAdView nativeAdView, View customView);

    void prepare(NativePrepareInfo prepareInfo);

    void setNativeEventListener(NativeEventListener listener);
}
