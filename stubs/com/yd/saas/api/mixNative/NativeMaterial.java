// Stand-in for the YD SaaS SDK (com.yd.saas): the material of a native ad.
package com.yd.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import com.yd.saas.common.util.feature.Size;

import java.util.List;

public interface NativeMaterial {
    int getAdType();

    boolean isNativeAppAd();

    String getTitle();

    String getDescription();

    String getAdLogoUrl();

    String getIconUrl();

    String getMainImageUrl();

    List<String> getImageUrlList();

    String getCallToAction();

    Size getSize();

    double getVideoDuration();

    String getVideoUrl();

    View getAdMediaView();

    Bitmap getAdLogo();

    Bitmap getAdLogoBitmap();

    NativeAdAppInfo getAdAppInfo();
}
