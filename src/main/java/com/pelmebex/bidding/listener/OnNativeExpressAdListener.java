package com.pelmebex.bidding.listener;

import android.view.View;

/**
 * Receives events from MGNativeAd; onRenderSuccess supplies the rendered ad view, and onRenderFail
 * carries no reason.
 */
public interface OnNativeExpressAdListener {

    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    void onPlayFinished();

    void onLeftApplication();

    void onError(String message);

    void onRenderSuccess(View view);

    void onRenderFail();
}
