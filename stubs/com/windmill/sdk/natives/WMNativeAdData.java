// Stand-in for the WindMill (ToBid) SDK: one loaded native ad; custom networks extend it.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.List;

public abstract class WMNativeAdData {

    public abstract void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes);

    public abstract void setMediaListener(NativeADMediaListener mediaListener);

    public abstract void render();

    public abstract void destroy();

    public abstract void setDownloadListener(AppDownloadListener downloadListener);

    public abstract boolean isNativeDrawAd();

    public abstract void bindMediaView(Context context, ViewGroup mediaLayout);

    public abstract void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView);

    public abstract void connectAdToView(Activity activity, WMNativeAdContainer adContainer, WMNativeAdRender adRender);

    public abstract Bitmap getAdLogo();

    public abstract int getInteractionType();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getIconUrl();

    public abstract String getCTAText();

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeCallback);

    public abstract int getAdPatternType();

    public abstract List<String> getImageUrlList();

    public abstract List<WMImage> getImageList();

    public abstract View getExpressAdView();

    public abstract void setInteractionListener(NativeAdInteractionListener interactionListener);

    public abstract boolean isExpressAd();

    public abstract int getNetworkId();

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public interface AppDownloadListener {
    }
}
