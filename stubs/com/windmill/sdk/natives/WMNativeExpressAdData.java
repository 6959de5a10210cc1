// Stand-in for the WindMill (ToBid) SDK: the express video ad that WMNativeAd hands out. Its view is a plain
// View (click: onADClicked) and a close mark (dislike); it renders on the main looper and is exposed when attached.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.windmill.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

class WMNativeExpressAdData extends WMNativeAdData {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdInfo adInfo;
    private final FrameLayout expressView;
    private NativeAdInteractionListener interactionListener;
    private NativeADMediaListener mediaListener;
    private DislikeInteractionCallback dislikeCallback;
    private boolean exposed;

    WMNativeExpressAdData(Context context, String placementId) {
        adInfo = new AdInfo("100");
        expressView = new FrameLayout(context);
        View creative = new View(context);
        creative.setBackgroundColor(0xFFBBDEFB);
        creative.setMinimumHeight(Math.round(100 * context.getResources().getDisplayMetrics().density));
        creative.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onADClicked(adInfo);
        });
        expressView.addView(creative, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "close", true);
            }
        });
        expressView.addView(close, new FrameLayout.LayoutParams(48, 48));
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(() -> expose());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * On the first attach, this stub reports video load, start and completed all at once. The real
     * SDK reports those events as the video actually loads and plays.
     */
    private void expose() {
        if (exposed) return;
        exposed = true;
        if (interactionListener != null) interactionListener.onADExposed(adInfo);
        if (mediaListener != null) {
            mediaListener.onVideoLoad();
            mediaListener.onVideoStart();
            mediaListener.onVideoCompleted();
        }
    }

    @Override
    public void render() {
        handler.post(() -> {
            if (interactionListener != null) {
                interactionListener.onADRenderSuccess(adInfo, expressView, expressView.getWidth(), expressView.getHeight());
            }
        });
    }

    @Override
    public View getExpressAdView() {
        return expressView;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    @Override
    public void destroy() {
        if (expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        interactionListener = null;
        mediaListener = null;
        dislikeCallback = null;
    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public boolean isNativeDrawAd() {
        return true;
    }

    @Override
    public int getAdPatternType() {
        return 4;
    }

    // An express ad renders itself: the self-render members below have nothing to bind.
    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes) {
    }

    @Override
    public void setDownloadListener(AppDownloadListener downloadListener) {
    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaLayout) {
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer adContainer, WMNativeAdRender adRender) {
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getCTAText() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return new ArrayList<>();
    }

    @Override
    public List<WMImage> getImageList() {
        return new ArrayList<>();
    }

    @Override
    public int getNetworkId() {
        return 0;
    }
}
