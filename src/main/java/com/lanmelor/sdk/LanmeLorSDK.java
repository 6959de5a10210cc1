/*
 * Wraps a third-party ad SDK behind the app's own listener interfaces, one load method per ad
 * format. A single instance comes from getInstance, and init must configure the SDK before any
 * load. Each load method builds an SDK request, starts it at once and relays results
 * asynchronously: a load callback hands the caller a small wrapper with getEcpm, isAdReady and
 * show, and later display, click, close and error events go to the same listener. Splash,
 * interstitial, reward video and template requests are kept in fields, and each new call replaces
 * the last one.
 */
package com.lanmelor.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanmelor.interfaces.MgNativeEventListener;
import com.lanmelor.interfaces.MgNativeInfo;
import com.lanmelor.interfaces.MgNativePrepareInfo;
import com.lanmelor.interfaces.OnBannerAdListener;
import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.interfaces.OnNativeExpressAdListener;
import com.lanmelor.interfaces.OnNativeLoadAdListener;
import com.lanmelor.interfaces.OnRewardVideoListener;
import com.lanmelor.interfaces.OnSplashAdListener;
import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.base.interfaces.AdViewInterstitialListener;
import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.base.interfaces.AdViewTemplateListener;
import com.yd.saas.base.interfaces.AdViewVideoCheckListener;
import com.yd.saas.base.interfaces.AdViewVideoListener;
import com.yd.saas.base.interfaces.SpreadLoadEventListener;
import com.yd.saas.base.interfaces.SpreadLoadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdBanner;
import com.yd.saas.ydsdk.YdInterstitial;
import com.yd.saas.ydsdk.YdSpread;
import com.yd.saas.ydsdk.YdTemplate;
import com.yd.saas.ydsdk.YdVideo;
import com.yd.saas.ydsdk.api.YdSDK;
import com.yd.saas.ydsdk.manager.YdConfig;
import com.yd.saas.ydsdk.manager.YdParamConfig;

import java.util.List;
import java.util.Locale;

/**
 * Holds no per-request state for native feed, native express or banner loads; those objects live
 * only inside their callbacks.
 */
public class LanmeLorSDK {
    /**
     * Log tag for some callbacks; the template callbacks log under a separate literal tag instead.
     */
    private static final String TAG = "ManGoMobi";
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock in getInstance assigns it.
     */
    private static volatile LanmeLorSDK mInstance;
    /**
     * Each field keeps only the most recent request of its format, so a second request of the same
     * format drops the reference to the first.
     */
    YdSpread ydSpread;
    YdTemplate ydTemplate;
    YdInterstitial ydInterstitial;
    private YdVideo ydVideo;

    private LanmeLorSDK() {
    }

