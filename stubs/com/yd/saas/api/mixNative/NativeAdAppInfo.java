// Stand-in for the YD SaaS SDK (com.yd.saas): the app behind a download ad.
package com.yd.saas.api.mixNative;

public interface NativeAdAppInfo {
    String getAppName();

    String getPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getFunctionUrl();
}
