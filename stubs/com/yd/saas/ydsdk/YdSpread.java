// Stand-in for the YD SaaS SDK (com.yd.saas): splash.
package com.yd.saas.ydsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.SpreadLoadEventListener;
import com.yd.saas.base.interfaces.SpreadLoadListener;
import com.yd.saas.config.exception.YdError;

public class YdSpread {
    private Context context;
    private String key;
    private SpreadLoadEventListener loadListener;
    private AdViewSpreadListener spreadListener;

    public void requestSpread() {
        StandInAd.post(() -> {
            YdError error = StandInAd.keyError(key);
            if (error != null) {
                loadListener.onLoadFailed(error);
                return;
            }
            loadListener.onADLoaded(new SpreadLoadListener.SpreadAd() {
                private boolean ready = true;

                @Override
                public int getEcpm() {
                    return StandInAd.ECPM;
                }

                @Override
                public boolean isAdReady() {
                    return ready;
                }

                @Override
                public void show(ViewGroup container) {
                    ready = false;
                    container.addView(StandInAd.creative(context, () -> spreadListener.onAdClick(key)));
                    StandInAd.post(spreadListener::onAdDisplay);
                    StandInAd.post(spreadListener::onAdClose);
                }
            });
        });
    }

    public static class Builder {
        private final YdSpread spread = new YdSpread();

        public Builder(Context context) {
            spread.context = context;
        }

        public Builder setKey(String key) {
            spread.key = key;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadEventListener listener) {
            spread.loadListener = listener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            spread.spreadListener = listener;
            return this;
        }

        public YdSpread build() {
            return spread;
        }
    }
}
