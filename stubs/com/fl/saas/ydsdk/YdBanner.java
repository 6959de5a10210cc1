// Stand-in for the FL SaaS SDK: banner ad; answers on the main looper with a plain View, exposure when it is attached.
package com.fl.saas.ydsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;

public class YdBanner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String key;
    private final int width;
    private final int height;
    private final AdViewBannerListener listener;

    private YdBanner(Builder builder) {
        context = builder.context;
        key = builder.key;
        width = builder.width;
        height = builder.height;
        listener = builder.listener;
    }

    public void requestBanner() {
        handler.post(() -> {
            if (TextUtils.isEmpty(key)) {
                listener.onAdFailed(new YdError(102, "ad key is empty"));
                return;
            }
            View view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            if (width > 0 && height > 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            }
            view.setOnClickListener(v -> listener.onAdClick(""));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onReceived(view);
        });
    }

    public int getECPM() {
        return 200;
    }

    public void biddingResultUpload(boolean win, int price, int reason) {
        LogcatUtil.d("YdBanner", "biddingResultUpload win=" + win + " price=" + price);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int width;
        private int height;
        private AdViewBannerListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setExpressWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setExpressHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener listener) {
            this.listener = listener;
            return this;
        }

        public YdBanner build() {
            return new YdBanner(this);
        }
    }
}
