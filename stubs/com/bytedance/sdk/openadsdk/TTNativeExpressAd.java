// Stand-in for the CSJ / GroMore (Pangle) SDK: a loaded express (banner) ad. Once its view is on screen it reports
// show; a click on the view reports a click. No dislike dialog is shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    /** Interaction type reported with show and click: opens a landing page. */
    private static final int INTERACTION_TYPE = 2;
    private final View expressAdView;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context) {
        expressAdView = TTAdNative.creative(context, () -> {
            if (listener != null) {
                listener.onAdShow(getExpressAdView(), INTERACTION_TYPE);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(getExpressAdView(), INTERACTION_TYPE);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return expressAdView;
    }
}
