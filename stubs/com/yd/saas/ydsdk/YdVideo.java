// Stand-in for the YD SaaS SDK (com.yd.saas): reward video. show() posts show, completed, the reward check,
// the reward and close.
package com.yd.saas.ydsdk;

import android.content.Context;

import com.yd.saas.base.interfaces.AdViewVideoCheckListener;
import com.yd.saas.base.interfaces.AdViewVideoListener;
import com.yd.saas.config.exception.YdError;

public class YdVideo {
    private String key;
    private String userId;
    private String customData;
    private AdViewVideoCheckListener checkListener;
    private AdViewVideoListener listener;
    private boolean ready;

    public void requestRewardVideo() {
        StandInAd.post(() -> {
            YdError error = StandInAd.keyError(key);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            ready = true;
            listener.onVideoPrepared();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public int getECPM() {
        return StandInAd.ECPM;
    }

    public void show() {
        ready = false;
        StandInAd.post(listener::onAdShow);
        StandInAd.post(listener::onVideoCompleted);
        if (checkListener != null) {
            StandInAd.post(() -> checkListener.onVideoCheckReward("{\"userId\":\"" + userId + "\",\"customData\":\"" + customData + "\"}"));
        }
        StandInAd.post(() -> listener.onVideoReward(1));
        StandInAd.post(listener::onAdClose);
    }

    public void destroy() {
        ready = false;
    }

    public static class Builder {
        private final YdVideo video = new YdVideo();

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            video.key = key;
            return this;
        }

        public Builder setUserId(String userId) {
            video.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            video.customData = customData;
            return this;
        }

        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener checkListener) {
            video.checkListener = checkListener;
            return this;
        }

        public Builder setVideoListener(AdViewVideoListener listener) {
            video.listener = listener;
            return this;
        }

        public YdVideo build() {
            return video;
        }
    }
}
