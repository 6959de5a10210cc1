/*
 * Native ad lifecycle events; LanmeLorFeedAdImpl forwards all but the two video events.
 */
package com.lanmelor.interfaces;

public interface MgNativeEventListener {
    void onAdImpressed();

    void onAdClicked();

    void onAdClose();

    void onAdVideoStart();

    void onAdVideoEnd();

    void onAdFailed(String error);
}
