/*
 * Reward video callbacks; onLoad gives a handle to check and show in an activity, and the reward
 * is reported both as an int amount and as a reward-info string.
 */
package com.lanmelor.interfaces;

import android.app.Activity;

public interface OnRewardVideoListener {
    void onVideoCheckReward(String rewardInfo);

    void onShow();

    void onClose();

    void onLoad(MgRewardVideo mgRewardVideo);

    void onReward(int reward);

    void onPlayFinished();

    void onClick();

    void onError(String error);

    interface MgRewardVideo {
        int getEcpm();

        boolean isAdReady();

        void show(Activity containActivity);
    }
}