    /**
     * 单例初始化
     */
    public static LanmeLorSDK getInstance() {
        // The first check runs without a lock, so calls after creation never lock. The second
        // check inside the lock stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (LanmeLorSDK.class) {
                if (mInstance == null) {
                    mInstance = new LanmeLorSDK();
                }
            }
        }
        return mInstance;
    }


    /**
     * Must run before any load method. The two flags are set on the config singleton before init
     * is called. The three device-data permissions go into the parameter config passed to init.
     */
    public void init(Context context, String appId, boolean isPersonalizedState, boolean enableCollectAppInstallStatus, boolean canUseAndroid, boolean canUseIMEI, boolean canUseLocation) {
        YdConfig.getInstance().setPersonalizedState(isPersonalizedState);
        YdConfig.getInstance().setEnableCollectAppInstallStatus(enableCollectAppInstallStatus);
        YdConfig.getInstance().init(context, appId, "demo", new YdParamConfig.Builder()
                .setCanUseAndroid(canUseAndroid)
                .setCanUseIMEI(canUseIMEI)
                .setCanUseLocation(canUseLocation)
                .build(), true);
    }

    /**
     * 开屏
     */
    public void splash(Context context, String codeId, FrameLayout containerView, OnSplashAdListener onSplashAdListener) {
        // The load listener reports either a failure or a ready ad. The separate spread listener
        // then reports display, click, close and failures during display, so onError can be
        // reached from either one.
        ydSpread = new YdSpread.Builder(context)
                .setKey(codeId)
                .setSpreadLoadListener(new SpreadLoadEventListener() {
                    @Override
                    public void onLoadFailed(YdError ydError) {
                        onSplashAdListener.onError(ydError.getMsg());
                    }

                    @Override
                    public void onADLoaded(SpreadLoadListener.SpreadAd spreadAd) {

                        // The wrapper delegates straight to the loaded SpreadAd; show draws into
                        // whichever ViewGroup is passed to show.
                        onSplashAdListener.onLoad(new OnSplashAdListener.MgSplash() {
                            @Override
                            public int getEcpm() {
                                return spreadAd.getEcpm();
                            }

                            @Override
                            public boolean isAdReady() {
                                return spreadAd.isAdReady();
                            }

                            @Override
                            public void show(ViewGroup containerView) {
                                spreadAd.show(containerView);
                            }
                        });
                    }
                }) // 设置开屏广告加载监听器
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        Log.d(TAG, "onAdDisplay: onAdShow");
                        onSplashAdListener.onShow();
                    }

                    @Override
                    public void onAdClose() {
                        onSplashAdListener.onClose();
                    }

                    @Override
                    public void onAdClick(String url) {
                        // The click URL is dropped; the listener only learns that a click
                        // happened.
                        onSplashAdListener.onClick();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        onSplashAdListener.onError(ydError.getMsg());
                    }
                })//设置开屏广告播放监听器
                .build();

        // Starts loading; nothing is shown until the caller calls show on the wrapper it received
        // in onLoad.
        ydSpread.requestSpread();
    }

    public void lanmelorInterstitialAd(Context context, String codeId, OnInterstitialAdListener onInterstitialAdListener) {
        // A one-element array lets the anonymous listener reach the interstitial that build
        // returns. A local assigned from the builder chain cannot be read inside that same
        // expression, but the array reference is effectively final. Its slot is filled before
        // requestInterstitial starts the request.
        YdInterstitial[] interstitial = new YdInterstitial[1];
        // The field also gets the new interstitial, so lanmelorInterstitialAdDestory destroys the
        // most recent one. The ad size is fixed at 600 by 800.
        ydInterstitial = interstitial[0] = new YdInterstitial.Builder(context)
                .setKey(codeId)  //广告位ID
                .setWidth(600)      //广告宽
                .setHeight(800)     //广告高
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdReady() {//广告数据成功回调，自行调用展示接口。
                        onInterstitialAdListener.onLoad(new OnInterstitialAdListener.MgInterstitialAd() {
                            @Override
                            public int getEcpm() {
                                return interstitial[0].getECPM();
                            }

                            @Override
                            public boolean isAdReady() {
                                return interstitial[0].isReady();
                            }

                            @Override
                            public void show(Activity containActivity) {
                                // show does nothing when isReady is false, and no error reaches
                                // the listener in that case.
                                if (interstitial[0].isReady()) {
                                    interstitial[0].show(containActivity);
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdDisplay() {
                        onInterstitialAdListener.onShow();
                    }

                    @Override
                    public void onAdClick(String url) {
                        onInterstitialAdListener.onClick();
                    }

                    @Override
                    public void onAdClosed() {
                        onInterstitialAdListener.onClose();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        // The full error is logged, while only its message goes to the listener.
                        Log.d(TAG, "onAdFailed:" + ydError.toString());
                        // 广告失败回调
                        onInterstitialAdListener.onError(ydError.getMsg());
                    }
                }).build();
        // The request starts only after the field and the array slot are set, so the callbacks
        // always see the built object.
        ydInterstitial.requestInterstitial();
    }

    /**
     * Acts only on the last interstitial requested, and does nothing before the first request.
     */
    public void lanmelorInterstitialAdDestory() {
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
        }
    }

    /**
     * 激励视频
     */

    public void lanmelorRewardVideo(Context context, String codeId, String userId, String customData, OnRewardVideoListener onRewardVideoListener) {
        // Uses the same one-element-array holder as the interstitial, so the wrapper built in
        // onVideoPrepared can query and show this video.
        YdVideo[] video = new YdVideo[1];
        ydVideo = video[0] = new YdVideo.Builder(context)
                .setKey(codeId)// 广告位ID
                .setUserId(userId)         //用户ID
                .setCustomData(customData)     //透传字符串
                .setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                    @Override
                    public void onVideoCheckReward(String rewardInfo) {
                        // The reward verification string is passed on unchanged.
                        onRewardVideoListener.onVideoCheckReward(rewardInfo);
                    }
                })
                .setVideoListener(new AdViewVideoListener() {
                    @Override
                    public void onAdShow() {
                        onRewardVideoListener.onShow();
                    }

                    @Override
                    public void onAdClose() {
                        onRewardVideoListener.onClose();
                    }

                    @Override
                    public void onVideoPrepared() {
                        onRewardVideoListener.onLoad(new OnRewardVideoListener.MgRewardVideo() {
                            @Override
                            public int getEcpm() {
                                return video[0].getECPM();
                            }

                            @Override
                            public boolean isAdReady() {
                                return video[0].isReady();
                            }

                            @Override
                            public void show(Activity containActivity) {
                                // As with the interstitial, show is a no-op when the video is not
                                // ready.
                                if (video[0].isReady()) {
                                    video[0].show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSkipVideo() {

                    }

                    @Override
                    public void onVideoReward(double reward) {
                        // The cast drops the fraction of the reward amount, so 2.9 becomes 2 and
                        // 0.5 becomes 0.
                        onRewardVideoListener.onReward((int) reward);
                    }

                    @Override
                    public void onVideoCompleted() {
                        // onSkipVideo above forwards nothing, so a skip produces no listener call
                        // of its own.
                        onRewardVideoListener.onPlayFinished();
                    }

                    @Override
                    public void onAdClick(String url) {
                        onRewardVideoListener.onClick();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        onRewardVideoListener.onError(ydError.getMsg());
                    }
                })// 视频回调监听
                .build();
        // Loading begins now; the wrapper arrives through onVideoPrepared.
        ydVideo.requestRewardVideo();  // 加载广告
    }

    /**
     * 信息流广告
     *
     * @param draw_w        自渲染需要的数据
     * @param draw_h        自渲染需要的数据
     * @param adView        自渲染需要的数据
     */
    public void onNativeFeed(Context context, String codeId, int draw_w, int draw_h, View adView, OnNativeLoadAdListener onNativeLoadAdListener) {
        // draw_w and draw_h become the express width and height of the request.
        AdParams adParams = new AdParams.Builder(codeId)// 广告位ID
                .setExpressHeight(draw_h)  // 广告高度
                .setExpressWidth(draw_w)// 广告宽度
                .build();
        // Mixed native load: the SDK decides whether the returned ad is a template or a
        // self-rendered one, and the branch below handles each case.
        YdSDK.loadMixNative(context, adParams, new NativeLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // A template ad supplies its own media view, which fills a new NativeAdView.
                if (nativeAd.isNativeExpress()) {  // 判断是否模板广告
                    NativeAdView nativeAdView = new NativeAdView(context); // 创建一个NativeAdView
                    View adMediaView = nativeAd.getAdMaterial().getAdMediaView(); // 获取媒体View
                    nativeAdView.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)); // 将媒体View添加到NativeAdView中
                    nativeAd.renderAdContainer(nativeAdView, null); // 注册NativeAdView，第二个参数传null
                    MgNativeInfo mgNativeInfo = toMgNativeInfo(nativeAd, nativeAdView);
                    onNativeLoadAdListener.onNativeLoaded(mgNativeInfo);
                } else {
                    //需要通过获取素材信息自渲染
                    NativeAdView nativeFeedView = new NativeAdView(context);
                    // A self-rendered ad reuses the caller's adView: it is placed inside a new
                    // NativeAdView and also passed to renderAdContainer. The caller fills it from
                    // the MgNativeInfo material. It must not already have a parent, because a view
                    // can have only one parent.
                    nativeFeedView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)); // 将自渲染View添加到NativeAdView中
                    nativeAd.renderAdContainer(nativeFeedView, adView); // 注册NativeAdView
                    MgNativeInfo mgNativeInfo = toMgNativeInfo(nativeAd, nativeFeedView);
                    onNativeLoadAdListener.onNativeLoaded(mgNativeInfo);
                }
            }

            @Override
            public void onAdFailed(YdError ydError) {
                // For example, code 102 and message "timeout" become "load onAdFailed,
                // code:102,msg:timeout".
                String errorInfo = String.format(Locale.getDefault(), "load onAdFailed, code:%d,msg:%s", ydError.getCode(), ydError.getMsg());
                onNativeLoadAdListener.onNativeAdFail(errorInfo);
            }
        });
    }

    /**
     * Wraps a loaded native ad behind the app's MgNativeInfo. The material getters read the SDK
     * material on each call. getAdMediaView returns the NativeAdView built by the caller, not the
     * raw media view.
     */
    private MgNativeInfo toMgNativeInfo(NativeAd nativeAd, NativeAdView nativeFeedView) {
        NativeMaterial nativeMaterial = nativeAd.getAdMaterial();
        // Fetched once here and may be null; nativeAdAppInfo below maps null to null.
        NativeAdAppInfo nativeAdAppInfo = nativeAd.getAdMaterial().getAdAppInfo(); // 获取AdAppInfo实例
        return new MgNativeInfo() {

            @Override
            public int getAdType() {
                // Always 0, whatever the ad.
                return 0;
            }

            @Override
            public boolean isNativeExpress() {
                return nativeAd.isNativeExpress();
            }

            @Override
            public String getMainImageUrl() {
                return nativeMaterial.getMainImageUrl();
            }

            @Override
            public List<String> getImageUrlList() {
                return nativeMaterial.getImageUrlList();
            }

            @Override
            public String getTitle() {
                return nativeMaterial.getTitle();
            }

            @Override
            public String getDescription() {
                return nativeMaterial.getDescription();
            }

            @Override
            public String getCallToAction() {
                return nativeMaterial.getCallToAction();
            }

            @Override
            public String getIconUrl() {
                return nativeMaterial.getIconUrl();
            }

            @Override
            public View getAdMediaView() {
                return nativeFeedView;
            }

            @Override
            public String getVideoUrl() {
                return nativeMaterial.getVideoUrl();
            }

            @Override
            public Bitmap getAdLogo() {
                return nativeMaterial.getAdLogo();
            }

            @Override
            public Bitmap getAdLogoBitmap() {
                return nativeMaterial.getAdLogoBitmap();
            }

            @Override
            public String getAdLogoUrl() {
                return nativeMaterial.getAdLogoUrl();
            }

            @Override
            public com.lanmelor.interfaces.NativeAdAppInfo nativeAdAppInfo() {
                // Missing app info yields null rather than an empty wrapper, so callers must check
                // before use.
                if (nativeAdAppInfo == null) return null;
                return new com.lanmelor.interfaces.NativeAdAppInfo() {
                    @Override
                    public String getAppName() {
                        return nativeAdAppInfo.getAppName();
                    }

                    @Override
                    public String getPublisher() {
                        return nativeAdAppInfo.getPublisher();
                    }

                    @Override
                    public String getAppVersion() {
                        return nativeAdAppInfo.getAppVersion();
                    }

                    @Override
                    public String getAppPrivacyUrl() {
                        return nativeAdAppInfo.getAppPrivacyUrl();
                    }

                    @Override
                    public String getAppPermissionUrl() {
                        return nativeAdAppInfo.getAppPermissionUrl();
                    }

                    @Override
                    public String getFunctionUrl() {
                        return nativeAdAppInfo.getFunctionUrl();
                    }

                    @Override
                    public ClickEvent getFunctionClick() {
                        // Both click getters return null, so no click handling is exposed for the
                        // function and privacy links.
                        return null;
                    }

                    @Override
                    public ClickEvent getPrivacyClick() {
                        return null;
                    }
                };
            }

            @Override
            public int getEcpm() {
                return nativeAd.getECPM();
            }

            @Override
            public void prepare(MgNativePrepareInfo mgNativePrepareInfo) {
                NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                // The result of getActivityRef().get() is passed on as is and resolved at the time
                // prepare is called.
                nativePrepareInfo.setActivity(mgNativePrepareInfo.getActivityRef().get());
                nativePrepareInfo.setCloseView(mgNativePrepareInfo.getCloseView());
                // Each getter yields one View, wrapped in a one-element array because the SDK
                // setters take arrays.
                nativePrepareInfo.setClickView(new View[]{mgNativePrepareInfo.getClickViewList()});
                nativePrepareInfo.setCtaView(new View[]{mgNativePrepareInfo.getCtaViewList()});
                nativePrepareInfo.setImageView(new View[]{mgNativePrepareInfo.getImageViewList()});
                nativeAd.prepare(nativePrepareInfo);
            }

            @Override
            public void setOnNativeExpressAdListener(MgNativeEventListener mgNativeEventListener) {
                // Replaces any event listener set earlier on this ad. Progress updates are not
                // forwarded, and failures pass only the SDK message.
                nativeAd.setNativeEventListener(new NativeEventListener() {
                    @Override

                    public void onAdImpressed(NativeAdView nativeAdView) {
                        mgNativeEventListener.onAdImpressed();
                    }

                    @Override
                    public void onAdClicked(NativeAdView nativeAdView) {
                        mgNativeEventListener.onAdClicked();
                    }

                    @Override
                    public void onAdClose(NativeAdView nativeAdView) {
                        mgNativeEventListener.onAdClose();
                    }

                    @Override
                    public void onAdVideoStart(NativeAdView nativeAdView) {
                        mgNativeEventListener.onAdVideoStart();
                    }

                    @Override
                    public void onAdVideoEnd(NativeAdView nativeAdView) {
                        mgNativeEventListener.onAdVideoEnd();
                    }

                    @Override
                    public void onAdVideoProgress(NativeAdView nativeAdView, long progress) {


                    }

                    @Override
                    public void onAdFailed(NativeAdView nativeAdView, YdError ydError) {
                        mgNativeEventListener.onAdFailed(ydError.getMsg());
                    }
                });

            }

        };
    }


    /**
     * 自定义模板信息流
     *
     * @param draw_w      自渲染需要的数据
     * @param draw_h      自渲染需要的数据
     */
    public void onTemplate(Context context, String codeId, ViewGroup containView, int draw_w, int draw_h, OnNativeExpressAdListener onNativeExpressAdListener) {
        // Uses the same one-element-array holder, so the wrapper can read the template's eCPM
        // after the request returns.
        YdTemplate[] template = new YdTemplate[1];
        // Requests exactly one template ad at draw_w by draw_h; the field keeps the newest
        // template.
        ydTemplate = template[0] = new YdTemplate.Builder(context)
                .setKey(codeId)// 广告位ID
                .setAdCount(1)             // 广告数量
                .setWidth(draw_w)// 广告宽度
                .setHeight(draw_h)// 广告高度
                // 广告监听回调
                .setTemplateListener(new AdViewTemplateListener() {
                    @Override
                    public void onAdFailed(YdError ydError) {
                        Log.d("TemplateActivity", "onAdFailed: " + ydError.getMsg());
                        onNativeExpressAdListener.onError(ydError.getMsg());
                    }

                    @Override
                    public void onReceived(final List<View> viewList) {

                        Log.d("TemplateActivity", "onReceived:" + viewList.size());
                        // The wrapper is built when the views arrive; isAdReady is always true
                        // because the views already exist.
                        onNativeExpressAdListener.onLoad(new OnNativeExpressAdListener.MgNativeExpressAd() {
                            @Override
                            public int getEcpm() {
                                return template[0].getECPM();
                            }

                            @Override
                            public boolean isAdReady() {
                                return true;
                            }

                            @Override
                            public void show(ViewGroup containerView) {
                                // Only the first view is shown, even if more arrive. The container
                                // is cleared first, so repeated show calls leave just one ad view.
                                // A null or empty list leaves the container untouched.
                                if (viewList != null && viewList.size() > 0) {
                                    containerView.removeAllViews();
                                    containerView.addView(viewList.get(0));
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdShow(int position) {
                        // onAdShow and onAdClick ignore the position and ad id and forward only
                        // the event.
                        Log.d(TAG, "onAdShow: ");
                        onNativeExpressAdListener.onShow();
                    }

                    @Override
                    public void onAdClick(int position, String adId) {
                        Log.d("TemplateActivity", "onAdClick: " + position);
                        onNativeExpressAdListener.onClick();
                    }

                    @Override
                    public void onClosed(View view) {
                        Log.d(TAG, "onClosed: ");
                        onNativeExpressAdListener.onClose();
                    }
                })
                .build();

        // Starts the request; onReceived or onAdFailed follows.
        ydTemplate.requestAD();  //开始请求广告
    }

    /**
     * 渲染模板广告
     */

    public void onNativeExpress(Context context, String codeId, ViewGroup container, OnNativeExpressAdListener onNativeExpressAdListener) {
        // The container's current size becomes the express size, so the container needs to be laid
        // out first, since both values are 0 before layout. Auto height and full width are also
        // requested.
        AdParams adParams = new AdParams.Builder(codeId)// 广告位ID
                .setExpressHeight(container.getHeight())
                .setExpressWidth(container.getWidth())
                .setExpressAutoHeight()
                .setExpressFullWidth()
                .build();

        YdSDK.loadMixNative(context, adParams, new NativeLoadListener() {
            // The event listener is attached before the view is rendered and before onLoad, so
            // impression and click events from the rendered ad reach onNativeExpressAdListener.
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                //广告加载成功

                nativeAd.setNativeEventListener(new NativeEventListener() {
                    @Override
                    public void onAdImpressed(NativeAdView nativeAdView) {
                        onNativeExpressAdListener.onShow();
                    }

                    @Override
                    public void onAdClicked(NativeAdView nativeAdView) {
                        onNativeExpressAdListener.onClick();
                    }

                    @Override
                    public void onAdClose(NativeAdView nativeAdView) {
                        // Clears container, the ViewGroup passed to this method, before reporting
                        // the close.
                        container.removeAllViews();
                        onNativeExpressAdListener.onClose();
                    }

                    @Override
                    public void onAdVideoStart(NativeAdView nativeAdView) {

                    }

                    @Override
                    public void onAdVideoProgress(NativeAdView nativeAdView, long progress) {
                    }

                    @Override
                    public void onAdVideoEnd(NativeAdView nativeAdView) {

                    }

                    @Override
                    public void onAdFailed(NativeAdView nativeAdView, YdError ydError) {
                        String errorInfo = String.format(Locale.getDefault(), "Event onAdFailed, code:%d,msg:%s", ydError.getCode(), ydError.getMsg());
                        onNativeExpressAdListener.onError(errorInfo);
                    }
                });
                // Only template ads are accepted; a self-rendered result is reported through
                // onError with a fixed message.
                if (nativeAd.isNativeExpress()) {  // 判断是否模板广告
                    container.removeAllViews();
                    NativeAdView nativeFeedView = new NativeAdView(context);
                    // The ad is attached to container right away at its current height, so it
                    // renders there even before show is called.
                    container.addView(nativeFeedView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, container.getHeight()));
                    View adMediaView = nativeAd.getAdMaterial().getAdMediaView(); // 获取媒体View
                    nativeFeedView.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)); // 将媒体View添加到NativeAdView中
                    nativeAd.renderAdContainer(nativeFeedView, null); // 注册NativeAdView，第二个参数传null
                    NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                    // context must be an Activity here, otherwise the cast throws
                    // ClassCastException.
                    nativePrepareInfo.setActivity((Activity) context);
                    nativeAd.prepare(nativePrepareInfo); // 最终的注册参数
                    onNativeExpressAdListener.onLoad(new OnNativeExpressAdListener.MgNativeExpressAd() {
                        @Override
                        public int getEcpm() {
                            return nativeAd.getECPM();
                        }

                        @Override
                        public boolean isAdReady() {
                            // Always true, since the view is already rendered when the wrapper is
                            // created.
                            return true;
                        }

                        @Override
                        public void show(ViewGroup containerView) {
                            // Showing into the view's current parent is a no-op. Otherwise the
                            // view is first detached from container, because addView throws
                            // IllegalStateException for a view that still has a parent. The target
                            // is then cleared and the view added to fill it.
                            if (nativeFeedView.getParent() != containerView) {
                                container.removeView(nativeFeedView);
                                containerView.removeAllViews();
                                containerView.addView(nativeFeedView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            }
                        }
                    });
                    //后续回调在监听
                } else {
                    onNativeExpressAdListener.onError("not a native express ad");
                }
            }


            @Override
            //广告加载失败
            public void onAdFailed(YdError ydError) {
                // Load failures pass only the message, while event failures above carry a
                // formatted code and message.
                onNativeExpressAdListener.onError(ydError.getMsg());
            }
        });
    }

    /**
     * 加载Banner横幅广告
     */
    public void mgBanner(Context context, String codeId, OnBannerAdListener onBannerAdListener) {
        // The banner is kept only in this local, so unlike MgBanner there is no method here to
        // destroy it.
        YdBanner ydBanner = new YdBanner.Builder(context)
                .setKey(codeId)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        onBannerAdListener.onReceived(view);
                    }

                    @Override
                    public void onAdExposure() {
                        // Exposure is reported with a constant 200 rather than a value read from
                        // the banner.
                        onBannerAdListener.onShow(200);
                    }

                    @Override
                    public void onAdClick(String url) {
                        onBannerAdListener.onClick();
                    }

                    @Override
                    public void onClosed() {
                        onBannerAdListener.onClose();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {

                        onBannerAdListener.onError(ydError.getMsg());
                    }

                })
                .build();
        // The banner view arrives through onReceived, and the caller has to add it to its layout.
        ydBanner.requestBanner();
    }

    /**
     * Destroys only the latest reward video stored by lanmelorRewardVideo, and does nothing before
     * any request.
     */
    public void onRewardVideoDestory() {
        if (ydVideo != null) {
            ydVideo.destroy();
        }
    }

}
