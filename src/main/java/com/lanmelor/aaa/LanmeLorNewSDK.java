/*
 * Wraps the TTAdSdk ad library behind one singleton that loads and shows splash, banner,
 * full-screen interstitial, reward video and feed ads. init must run first so that
 * TTAdSdk.getAdManager() can create the TTAdNative used by every load method. Each load method
 * builds an AdSlot from the caller's code id and sizes, then starts an asynchronous request. The
 * library callbacks are then translated into the app's own listener interfaces. Ad-ready callbacks
 * hand back a small wrapper whose show and getEcpm methods act on the loaded ad object captured in
 * the callback.
 */
package com.lanmelor.aaa;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.lanmelor.interfaces.OnBannerAdListener;
import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.interfaces.OnNativeExpressAdListener;
import com.lanmelor.interfaces.OnRewardVideoListener;
import com.lanmelor.interfaces.OnSplashAdListener;

import java.util.List;

/**
 * Process-wide entry point; it holds no per-ad state except the last reward video ad, so several
 * ads can load at once.
 */
public class LanmeLorNewSDK {

    private static final String TAG = "ManGoMobi";


    private LanmeLorNewSDK() {
    }

    /**
     * volatile so that a thread which sees a non-null value also sees the fully built instance
     * under double-checked locking.
     */
    private static volatile LanmeLorNewSDK mInstance;

    /**
     * Lazily creates the single instance: the first check skips locking once it exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public static LanmeLorNewSDK getInstance() {
        if (mInstance == null) {
            synchronized (LanmeLorNewSDK.class) {
                if (mInstance == null) {
                    mInstance = new LanmeLorNewSDK();
                }
            }
        }
        return mInstance;
    }


    /**
     * Must be called before any load method; it only forwards to innitTT.
     */
    public void init(Context context, String appId) {
        innitTT(context, appId);
    }


