/*
 * Splash ad callbacks; the MgSplash handle from onLoad can be checked with isAdReady and shown
 * into a container view group.
 */
package com.lanmelor.interfaces;

import android.view.ViewGroup;

public interface OnSplashAdListener {
    void onLoad(MgSplash mgSplash);

    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    interface MgSplash {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup containerView);
    }
}
