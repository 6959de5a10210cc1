package com.pelmebex.bidding.listener;

/**
 * Receives the load, display, click, close, playback-end and error events that MGInterstitialAd
 * forwards.
 */
public interface OnInterstitialAdListener {

    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    void onPlayFinished();

    void onLeftApplication();

    void onError(String message);
}
