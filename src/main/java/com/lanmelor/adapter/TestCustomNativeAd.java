/*
 * Wraps one self-rendered SDK ad item as a CustomNativeAd. init attaches an SDK listener that
 * forwards exposure, click and error events to getEventListener(). render binds the item into a
 * new NativeAdContainer together with the caller's click and CTA views, and for pattern type 2 it
 * also binds a MediaView. createNativeMaterial exposes the item's text, images, app info and logo,
 * while biddingResult and getC2SBiddingECPM pass bid prices between the framework and the item.
 * The mediaView field is shared: bindMediaView sets it during render and the material's
 * getAdMediaView returns it, so that getter returns null until a pattern-2 item has been rendered.
 */
package com.lanmelor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.custom.mixnative.CustomNativeAd;
import com.yd.saas.base.innterNative.AdAppInfo;
import com.yd.saas.common.util.feature.Size;
import com.yd.saas.gdt.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自渲染
 */
public class TestCustomNativeAd extends CustomNativeAd<NativeUnifiedADData> {

    protected TestCustomNativeAd(Context context, NativeUnifiedADData ad) {
        super(context, ad);
    }

    /**
     * 竞价结果通知
     *
     * @param winFlag          true 表示本次竞胜，false 表示本次竞败
     * @param e_price          竞胜时作为预期成本价上报，竞败时作为胜出方出价上报
     * @param secondPrice      竞胜时作为最高失败出价上报
     * @param loss_notify_type 未使用，竞败原因固定上报为 1
     */
    @Override
    public void biddingResult(boolean winFlag, int e_price, int secondPrice, int loss_notify_type) {
        // The block runs only when getNativeAdOpt yields an ad through Optional.ifPresent;
        // otherwise nothing is reported.
        getNativeAdOpt().ifPresent(gdtNativeAd -> {
            // A new map is built per call. For example, biddingResult(true, 500, 450, x) sends
            // {expectCostPrice=500, highestLossPrice=450}, while biddingResult(false, 600, 0, x)
            // sends {winPrice=600, lossReason=1}.
            Map<String, Object> biddingResultMap = new HashMap<>();
            if (winFlag) {
                //竞价广告胜出，广告媒体发送获胜通知
                biddingResultMap.put("expectCostPrice", e_price);
                biddingResultMap.put("highestLossPrice", secondPrice);
                gdtNativeAd.sendWinNotification(biddingResultMap);
            } else {
                //竞价广告失败，广告媒体发送通知失败
                biddingResultMap.put("winPrice", e_price);
                //竞败原因
                biddingResultMap.put("lossReason", 1);
                gdtNativeAd.sendLossNotification(biddingResultMap);
            }

        });
    }

    @Override
    public int getC2SBiddingECPM() {
        // Returns 0 when no ad is wrapped, otherwise the item's own eCPM value unchanged.
        int ecpm = 0;
        if (getNativeAd() != null) {
            ecpm = getNativeAd().getECPM();
        }
        return ecpm;
    }

    @Override
    protected void init(NativeUnifiedADData ad) {
        // Status changes are received but not forwarded; only exposure, errors and clicks reach
        // the framework listener.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // 处理广告曝光
                getEventListener().onNativeAdShow();
            }

            @Override
            public void onADStatusChanged() {
                // 广告状态改变
            }

