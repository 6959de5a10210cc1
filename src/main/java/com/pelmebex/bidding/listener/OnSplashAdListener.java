package com.pelmebex.bidding.listener;

/**
 * Callbacks for a splash ad's load, display, click, close and error events.
 */
public interface OnSplashAdListener {

    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    void onError(String message);
}
