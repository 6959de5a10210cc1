// Stand-in for the YD SaaS SDK (com.yd.saas): template (express) feed: plain Views, each reporting its show
// when attached and its click when clicked.
package com.yd.saas.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.saas.base.interfaces.AdViewTemplateListener;
import com.yd.saas.config.exception.YdError;

import java.util.ArrayList;
import java.util.List;

public class YdTemplate {
    private Context context;
    private String key;
    private int adCount = 1;
    private AdViewTemplateListener listener;

    public void requestAD() {
        StandInAd.post(() -> {
            YdError error = StandInAd.keyError(key);
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            List<View> views = new ArrayList<>();
            for (int i = 0; i < Math.max(adCount, 1); i++) {
                int position = i;
                views.add(StandInAd.showOnAttach(StandInAd.creative(context, () -> listener.onAdClick(position, key)), () -> listener.onAdShow(position)));
            }
            listener.onReceived(views);
        });
    }

    public int getECPM() {
        return StandInAd.ECPM;
    }

    public static class Builder {
        private final YdTemplate template = new YdTemplate();

        public Builder(Context context) {
            template.context = context;
        }

        public Builder setKey(String key) {
            template.key = key;
            return this;
        }

        public Builder setAdCount(int adCount) {
            template.adCount = adCount;
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setTemplateListener(AdViewTemplateListener listener) {
            template.listener = listener;
            return this;
        }

        public YdTemplate build() {
            return template;
        }
    }
}
