// Stand-in for the WindMill (ToBid) SDK: the banner view. A load (on the main looper) fills it with a plain View
// (click: onAdClicked) and a close mark (click: onAdClosed); it is shown once it is loaded and on screen.
package com.windmill.sdk.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WMBannerAdListener listener;
    private AdInfo adInfo;
    private boolean shown;

    public WMBannerView(Activity activity) {
        super(activity);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void loadAd(WMBannerAdRequest request) {
        String placementId = request.getPlacementId();
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdLoadError(WindMillError.ERROR_AD_PLACEMENT_ID_EMPTY, placementId);
                return;
            }
            // A load in this stub succeeds for any non-empty placement id, with a fixed eCPM of
            // 100 and a plain colored view. The real SDK requests an ad and can report an error
            // such as no fill.
            AdInfo loaded = new AdInfo("100");
            removeAllViews();
            View creative = new View(getContext());
            creative.setBackgroundColor(0xFFBBDEFB);
            creative.setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
            creative.setOnClickListener(v -> listener.onAdClicked(loaded));
            addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView close = new TextView(getContext());
            close.setText("×");
            close.setOnClickListener(v -> {
                removeAllViews();
                adInfo = null;
                listener.onAdClosed(loaded);
            });
            addView(close, new LayoutParams(48, 48));
            adInfo = loaded;
            shown = false;
            listener.onAdLoadSuccess(placementId);
            if (isAttachedToWindow()) showIfLoaded();
        });
    }

    public boolean isReady() {
        return adInfo != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(this::showIfLoaded);
    }

    private void showIfLoaded() {
        if (adInfo != null && !shown && isAttachedToWindow()) {
            shown = true;
            listener.onAdShown(adInfo);
        }
    }
}
