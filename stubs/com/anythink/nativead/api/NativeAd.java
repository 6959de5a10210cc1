// Stand-in for the TopOn (AnyThink) SDK: a loaded express native ad. renderAdContainer puts the creative (a plain
// View) into the ATNativeAdView; prepare reports the impression on the main looper and a click on the view.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    final ATAdInfo adInfo;
    private final Context context;
    private ATNativeEventListener listener;

    NativeAd(Context context, ATAdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        View creative = new View(context);
        creative.setBackgroundColor(0xFFFFE0B2);
        view.addView(creative);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, adInfo);
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdImpressed(view, adInfo);
            }
        });
    }

    public void destory() {
        listener = null;
    }
}
