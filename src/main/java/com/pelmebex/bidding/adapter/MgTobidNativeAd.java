package com.pelmebex.bidding.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.List;

/**
 * 芒果信息流广告数据 (模板 / 自渲染)
 */
public class MgTobidNativeAd extends WMNativeAdData {
    private static final String TAG = "MgTobidNativeAd";

    private LanmeLorFeedAd lanmeLorFeedAd;
    private MGNativeAdapter nativeAdapter;
    private WMNativeAdData nativeAdData = this;
    private Context context;
    private boolean isExpressAd;
    private DislikeInteractionCallback dislikeInteractionCallback;
    private NativeAdInteractionListener nativeAdListener;

    public MgTobidNativeAd(Context context, LanmeLorFeedAd lanmeLorFeedAd, boolean isExpressAd, MGNativeAdapter nativeAdapter) {
        this.context = context;
        this.lanmeLorFeedAd = lanmeLorFeedAd;
        this.isExpressAd = isExpressAd;
        this.nativeAdapter = nativeAdapter;
        lanmeLorFeedAd.setMgInteractionListener(new MgAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
                if (nativeAdListener != null) {
                    nativeAdListener.onADExposed(nativeAdapter.getAdInFo());
                }
                nativeAdapter.callNativeAdShow(nativeAdData);
            }

            @Override
            public void onClicked() {
                Log.d(TAG, "onClicked: ");
                if (nativeAdListener != null) {
                    nativeAdListener.onADClicked(nativeAdapter.getAdInFo());
                }
                nativeAdapter.callNativeAdClick(nativeAdData);
            }

            @Override
            public void onDislikeClicked() {
                if (dislikeInteractionCallback != null) {
                    dislikeInteractionCallback.onSelected(0, "", true);
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onRenderFail(String msg) {
                Log.d(TAG, "onRenderFail: " + msg);
                if (nativeAdListener != null) {
                    nativeAdListener.onADError(nativeAdapter.getAdInFo(), WindMillError.ERROR_AD_NO_FILL);
                }
                nativeAdapter.callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_NO_FILL.getErrorCode(), msg));
            }

            @Override
            public void onRenderSuccess() {
                Log.d(TAG, "onRenderSuccess: ");
                if (nativeAdListener != null) {
                    View view = getExpressAdView();
                    nativeAdListener.onADRenderSuccess(nativeAdapter.getAdInFo(), view, view.getWidth(), view.getHeight());
                }
            }
        });
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes) {
        List<String> imageUrlList = getImageUrlList();
        if (imageViews == null) {
            return;
        }
        int size = Math.min(imageViews.size(), imageUrlList.size());
        for (int i = 0; i < size; i++) {
            Glide.with(context).load(imageUrlList.get(i)).into(imageViews.get(i));
        }
    }

    // 芒果信息流没有视频事件
    @Override
    public void setMediaListener(NativeADMediaListener nativeADMediaListener) {

    }

    @Override
    public void render() {
        lanmeLorFeedAd.render();
    }

    @Override
    public void destroy() {
        nativeAdListener = null;
        dislikeInteractionCallback = null;
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {

    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        if (viewGroup != null) {
            View feedView = lanmeLorFeedAd.getFeedView(context);
            if (feedView != null && feedView.getParent() == null) {
                viewGroup.removeAllViews();
                viewGroup.addView(feedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View clickView, List<View> clickableViews, List<View> creativeViews
            , View dislikeView) {
        Log.d(TAG, "bindViewForInteraction: 上报展示");
        lanmeLorFeedAd.uploadShow();
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lanmeLorFeedAd.doClick();
                    }
                });
            }
        }
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender render) {
        if (wmNativeAdContainer != null && render != null) {
            View renderView = render.createView(activity, getAdPatternType());
            wmNativeAdContainer.removeAllViews();
            wmNativeAdContainer.addView(renderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            render.renderAdView(renderView, this);
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return lanmeLorFeedAd.getInteractionType();
    }

    @Override
    public String getTitle() {
        return lanmeLorFeedAd.getTitle();
    }

    @Override
    public String getDesc() {
        return lanmeLorFeedAd.getDesc();
    }

    @Override
    public String getIconUrl() {
        return lanmeLorFeedAd.getIconImageUrl();
    }

    @Override
    public String getCTAText() {
        return lanmeLorFeedAd.getCallTextAction();
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, final DislikeInteractionCallback dislikeInteractionCallback) {
        if (dislikeInteractionCallback != null) {
            this.dislikeInteractionCallback = dislikeInteractionCallback;
        }
    }

    @Override
    public int getAdPatternType() {
        switch (lanmeLorFeedAd.getMaterialType()) {
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return 0;
    }

    @Override
    public List<String> getImageUrlList() {
        List<String> imageUrlList = new ArrayList<>();
        if (lanmeLorFeedAd.imageUrl() != null) {
            imageUrlList.add(lanmeLorFeedAd.imageUrl());
        }
        return imageUrlList;
    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public View getExpressAdView() {
        return lanmeLorFeedAd.getFeedView(context);
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener nativeAdListener) {
        if (nativeAdListener != null) {
            this.nativeAdListener = nativeAdListener;
        }
    }

    @Override
    public boolean isExpressAd() {
        return isExpressAd;
    }

    @Override
    public int getNetworkId() {
        return nativeAdapter.getChannelId();
    }
}
