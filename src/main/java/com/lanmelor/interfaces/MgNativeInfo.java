/*
 * Read-only view of one loaded native ad's materials and eCPM, plus a prepare step that takes the
 * views to register and a setter for the event listener. LanmeLorFeedAdImpl wraps it and calls
 * prepare only when isNativeExpress is false.
 */
package com.lanmelor.interfaces;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface MgNativeInfo {
    int getAdType();

    boolean isNativeExpress();

    String getMainImageUrl();

    List<String> getImageUrlList();

    String getTitle();

    String getDescription();

    String getCallToAction();

    String getIconUrl();

    View getAdMediaView();

    String getVideoUrl();

    Bitmap getAdLogo();

    Bitmap getAdLogoBitmap();

    String getAdLogoUrl();

    NativeAdAppInfo nativeAdAppInfo();

    int getEcpm();

    void prepare(MgNativePrepareInfo mgNativePrepareInfo);

    void setOnNativeExpressAdListener(MgNativeEventListener mgNativeEventListener);
}
