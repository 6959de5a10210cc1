// Stand-in for the FL SaaS SDK: interstitial ad; answers on the main looper, show fires display then close.
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;

public class YdInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String key;
    private final AdViewInterstitialListener listener;
    private boolean ready;

    private YdInterstitial(Builder builder) {
        key = builder.key;
        listener = builder.listener;
    }

    public void requestInterstitial() {
        handler.post(() -> {
            if (TextUtils.isEmpty(key)) {
                listener.onAdFailed(new YdError(102, "ad key is empty"));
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
        return 300;
    }

    public void show(Activity activity) {
        ready = false;
        handler.post(() -> {
            // Close follows display at once in this stub; a real interstitial stays until the user
            // closes it.
            listener.onAdDisplay();
            listener.onAdClosed();
        });
    }

    public void biddingResultUpload(boolean win, int price, int reason) {
        LogcatUtil.d("YdInterstitial", "biddingResultUpload win=" + win + " price=" + price);
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private String key;
        private AdViewInterstitialListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public YdInterstitial build() {
            return new YdInterstitial(this);
        }
    }
}
