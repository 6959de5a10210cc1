// Stand-in for the YD SaaS SDK (com.yd.saas): interstitial.
package com.yd.saas.ydsdk;

import android.app.Activity;
import android.content.Context;

import com.yd.saas.base.interfaces.AdViewInterstitialListener;
import com.yd.saas.config.exception.YdError;

public class YdInterstitial {
    private String key;
    private AdViewInterstitialListener listener;
    private boolean ready;

    public void requestInterstitial() {
        StandInAd.post(() -> {
            YdError error = StandInAd.keyError(key);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            ready = true;
            listener.onAdReady();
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
        StandInAd.post(listener::onAdDisplay);
        StandInAd.post(listener::onAdClosed);
    }

    public void show(Activity activity) {
        show();
    }

    public void destroy() {
        ready = false;
    }

    public static class Builder {
        private final YdInterstitial interstitial = new YdInterstitial();

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            interstitial.key = key;
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) {
            interstitial.listener = listener;
            return this;
        }

        public YdInterstitial build() {
            return interstitial;
        }
    }
}
