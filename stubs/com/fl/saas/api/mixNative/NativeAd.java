// Stand-in for the FL SaaS SDK: a filled native ad (self-render, or express when nativeExpress).
// prepare() binds the click/CTA/close views and reports the impression on the main looper.
package com.fl.saas.api.mixNative;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd {
    private final NativeMaterial material;
    private final boolean nativeExpress;
    private NativeEventListener listener;
    private NativeAdView container;

    public NativeAd(Context context, boolean nativeExpress) {
        this.material = new NativeMaterial(context);
        this.nativeExpress = nativeExpress;
    }

    public NativeMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }

    public void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(NativeAdView container, View renderView) {
        this.container = container;
    }

    public void prepare(NativePrepareInfo info) {
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onAdClicked(container);
            }
        };
        for (View view : info.getClickViewList()) {
            view.setOnClickListener(click);
        }
        for (View view : info.getCtaViewList()) {
            view.setOnClickListener(click);
        }
        if (info.getCloseView() != null) {
            info.getCloseView().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClose(container);
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdImpressed(container);
            }
        });
    }

    public void release() {
        listener = null;
    }
}
