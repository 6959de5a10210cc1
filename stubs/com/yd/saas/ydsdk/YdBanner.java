// Stand-in for the YD SaaS SDK (com.yd.saas): banner: a plain View that reports its exposure when attached
// and its click when clicked.
package com.yd.saas.ydsdk;

import android.content.Context;

import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.config.exception.YdError;

public class YdBanner {
    private Context context;
    private String key;
    private AdViewBannerListener listener;

    public void requestBanner() {
        StandInAd.post(() -> {
            YdError error = StandInAd.keyError(key);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            listener.onReceived(StandInAd.showOnAttach(StandInAd.creative(context, () -> listener.onAdClick(key)), listener::onAdExposure));
        });
    }

    public int getECPM() {
        return StandInAd.ECPM;
    }

    public void destroy() {
    }

    public static class Builder {
        private final YdBanner banner = new YdBanner();

        public Builder(Context context) {
            banner.context = context;
        }

        public Builder setKey(String key) {
            banner.key = key;
            return this;
        }

        public Builder setExpressWidth(int width) {
            return this;
        }

        public Builder setExpressHeight(int height) {
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener listener) {
            banner.listener = listener;
            return this;
        }

        public YdBanner build() {
            return banner;
        }
    }
}
