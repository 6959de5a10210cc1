// Stand-in for the YD SaaS SDK (com.yd.saas): listener.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface AdViewVideoListener {
    void onAdShow();

    void onAdClose();

    void onVideoPrepared();

    void onSkipVideo();

    void onVideoReward(double reward);

    void onVideoCompleted();

    void onAdClick(String url);

    void onAdFailed(YdError error);
}
