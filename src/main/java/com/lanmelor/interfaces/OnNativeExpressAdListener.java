/*
 * Template native ad callbacks; the handle from onLoad is shown by passing the container view
 * group it should draw into.
 */
package com.lanmelor.interfaces;

import android.view.ViewGroup;

public interface OnNativeExpressAdListener {
    void onLoad(MgNativeExpressAd mgNativeExpressAd);

    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    interface MgNativeExpressAd {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup containerView);
    }
}
