/*
 * Details of an app promoted by a native ad, with click handlers for its function and privacy
 * links; LanmeLorFeedAdImpl reports interaction type 1 when this is present.
 */
package com.lanmelor.interfaces;

import android.view.View;

public interface NativeAdAppInfo {
    String getAppName();

    String getPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getFunctionUrl();

    ClickEvent getFunctionClick();

    ClickEvent getPrivacyClick();

    interface ClickEvent {
        void onClick(View view);
    }
}
