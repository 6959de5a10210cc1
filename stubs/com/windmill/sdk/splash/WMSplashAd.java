// Stand-in for the WindMill (ToBid) SDK: a splash ad. Loads on the main looper; showAd puts a plain View
// (click: onSplashAdClicked) into the container (or the activity's content), presents it, then closes it.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        String placementId = request.getPlacementId();
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onSplashAdFailToLoad(WindMillError.ERROR_AD_PLACEMENT_ID_EMPTY, placementId);
                return;
            }
            ready = true;
            listener.onSplashAdSuccessLoad(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        String placementId = request.getPlacementId();
        if (!ready) {
            handler.post(() -> listener.onSplashAdFailToPresent(WindMillError.ERROR_AD_NOT_READY, placementId));
            return;
        }
        ready = false;
        AdInfo adInfo = new AdInfo("100");
        ViewGroup parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        View creative = new View(activity);
        creative.setBackgroundColor(0xFFBBDEFB);
        creative.setOnClickListener(v -> listener.onSplashAdClicked(adInfo));
        parent.addView(creative, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // In this stub, the present and close callbacks follow on the next turns of the main
        // looper with no countdown. A real splash ad stays on screen until it is skipped or its
        // time runs out.
        handler.post(() -> listener.onSplashAdSuccessPresent(adInfo));
        handler.post(() -> {
            if (!request.isDisableAutoHideAd()) {
                parent.removeView(creative);
            }
            listener.onSplashClosed(adInfo, null);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }
}
