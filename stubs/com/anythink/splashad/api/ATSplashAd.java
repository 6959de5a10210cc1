// Stand-in for the TopOn (AnyThink) SDK: the splash. loadAd answers on the main looper (an empty placement id
// answers onNoAdError); show puts the creative, a plain View, into the container and reports show, then dismiss
// (the countdown is not played). A click on the creative reports a click.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo adInfo;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAdError(AdError.EMPTY_PLACEMENT);
                return;
            }
            adInfo = new ATAdInfo(placementId);
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo shown = adInfo;
        adInfo = null;
        View creative = new View(activity);
        creative.setBackgroundColor(0xFFFFE0B2);
        creative.setOnClickListener(v -> listener.onAdClick(shown));
        container.removeAllViews();
        container.addView(creative);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow(shown);
            listener.onAdDismiss(shown, new ATSplashAdExtraInfo());
        });
    }
}
