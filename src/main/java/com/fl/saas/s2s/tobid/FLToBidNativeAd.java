/*
 * Adapts one loaded Yd NativeAd to ToBid's WMNativeAdData so ToBid can show it either as an
 * express ad or inside its own layout. Title, description, icon, logo and image data come from the
 * ad's material, which is captured once in the constructor. render() handles the express path,
 * while connectAdToView followed by bindViewForInteraction handles the self-rendered path. Both
 * paths install a NativeEventListener that forwards clicks, impressions and failures to ToBid's
 * interaction listener and the owning adapter, video start and end to the media listener, and
 * close to the dislike callback. Events reach only the listeners already set through their
 * setters. destroy releases the ad, after which connectAdToView and bindViewForInteraction do
 * nothing.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.common.util.ImageLoader;
import com.fl.saas.common.util.ViewHelper;
import com.fl.saas.config.exception.YdError;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染广告数据
 */
public class FLToBidNativeAd extends WMNativeAdData {

    /**
     * destroy sets this to null, and render, connectAdToView, bindViewForInteraction and
     * isExpressAd all check it before acting.
     */
    private NativeAd nativeAd;
    /**
     * Read once in the constructor and not cleared by destroy, so the getters keep returning its
     * data afterwards.
     */
    private NativeMaterial material;
    private WMCustomNativeAdapter nativeAdapter;
    /**
     * Holds this object so the anonymous NativeEventListener can pass the ad data to
     * callNativeAdClick and callNativeAdShow; inside the listener, a bare this would refer to the
     * listener.
     */
    private WMNativeAdData nativeAdData = this;
    /**
     * Set by connectAdToView and read by bindViewForInteraction, so connectAdToView has to run
     * first. The weak reference keeps the ad from holding the activity alive.
     */
    private WeakReference<Activity> activityWeakReference;
    private Context context;
    /**
     * Container created in the constructor. It wraps the media view on the express path or ToBid's
     * render view on the self-render path, and it is the view returned for express ads.
     */
    private NativeAdView nativeAdView;
    /**
     * Each of these three callbacks comes from ToBid through its setter and stays null until set;
     * event forwarding skips any that is null.
     */
    private DislikeInteractionCallback dislikeInteractionCallback;
    private NativeADMediaListener nativeADMediaListener;
    private NativeAdInteractionListener nativeAdListener;

    public FLToBidNativeAd(NativeAd nativeAd, WMCustomNativeAdapter nativeAdapter, Context context) {
        this.nativeAd = nativeAd;
        this.nativeAdapter = nativeAdapter;
        this.context = context;
        material = nativeAd.getAdMaterial();
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(context);
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes) {
        //图片链接个数和图片控件个数可能不一致，取较小值
        if (material == null || imageViews == null || imageViews.isEmpty() || material.getImageUrlList() == null) {
            return;
        }
        // For example, 3 URLs and 2 views load the first 2 URLs, while 1 URL and 3 views fill only
        // the first view.
        int size = Math.min(imageViews.size(), material.getImageUrlList().size());
        for (int i = 0; i < size; i++) {
            // 加载图片
            ImageLoader.loadImage(material.getImageUrlList().get(i), imageViews.get(i));
        }
    }

    @Override
    public void setMediaListener(NativeADMediaListener nativeADMediaListener) {
        // A null listener is ignored, so any listener set earlier stays in place; the dislike and
        // interaction setters follow the same rule.
        if (nativeADMediaListener != null) {
            this.nativeADMediaListener = nativeADMediaListener;
        }
    }