    /**
     * Mediation is switched on so that the AdSlot's MediationAdSlot settings and the
     * getMediationManager() eCPM lookups below have data to work with.
     */
    private TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                //GroMore分配的appid
                .appId(appId)
                //开启GroMore功能
                .useMediation(true)
                .supportMultiProcess(true)
                .build();
    }

    /**
     * Both the init and the start step run on each call, and the start result is only logged, so
     * callers get no notice of success or failure.
     */
    public void innitTT(Context context, String appId) {
        TTAdSdk.init(context, buildConfig(context, appId));
        //GroMore服务初始化，结果通过回调返回
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "success: ");
            }

            @Override
            public void fail(int code, String msg) {
                // Only the code and message are logged here; a failed start does not stop later
                // load calls from being made.
                Log.d(TAG, "fail: " + code + ":" + msg);
            }
        });
    }


    /**
     * Reports the splash ad to the caller only after it has rendered, not when it has merely
     * loaded; render or load failures both arrive at onError as "code:message".
     */
    public void loadSplash(Context context, String codeId, int width, int height, OnSplashAdListener onSplashAdListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                //开屏广告位id
                .setCodeId(codeId)
                //广告期望宽高
                .setImageAcceptedSize(width, height)
                .build();
        //发起广告请求，加载广告，超时3500毫秒
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            //广告拉取失败回调
            public void onSplashLoadFail(CSJAdError error) {
                onSplashAdListener.onError(error.getCode() + ":" + error.getMsg());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                onSplashAdListener.onError(error.getCode() + ":" + error.getMsg());
            }

            @Override
            //开屏广告渲染成功回调
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // Event forwarding is attached before onLoad is called, so show, click and close
                // events reach the caller even if show is called right away.
                Log.d(TAG, "onSplashRenderSuccess: ");
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd mCsjSplashAd) {
                        Log.d(TAG, "onSplashAdShow: ");
                        onSplashAdListener.onShow();

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd mCsjSplashAd) {
                        Log.d(TAG, "onSplashAdClick: ");
                        onSplashAdListener.onClick();

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd mCsjSplashAd, int closeType) {
                        Log.d(TAG, "onSplashAdClose: ");
                        onSplashAdListener.onClose();
                    }
                });
                // The wrapper captures csjSplashAd; show can be called more than once and each
                // call replaces the container's children with the same splash view.
                onSplashAdListener.onLoad(new OnSplashAdListener.MgSplash() {
                    @Override
                    public int getEcpm() {
                        try {
                            // The eCPM comes back as a string: "12.6" parses and rounds to 13, a
                            // non-numeric string gives 0, and a missing manager or eCPM object
                            // throws NullPointerException, which also gives 0.
                            return (int) Math.round(Double.parseDouble(csjSplashAd.getMediationManager().getShowEcpm().getEcpm()));
                        } catch (NumberFormatException | NullPointerException e) {
                            return 0;
                        }
                    }

                    // The container is cleared first, so any placeholder or earlier ad view in it
                    // is dropped before the splash view is added.
                    @Override
                    public void show(ViewGroup group) {
                        //获取开屏广告view
                        View mSplashView = csjSplashAd.getSplashView();
                        //清空容器
                        group.removeAllViews();
                        //添加开屏广告view
                        group.addView(mSplashView);
                    }

                    @Override
                    public boolean isAdReady() {
                        return true;
                    }
                });
            }

            // Left empty because the caller is notified only from onSplashRenderSuccess above.
            @Override
            //开屏广告加载完成，回调方法
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

        }, 3500);

    }

    /**
     * Asks for exactly one express banner sized width by height and passes only the first returned
     * ad to showBannerAd.
     */
    public void loadBanner(Activity context, String codeId, int width, int height, OnBannerAdListener onBannerAdListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建TT-AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();

        //请求广告，调用Native广告异步请求接口
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: i:" + code + "~~~s:" + message);
                onBannerAdListener.onError(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.d(TAG, "onNativeExpressAdLoad: " + list.size());
                // With an empty list the method returns and the caller's listener gets neither
                // onReceived nor onError.
                if (list == null || list.size() <= 0) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                showBannerAd(context, ad,onBannerAdListener);


            }
        });


    }


    /**
     * Wires click, show and dislike-cancel events to the caller, then hands over the ad's view; a
     * null ad or null view produces no callback at all.
     */
    private void showBannerAd(Activity activity, TTNativeExpressAd ad, OnBannerAdListener onBannerAdListener) {

        if (ad != null) {
            //设置广告互动监听回调
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    onBannerAdListener.onClick();

                }

                @Override
                public void onAdShow(View view, int type) {
                    // The type value from the library is passed through unchanged.
                    onBannerAdListener.onShow(type);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });
            //设置dislike回调
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {

                }

                // Cancelling the dislike dialog is what the caller sees as a close; picking a
                // dislike option in onSelected sends nothing to the caller.
                @Override
                public void onCancel() {
                    onBannerAdListener.onClose();

                }
            });
            View expressAdView = ad.getExpressAdView();

            // onReceived fires only when the ad supplies a view, so the caller can add it straight
            // into its layout.
            if (expressAdView != null) {
                onBannerAdListener.onReceived(expressAdView);
            }

        }
    }

    /**
     * Loads a muted, portrait full-screen video ad; the volume and bid-notify settings travel in
     * the MediationAdSlot.
     */
    public void loadChaPing(Context context, String codeId, OnInterstitialAdListener onInterstitialAdListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1) //竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder() //聚合广告相关参数
                        .setMuted(true) //静音
                        .setVolume(0.7f) //音量
                        .setBidNotify(true) //开启出价通知
                        .build())
                .build();
        // The caller gets onLoad only from the cached callback that carries the ad, so show is
        // called on a video whose media is already cached.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
                onInterstitialAdListener.onError(message);

            }

            // Only logs; the ad is handed over later from onFullScreenVideoCached(ad).
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
            }

            @Override
            public void onFullScreenVideoCached() {
                //广告物料缓存成功
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                //广告视频缓存成功回调
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                // Only show, video-bar click and close reach the caller; completion and skip are
                // logged but not forwarded.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "InterstitialFull onAdShow");
                        onInterstitialAdListener.onShow();

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "InterstitialFull onAdVideoBarClick");
                        onInterstitialAdListener.onClick();

                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "InterstitialFull onAdClose");
                        onInterstitialAdListener.onClose();

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "InterstitialFull onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "InterstitialFull onSkippedVideo");
                    }
                });
                // The wrapper keeps the cached ad, so getEcpm and show both act on that same
                // instance.
                onInterstitialAdListener.onLoad(new OnInterstitialAdListener.MgInterstitialAd() {
                    @Override
                    public int getEcpm() {
                        try {
                            // Same parsing as the splash wrapper: the eCPM string is rounded to an
                            // int, and a missing or non-numeric value yields 0.
                            return (int) Math.round(Double.parseDouble(ad.getMediationManager().getShowEcpm().getEcpm()));
                        } catch (NumberFormatException | NullPointerException e) {
                            return 0;
                        }
                    }

                    @Override
                    public void show(Activity activity) {
                        // The Activity comes from the caller at show time, not from load time, so
                        // the ad can be shown from a different screen than the one that loaded it.
                        ad.showFullScreenVideoAd(activity);
                    }

                    @Override
                    public boolean isAdReady() {
                        return true;
                    }
                });

            }


        });
    }

    /**
     * Set on every reward video load and shared through the singleton, so a later load replaces
     * the earlier ad here.
     */
    TTRewardVideoAd ttRewardVideoAd;

    /**
     * Loads a portrait reward video and delivers it to the caller once it is cached, forwarding
     * show, click, close, completion and reward events.
     */
    public void loadRewardVideo(Context context, String codeId, OnRewardVideoListener onRewardVideoListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build())
                .build();
        // Each call registers its own listener, so the caller's callbacks stay tied to the request
        // that produced them, even though the field above is shared.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: i:" + code + ":" + message);
                onRewardVideoListener.onError(message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "onRewardVideoAdLoad: ");
                // Stored at load time, before caching; the events and the wrapper below use the ad
                // passed to onRewardVideoCached instead.
                ttRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached: ");

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd mTTRewardVideoAd) {
                // Interaction forwarding is attached to the cached instance before onLoad, so
                // events raised by show are not missed.
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onAdShow: ");
                        onRewardVideoListener.onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "onAdVideoBarClick: ");
                        onRewardVideoListener.onClick();

                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "onAdClose: ");
                        onRewardVideoListener.onClose();


                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "onVideoComplete: ");
                        // Completion is reported separately from the reward, which arrives through
                        // onRewardArrived.
                        onRewardVideoListener.onPlayFinished();

                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "onVideoError: ");

                    }

                    // Only logged; the reward value is sent from onRewardArrived instead.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d(TAG, "onRewardVerify: ");

                    }

                    //奖励发放回调，按展示的ecpm回传奖励
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        Log.d(TAG, "onRewardArrived: ");
                        // The reward amount is the rounded display eCPM. For example, "8.4" gives
                        // a reward of 8, and a non-numeric string gives 0. If the manager or the
                        // eCPM object is null, onReward is not called at all. isRewardValid is not
                        // checked here.
                        MediationBaseManager mediationManager = mTTRewardVideoAd.getMediationManager();
                        if (mediationManager != null) {
                            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                            if (showEcpm != null) {
                                int reward;
                                try {
                                    reward = (int) Math.round(Double.parseDouble(showEcpm.getEcpm()));
                                } catch (NumberFormatException | NullPointerException e) {
                                    reward = 0;
                                }
                                // Called once per onRewardArrived with whatever value was worked
                                // out above, including 0.
                                onRewardVideoListener.onReward(reward);
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "onSkippedVideo: ");
                    }
                });

                // The wrapper reads the eCPM from the cached ad with the same round-or-zero rule
                // that the splash wrapper uses.
                onRewardVideoListener.onLoad(new OnRewardVideoListener.MgRewardVideo() {
                    @Override
                    public int getEcpm() {
                        try {
                            return (int) Math.round(Double.parseDouble(mTTRewardVideoAd.getMediationManager().getShowEcpm().getEcpm()));
                        } catch (NumberFormatException | NullPointerException e) {
                            return 0;
                        }
                    }

                    @Override
                    public void show(Activity activity) {
                        mTTRewardVideoAd.showRewardVideoAd(activity);
                    }

                    @Override
                    public boolean isAdReady() {
                        return true;
                    }
                });
            }
        });

    }


    /**
     * Requests up to 10 feed ads but shows only one of them, and only when the caller invokes show
     * on the returned wrapper.
     */
    public void loadFeedNative(Activity context, String codeId, int width, int height, OnNativeExpressAdListener onNativeExpressAdListener) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                //期望广告view的size
                .setImageAcceptedSize(width, height)
                .setAdCount(10)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build())
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "feed load fail, errCode: " + code + ", errMsg: " + message);
                onNativeExpressAdListener.onError(message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // onLoad is called as soon as the list arrives, and ad choice and rendering are
                // put off until show gives a container.
                onNativeExpressAdListener.onLoad(new OnNativeExpressAdListener.MgNativeExpressAd() {
                    @Override
                    public void show(ViewGroup viewGroup) {
                        // With an empty list neither branch below picks an ad, so nothing is shown
                        // and no callback follows.
                        Log.d(TAG, "onFeedAdLoad: " + list.size());
                        // One ad: use it directly.
                        if (list.size() == 1) {
                            TTFeedAd ad = list.get(0);
                            showFeedAd(context, ad, viewGroup, onNativeExpressAdListener);
                        } else {
                            if (list != null && list.size() > 1) {
                                Log.d(TAG, "feed load success");
                                // With more than one ad, the second-to-last is taken: for 10 ads
                                // that is index 8, and for 2 ads it is index 0.
                                TTFeedAd ad = list.get(list.size() - 2);
                                showFeedAd(context, ad, viewGroup, onNativeExpressAdListener);
                            } else {
                                Log.d(TAG, "feed load success, but list is null");
                            }
                        }


                    }

                    @Override
                    public int getEcpm() {
                        return 0;
                    }

                    @Override
                    public boolean isAdReady() {
                        return false;
                    }
                });

            }
        });
    }

    /**
     * Attaches dislike handling, then, for express (template) ads only, renders the ad and puts
     * its view into viewGroup once rendering succeeds.
     */
    private void showFeedAd(Activity activity, TTFeedAd mTTFeedAd, ViewGroup viewGroup, OnNativeExpressAdListener onNativeExpressAdListener) {

        mTTFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                Log.d(TAG, "onShow: ");
                // The caller's onShow is driven by the dislike dialog appearing, and onCancel from
                // that dialog maps to onClose.
                onNativeExpressAdListener.onShow();
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "onSelected: ");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: ");
                onNativeExpressAdListener.onClose();

            }
        });
        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
        if (mediationManager != null) {
            // When the mediation manager is null, neither branch runs and the ad is never rendered
            // or added.
            boolean express = mediationManager.isExpress();
            if (express) {
                Log.d(TAG, "showFeedAd: moban");
                mTTFeedAd.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {

                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        Log.d(TAG, "onRenderSuccess: ");
                        // The view is fetched only after a render success and replaces everything
                        // in the container; a render failure leaves the container untouched.
                        View adView = mTTFeedAd.getAdView();
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);

                    }
                });

                // render() must come after setExpressRenderListener, or the success callback that
                // adds the view could be missed.
                mTTFeedAd.render();
            } else {
                // For self-rendered ads only a log line is written and no view is added to
                // viewGroup.
                Log.d(TAG, "showFeedAd:自渲染 ");
            }

        }
    }

    public void loadChaPingNew(Context context, String codeId, OnInterstitialAdListener listener) {

    }
}
