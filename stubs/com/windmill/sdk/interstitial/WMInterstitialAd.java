// Stand-in for the WindMill (ToBid) SDK: an interstitial ad. Loads on the main looper; show plays it
// (start, end) and closes it, each on the main looper.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is sent; any non-empty placement id loads on the next main-looper turn.
     */
    public void loadAd() {
        String placementId = request.getPlacementId();
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onInterstitialAdLoadError(WindMillError.ERROR_AD_PLACEMENT_ID_EMPTY, placementId);
                return;
            }
            ready = true;
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The activity and options are ignored and nothing is displayed; a fixed AdInfo is reported
     * for start, end and close.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        if (!ready) {
            handler.post(() -> listener.onInterstitialAdPlayError(WindMillError.ERROR_AD_NOT_READY, placementId));
            return;
        }
        ready = false;
        AdInfo adInfo = new AdInfo("100");
        handler.post(() -> listener.onInterstitialAdPlayStart(adInfo));
        handler.post(() -> {
            listener.onInterstitialAdPlayEnd(adInfo);
            listener.onInterstitialAdClosed(adInfo);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }
}