    @Override
    public void render() {
        // The express path needs an Activity because the context is cast to one for
        // NativePrepareInfo. Any other context is reported to the adapter as load failure -1.
        if (nativeAd != null&&context instanceof Activity) {
            nativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdClicked(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADClicked(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdClick(nativeAdData);
                    }
                }

                @Override
                public void onAdImpressed(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADExposed(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdShow(nativeAdData);
                    }
                }

                @Override
                public void onAdVideoStart(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onAdVideoProgress(NativeAdView view, long position) {

                }

                @Override
                public void onAdVideoEnd(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onAdClose(NativeAdView view) {
                    if (dislikeInteractionCallback != null && nativeAdapter != null) {
                        // A close from the SDK is reported to ToBid as a dislike selection, but
                        // only when the owning adapter is present.
                        dislikeInteractionCallback.onSelected(0, "", true);
                    }
                }

                @Override
                public void onAdFailed(NativeAdView view, YdError error) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        // The interaction listener gets ERROR_AD_NO_FILL whatever the SDK error
                        // was, while the adapter receives the SDK's own code and message.
                        nativeAdListener.onADError(nativeAdapter.getAdInFo(), WindMillError.ERROR_AD_NO_FILL);
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }
            });
            if (nativeAdView == null) {
                nativeAdView = new NativeAdView(context);
            }
            if (nativeAdView != null && material != null && material.getAdMediaView() != null) {
                // Clearing the container first also detaches a media view added by an earlier
                // render, since an Android view can have only one parent.
                nativeAdView.removeAllViews();
                nativeAdView.addView(material.getAdMediaView(), ViewHelper.getWrapParent());
            }
            // The container is handed to the SDK without a separate render view, unlike
            // connectAdToView, which passes ToBid's layout.
            nativeAd.renderAdContainer(nativeAdView, null);
            NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
            nativePrepareInfo.setActivity((Activity) context);
            nativeAd.prepare(nativePrepareInfo);
            if(nativeAdListener!=null&&nativeAdapter!=null){
                nativeAdListener.onADRenderSuccess(nativeAdapter.getAdInFo(), nativeAdView, nativeAdView.getWidth(), nativeAdView.getHeight());
            }

        }else{
            if(nativeAdapter!=null){
                nativeAdapter.callLoadFail(new WMAdapterError(-1, "context not activity"));
            }
        }
    }

    @Override
    public void destroy() {
        // Only the SDK ad is released; material and nativeAdView are kept. The getters still work,
        // but isExpressAd becomes false and render falls into its failure branch.
        if (nativeAd != null) {
            nativeAd.release();
            nativeAd = null;
        }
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
        if (viewGroup != null && material != null) {
            View nativeMediaView = material.getAdMediaView();
            // The media view is moved in only when it has no parent, since Android allows one
            // parent per view. If it is already attached elsewhere, the target group is left
            // unchanged.
            if (nativeMediaView != null && nativeMediaView.getParent() == null) {
                viewGroup.removeAllViews();
                viewGroup.addView(nativeMediaView, ViewHelper.getMatchParent());
            }
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View clickView, List<View> clickableViews, List<View> creativeViews
            , View dislikeView) {
        if (nativeAd != null) {
            // Installs the same event forwarding as render and replaces any listener render set.
            nativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdClicked(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADClicked(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdClick(nativeAdData);
                    }
                }

                @Override
                public void onAdImpressed(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADExposed(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdShow(nativeAdData);
                    }
                }

                @Override
                public void onAdVideoStart(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onAdVideoProgress(NativeAdView view, long position) {

                }

                @Override
                public void onAdVideoEnd(NativeAdView view) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onAdClose(NativeAdView view) {
                    if (dislikeInteractionCallback != null && nativeAdapter != null) {
                        dislikeInteractionCallback.onSelected(0, "", true);
                    }
                }

                @Override
                public void onAdFailed(NativeAdView view, YdError error) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADError(nativeAdapter.getAdInFo(), WindMillError.ERROR_AD_NO_FILL);
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }
            });
            NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
            // Uses the activity stored by connectAdToView. The weak reference may return null if
            // that activity has been collected.
            nativePrepareInfo.setActivity(activityWeakReference.get());
            nativePrepareInfo.setCloseView(dislikeView);
            // clickableViews and creativeViews are merged into one click list, and either may be
            // null; for example, two clickable views and one creative view give three click views.
            List<View> clickViews = new ArrayList<>();
            if (clickableViews != null) {
                clickViews.addAll(clickableViews);
            }
            if (creativeViews != null) {
                clickViews.addAll(creativeViews);
            }
            //设置可点击的view
            nativePrepareInfo.setClickView(clickViews.toArray(new View[0]));
            nativeAd.prepare(nativePrepareInfo);
        }
    }


    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender render) {
        // The activity is stored even when the other arguments are null, so bindViewForInteraction
        // can still use it.
        activityWeakReference = new WeakReference<>(activity);
        if (nativeAd != null && wmNativeAdContainer != null && render != null) {
            // Both views are detached from any earlier parent before being added again, because
            // Android throws when adding a view that already has a parent. This lets the ad be
            // connected to a new container.
            ViewHelper.removeParent(nativeAdView);
            // ToBid's renderer builds a layout for the pattern type from getAdPatternType. After
            // the SDK has received the container and that layout, renderAdView fills the layout
            // with this ad's data.
            View renderView = render.createView(activity, getAdPatternType());
            ViewHelper.removeParent(renderView);
            if (nativeAdView != null){
                nativeAdView.removeAllViews();
                nativeAdView.addView(renderView,ViewHelper.getWrapParent());
            }
            wmNativeAdContainer.addView(nativeAdView,ViewHelper.getWrapParent());
            nativeAd.renderAdContainer(nativeAdView, renderView);
            render.renderAdView(renderView, this);
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return material != null ? material.getAdLogo() : null;
    }

    @Override
    public int getInteractionType() {
        // Returns 1 when the material marks an app ad and 2 otherwise, including when there is no
        // material.
        return material != null && material.isNativeAppAd() ? 1 : 2;
    }

    @Override
    public String getTitle() {
        return material != null ? material.getTitle() : null;
    }

    @Override
    public String getDesc() {
        return material != null ? material.getDescription() : null;
    }

    @Override
    public String getIconUrl() {
        return material != null ? material.getIconUrl() : null;
    }

    @Override
    public String getCTAText() {
        return material != null ? material.getCallToAction() : null;
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, final DislikeInteractionCallback dislikeInteractionCallback) {
        if (dislikeInteractionCallback != null) {
            this.dislikeInteractionCallback = dislikeInteractionCallback;
        }
    }

    @Override
    public int getAdPatternType() {
        // Maps the material's ad type to ToBid's pattern type: 1 stays 1, 2 becomes 3 and 3
        // becomes 4. Any other type, or no material, gives 0.
        if (material != null) {
            switch (material.getAdType()) {
                case 1:
                    return 1;
                case 2:
                    return 3;
                case 3:
                    return 4;
            }
        }
        return 0;
    }

    @Override
    public List<String> getImageUrlList() {
        return material != null ? material.getImageUrlList() : null;
    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public View getExpressAdView() {
        // Express ads return the container that render fills. Other ads return the bare media
        // view, or null when there is no material.
        if (isExpressAd()) {
            return nativeAdView;
        }
        return material != null ? material.getAdMediaView() : null;

    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener nativeAdListener) {
        if (nativeAdListener != null) {
            this.nativeAdListener = nativeAdListener;
        }
    }

    @Override
    public boolean isExpressAd() {
        // Returns false after destroy because the released ad is no longer consulted.
        return nativeAd != null ? nativeAd.isNativeExpress() : false;
    }

    @Override
    public int getNetworkId() {
        // Returns 0 when there is no adapter.
        return nativeAdapter != null ? nativeAdapter.getChannelId() : 0;
    }

    public NativeAd getNativeAd() {
        // Returns null after destroy.
        return nativeAd;
    }
}
