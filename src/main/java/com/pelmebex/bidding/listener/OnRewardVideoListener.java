package com.pelmebex.bidding.listener;

/**
 * Receives MGRewardAd events; onReward gets an integer amount derived from the ad's eCPM.
 */
public interface OnRewardVideoListener {

    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    void onReward(int amount);

    void onPlayFinished();

    void onError(String message);
}
