// Stand-in for the CSJ / GroMore (Pangle) SDK: a loaded express feed ad; render reports success on the main looper,
// after which getAdView is the creative (a plain View). No dislike dialog is shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd implements TTNativeAd {
    private final View adView;
    private final MediationNativeManager mediationManager = new MediationNativeManager(TTAdNative.ECPM);
    private ExpressRenderListener renderListener;

    TTFeedAd(Context context) {
        adView = new View(context);
        adView.setBackgroundColor(0xFFFFF9C4);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> renderListener.onRenderSuccess(adView, -1, -2, true));
    }
}
