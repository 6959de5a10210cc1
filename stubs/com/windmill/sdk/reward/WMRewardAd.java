// Stand-in for the WindMill (ToBid) SDK: a reward video ad. Loads on the main looper; show plays it
// (start, end), rewards and closes it, each on the main looper; through an activity that is gone it fails to play.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        handler.post(() -> {
            ready = !TextUtils.isEmpty(placementId);
            if (listener == null) {
                return; // a preload with no listener yet
            }
            if (!ready) {
                listener.onVideoAdLoadError(WindMillError.ERROR_AD_PLACEMENT_ID_EMPTY, placementId);
                return;
            }
            listener.onVideoAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        if (!ready) {
            handler.post(() -> listener.onVideoAdPlayError(WindMillError.ERROR_AD_NOT_READY, placementId));
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            handler.post(() -> listener.onVideoAdPlayError(WindMillError.ERROR_AD_ACTIVITY_GONE, placementId));
            return;
        }
        // No player opens here; the callbacks just follow on the main looper, while the real SDK
        // plays the video full screen.
        ready = false;
        AdInfo adInfo = new AdInfo("100");
        handler.post(() -> listener.onVideoAdPlayStart(adInfo));
        handler.post(() -> {
            listener.onVideoAdPlayEnd(adInfo);
            listener.onVideoRewarded(adInfo, new WMRewardInfo());
            listener.onVideoAdClosed(adInfo);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }
}
