// Stand-in for the TopOn (AnyThink) SDK: the banner view. loadAd answers on the main looper (an empty placement id
// answers onBannerFailed) and puts the creative, a plain View, inside; once on screen it reports the show, and a
// click reports a click. No auto refresh.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private ATAdInfo adInfo;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The map is ignored in this stub, unlike TopOn, which reads these extras, for example the
     * banner size.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onBannerFailed(AdError.EMPTY_PLACEMENT);
                return;
            }
            adInfo = new ATAdInfo(placementId);
            View creative = new View(getContext());
            creative.setBackgroundColor(0xFFFFE0B2);
            creative.setOnClickListener(v -> listener.onBannerClicked(adInfo));
            removeAllViews();
            addView(creative);
            listener.onBannerLoaded();
            if (isAttachedToWindow()) {
                listener.onBannerShow(adInfo);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onBannerShow(adInfo));
        }
    }
}