            @Override
            public void onADError(AdError adError) {
                // 广告错误
                getEventListener().onNativeAdError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADClicked() {
                // 广告被点击
                getEventListener().onNativeAdClicked();
            }

        });
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    protected void render(NativeUnifiedADData ad, NativePrepareInfo nativePrepareInfo) {
        Activity activity = nativePrepareInfo.getActivity();
        // The render stops before anything is bound if the activity is null or finishing, and
        // reports error code 0 through the event listener instead.
        if (activity == null || activity.isFinishing()) {
            getEventListener().onNativeAdError(0, "Activity is inactive or null.");
            return;
        }
        View closeButton = nativePrepareInfo.getCloseView();
        // The close view is optional. Clicking it only reports a close event and does not remove
        // any views here.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                getEventListener().onNativeAdClose();
            });
        }
        // A fresh container is built on every render from getContext() and handed to the framework
        // through bindContainer before the SDK binds the item into it.
        NativeAdContainer container = new NativeAdContainer(getContext());
        // 渲染到创建出的广告View容器中
        bindContainer(container);
        // The SDK registers clicks on the views from the prepare info, with the plain click views
        // and the CTA views passed as separate lists.
        ad.bindAdToView(activity, container, new FrameLayout.LayoutParams(0, 0),
                nativePrepareInfo.getClickViewList(),
                nativePrepareInfo.getCtaViewList());
        bindMediaView(ad);
    }


    /**
     * Created lazily by bindMediaView and reused by later renders of this wrapper; the material's
     * getAdMediaView also reads it.
     */
    private MediaView mediaView;

    private void bindMediaView(NativeUnifiedADData ad) {
        // For a null item or any pattern type other than 2, the method returns without creating or
        // binding a MediaView, and mediaView keeps its earlier value.
        if (ad == null || ad.getAdPatternType() != 2) {
            return;
        }
        if (mediaView == null) {
            mediaView = new MediaView(getContext());
        }
        // Playback starts muted, shows a cover image and a progress bar, and disables user
        // control; the autoplay policy value is passed through as given.
        VideoOption.Builder videoOptionBuild = new VideoOption.Builder();
        videoOptionBuild.setAutoPlayPolicy(1);
        videoOptionBuild.setAutoPlayMuted(true);
        videoOptionBuild.setNeedCoverImage(true);
        videoOptionBuild.setNeedProgressBar(true);
        videoOptionBuild.setEnableUserControl(false);
        VideoOption videoOption = videoOptionBuild.build();
        ad.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
            @Override
            public void onVideoInit() {
                // MediaView 中的视频初始化成功
            }

            @Override
            public void onVideoLoading() {
                // MediaView 中的视频加载中
            }

            @Override
            public void onVideoReady() {
                // MediaView 中的视频准备就绪
            }

            @Override
            public void onVideoLoaded(int videoDuration) {
                // MediaView 中的视频加载完成
                // videoDuration: 视频时长
            }

            // Only start, completion, error and click are forwarded to the framework listener; the
            // other video callbacks do nothing.
            @Override
            public void onVideoStart() {
                getEventListener().onAdVideoStart();
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoResume() {

            }

            @Override
            public void onVideoStop() {
                // MediaView 中的视频停止播放
            }

            @Override
            public void onVideoCompleted() {
                getEventListener().onAdVideoEnd();
            }

            @Override
            public void onVideoError(AdError adError) {
                // 播放失败，回调该方法
                getEventListener().onNativeAdError(
                        adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onVideoClicked() {
                // 用户点击 MediaView 时
                getEventListener().onNativeAdClicked();
            }
        });
    }

    @Override
    protected NativeMaterial createNativeMaterial(NativeUnifiedADData nativeAd) {
        return new NativeMaterial() {
            private NativeAdAppInfo mAdAppInfo;
            Bitmap adlogo;

            @Override
            public int getAdType() {
                // Pattern types 1 and 4 map to 1, type 2 maps to 3 and type 3 maps to 2; any other
                // value, such as 5, falls through to 0.
                int patternType = nativeAd.getAdPatternType();
                // 将广告样式类型映射为素材类型
                switch (patternType) {
                    case 1:
                    case 4:
                        return 1;
                    case 2:
                        return 3;
                    case 3:
                        return 2;
                }
                return 0;
            }

            @Override
            public boolean isNativeAppAd() {
                return nativeAd.isAppAd();
            }

            @Override
            public String getTitle() {
                return nativeAd.getTitle();
            }

            @Override
            public String getDescription() {
                return nativeAd.getDesc();
            }

            @Override
            public String getAdLogoUrl() {
                // No logo URL is offered here; the logo is supplied only as a bitmap through
                // getAdLogo and getAdLogoBitmap.
                return null;
            }

            @Override
            public String getIconUrl() {
                return nativeAd.getIconUrl();
            }

            @Override
            public String getMainImageUrl() {
                return nativeAd.getImgUrl();
            }

            @Override
            public List<String> getImageUrlList() {
                return nativeAd.getImgList();
            }

            @Override
            public String getCallToAction() {
                return nativeAd.getButtonText();
            }

            @Override
            public Size getSize() {
                // A size of 0 by 0 is always reported, whatever the item's images are.
                return new Size(0, 0);
            }

            @Override
            public double getVideoDuration() {
                return nativeAd.getVideoDuration();
            }

            @Override
            public String getVideoUrl() {
                return null;
            }

            @Override
            public View getAdMediaView() {
                // This is null until render has bound a pattern-2 item through bindMediaView.
                return mediaView;
            }

            @Override
            public Bitmap getAdLogo() {
                // The bundled drawable is decoded on first use and cached in adlogo, which both
                // logo getters share, so it is decoded once per material.
                if (adlogo == null) {
                    adlogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.yd_saas_tx_logo);
                }
                return adlogo;
            }

            @Override
            public Bitmap getAdLogoBitmap() {
                if (adlogo == null) {
                    adlogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.yd_saas_tx_logo);
                }
                return adlogo;
            }

            @Override
            public NativeAdAppInfo getAdAppInfo() {
                // The app info is read from the item on every call and null is returned while it
                // is absent. Once built, the wrapper is cached and keeps the first appInfo object
                // it captured.
                NativeUnifiedADAppMiitInfo appInfo = nativeAd.getAppMiitInfo();
                if (appInfo == null) {
                    return null;
                }
                if (mAdAppInfo == null) {
                    // Fields are mapped by meaning rather than by name: the publisher comes from
                    // the author name and the function URL comes from the description URL.
                    mAdAppInfo = new AdAppInfo() {

                        @Override
                        public String getAppName() {
                            return appInfo.getAppName();
                        }

                        @Override
                        public String getPublisher() {
                            return appInfo.getAuthorName();
                        }

                        @Override
                        public String getAppVersion() {
                            return appInfo.getVersionName();
                        }

                        @Override
                        public String getAppPrivacyUrl() {
                            return appInfo.getPrivacyAgreement();
                        }

                        @Override
                        public String getAppPermissionUrl() {
                            return appInfo.getPermissionsUrl();
                        }

                        @Override
                        public String getFunctionUrl() {
                            return appInfo.getDescriptionUrl();
                        }
                    };
                }
                return mAdAppInfo;
            }
        };
    }

}
