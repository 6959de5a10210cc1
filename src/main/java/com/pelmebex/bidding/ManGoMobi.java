/*
 * Wraps the WindMill ad SDK behind a lazily created singleton, with one method per ad format
 * (splash, banner, interstitial, rewarded video, draw-style native video, native express). Each
 * method builds a request, attaches an SDK listener and starts loading. The SDK listeners forward
 * events to the caller's own listener interface, mostly after a null check. Splash, interstitial
 * and rewarded ads show themselves from inside their load-success callback, so callers only
 * request and never call show. init configures the shared WindMillAd instance and the image loader
 * and is meant to run before any ad method. Splash, banner, interstitial and rewarded ads keep
 * their current ad object in an instance field, while the native formats only capture locals.
 */
package com.pelmebex.bidding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmebex.bidding.listener.OnBannerAdListener;
import com.pelmebex.bidding.listener.OnDrawVideoListener;
import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.pelmebex.bidding.listener.OnNativeExpressAdListener;
import com.pelmebex.bidding.listener.OnRewardVideoListener;
import com.pelmebex.bidding.listener.OnSplashAdListener;
import com.pelmebex.imageloader.core.ImageLoader;
import com.pelmebex.imageloader.core.ImageLoaderConfiguration;
import com.lanmelor.main.LanmeLorInit;
import com.windmill.sdk.WMAdConfig;
import com.windmill.sdk.WMCustomController;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillConsentStatus;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.WindMillUserAgeStatus;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every ad field lives on the single instance, so two requests of the same format overwrite one
 * shared field.
 */
public class ManGoMobi {
    private static final String TAG = "ManGoMobi";
    private static HashMap<String, String> poses;

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private volatile static ManGoMobi mInstance;

    private ManGoMobi() {

    }

    /**
     * Double-checked locking: the first, unsynchronized test skips the class lock once the
     * instance exists. The second test, inside the lock, stops two threads that both saw null from
     * each creating an instance.
     */
    public static ManGoMobi getInstance() {
        if (mInstance == null) {
            synchronized (ManGoMobi.class) {
                if (mInstance == null) {
                    mInstance = new ManGoMobi();
                }
            }
        }
        return mInstance;
    }


    /**
     * Delegates the logging switch to LanmeLorInit's singleton; the Log.d calls in this class run
     * whatever value is set here.
     */
    public void setENABLE_LOGCAT(boolean ENABLE_LOGCAT) {
        LanmeLorInit.getInstance().setENABLE_LOGCAT(ENABLE_LOGCAT);
    }


    /**
     * Returns a fixed string literal, not a value read from the SDK; the SDK's own version is what
     * init logs through WindMillAd.getVersion().
     */
    public String sdkVersion() {
        return "1.1.82";
    }

    /**
     * Sets up the global ImageLoader with its default configuration. It then sets the user and
     * privacy flags on the shared WindMillAd instance, all before startWithAppId is called with
     * the custom controller config.
     */
    public void init(@NonNull Context context, @NonNull String appId, boolean limitAds) {
        ImageLoader.getInstance()
                .init(ImageLoaderConfiguration.createDefault(context));
        WindMillAd windMillAd = WindMillAd.sharedAds();
        // Age and adult status are fixed values, not taken from any parameter.
        windMillAd.setUserAge(18);
        windMillAd.setAdult(true); //成年用户为true，未成年用户为false
        windMillAd.setDebugEnable(true); //开启调试模式，正式上线时请删除
        // limitAds is inverted here: true turns personalised advertising off, false turns it on.
        windMillAd.setPersonalizedAdvertisingOn(!limitAds);
        // Consent is always reported as accepted and the user as not age-restricted, whatever the
        // caller passes.
        windMillAd.setUserGDPRConsentStatus(WindMillConsentStatus.ACCEPT);
        windMillAd.setIsAgeRestrictedUser(WindMillUserAgeStatus.WindAgeRestrictedStatusNO);
        // The controller is handed to the SDK through WMAdConfig. Location permission falls back
        // to the superclass default, while Wi-Fi state access is always refused.
        WMCustomController wmCustomController = new WMCustomController() {

            @Override
            public boolean isCanUseLocation() {
                return super.isCanUseLocation();
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }
        };
        WMAdConfig wmAdConfig = new WMAdConfig.Builder()
                .customController(wmCustomController)
                .build();
        // appId is logged before start and the SDK version after it.
        Log.d(TAG, "init: " + appId);
        windMillAd.startWithAppId(context, appId, wmAdConfig);
        Log.d(TAG, "init: " + WindMillAd.getVersion());
    }

    /**
     * Reads the SDK's own init state, so it reflects startWithAppId rather than anything stored in
     * this class.
     */
    public boolean isInit() {
        return WindMillAd.sharedAds().isInit();
    }


    /**
     * The load-success callback reads this field rather than a captured local, so it shows
     * whichever splash ad the field holds when the callback runs.
     */
    private WMSplashAd mSplashAd;

    /**
     * Loads a splash ad and shows it in container as soon as it loads. listener may be null, in
     * which case events are dropped. Load failures and present failures both reach the caller as
     * onError with the SDK message, so the two cannot be told apart there.
     */
    public void splashAd(@NonNull Activity mActivity, ViewGroup container, String adUnitId, OnSplashAdListener listener) {

        mSplashAd = new WMSplashAd(mActivity, new WMSplashAdRequest(adUnitId, null, null), new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {

                if (listener != null) {
                    listener.onShow();
                }

            }

            @Override
            public void onSplashAdSuccessLoad(String s) {

                if (listener != null) {
                    listener.onLoad();
                }

                // onLoad is delivered before showAd is called on container, and the caller never
                // calls show itself.
                mSplashAd.showAd(container);
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }

            }

            @Override
            public void onSplashAdFailToPresent(WindMillError windMillError, String s) {
                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {

                if (listener != null) {
                    listener.onClick();
                }
            }

            // The eye-ad object from the close event is not passed on; the listener only gets
            // onClose.
            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {

                if (listener != null) {
                    listener.onClose();
                }
            }

        });
        // loadAdOnly loads without displaying; display happens in onSplashAdSuccessLoad.
        mSplashAd.loadAdOnly();
    }

    /**
     * This field is set to null on load error and after close. The listener callbacks that pass
     * mBannerView read it at callback time, so they get the view only while the field still holds
     * it.
     */
    private WMBannerView mBannerView;

    @SuppressLint("HandlerLeak")
    public void bannerAd(@NonNull final Activity mActivity, String adUnitId, OnBannerAdListener listener) {

        mBannerView = new WMBannerView(mActivity);
        mBannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String s) {
                if (listener != null) {
                    listener.onLoad();
                }
            }

            @Override
            public void onAdLoadError(WindMillError windMillError, String s) {
                // Only the field is cleared; the view the caller received from onViewCreated is
                // still held by the caller.
                mBannerView = null;

                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }
            }

            // Auto-refresh failures are not forwarded to the listener.
            @Override
            public void onAdAutoRefreshFail(WindMillError windMillError, String s) {

            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                if (listener != null) {
                    // mBannerView is read when the event fires, not captured when the banner was
                    // created.
                    listener.onShow(mBannerView);
                }
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClick(mBannerView);
                }
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClose(mBannerView);
                }
                // Cleared after onClose, so the listener still receives the closed view.
                mBannerView = null;
            }

            // Successful auto-refreshes are not forwarded either.
            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {

            }
        });

        // onViewCreated runs synchronously, before loadAd, and is the listener's only chance to
        // get the view before any load event.
        if (listener != null) {
            listener.onViewCreated(mBannerView);
        }
        // Auto animation is switched on before the request goes out.
        mBannerView.setAutoAnimation(true);
        mBannerView.loadAd(new WMBannerAdRequest(adUnitId, null, null));
    }

    /**
     * Set by each interstitialAd call and cleared on play error, close or load error. The show
     * step does not depend on it.
     */
    private WMInterstitialAd mInterstitialAD;

    public void interstitialAd(@NonNull final Activity mActivity, String adUnitId, OnInterstitialAdListener listener) {

        mInterstitialAD = new WMInterstitialAd(mActivity, new WMInterstitialAdRequest(adUnitId, null, null));
        // Captures the new ad in a final local, so the load-success callback shows this request's
        // ad even if the field has since been cleared or replaced by a later call.
        final WMInterstitialAd interstitialAD = mInterstitialAD;
        mInterstitialAD.setInterstitialAdListener(new WMInterstitialAdListener() {

            /**
             * 视频广告播放完成回调
             *
             * @param adInfo
             */
            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                if (listener != null) {
                    listener.onPlayFinished();
                }
            }

            /**
             * 视频广告播放过程中错误回调
             *
             * @param windMillError
             */
            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {
                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }
                // Cleared after the error is reported; the captured local still holds the ad
                // object.
                mInterstitialAD = null;
            }

            /**
             * 广告开始播放回调
             *
             * @param adInfo
             */
            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                if (listener != null) {
                    listener.onShow();
                }
            }

            /**
             * 视频广告点击回调
             *
             * @param adInfo
             */
            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            /**
             * 视频广告关闭回调
             *
             * @param adInfo
             */
            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClose();
                }
                // Cleared after close so the field no longer references a finished ad.
                mInterstitialAD = null;
            }

            /**
             * 获取广告素材回调
             *
             * @param s
             */
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                if (listener != null) {
                    listener.onLoad();
                }

                // Shows immediately on load through the captured local, with null as the second
                // argument, so the caller never calls show.
                interstitialAD.show(mActivity, null);
            }

            /**
             * 获取广告素材失败回调
             *
             * @param windMillError 广告出错的原因，具体查看错误类
             */
            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {
                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }
                // A load failure also clears the field, after onError.
                mInterstitialAD = null;
            }
        });
        // The listener is attached before loadAd is called, so the load callbacks have a listener
        // to reach.
        mInterstitialAD.loadAd();
    }

    /**
     * Non-null while a rewarded video is loading or showing. rewardVideo reads it as a busy flag,
     * and close, load error and play error clear it.
     */
    private WMRewardAd mRewardVideoAD;

    /**
     * Convenience overload that passes null for userId, rewardName and options.
     */
    public void rewardVideo(@NonNull Activity mActivity, String adUnitId, OnRewardVideoListener listener) {
        rewardVideo(mActivity, adUnitId, null, null, null, listener);
    }

    @SuppressLint("SimpleDateFormat")
    public void rewardVideo(@NonNull Activity mActivity, String adUnitId, String userId, String rewardName, Map<String, String> options, OnRewardVideoListener listener) {
        // If a rewarded ad is already in progress, the method returns without notifying the
        // listener, so a second call during loading or playback is dropped without any callback.
        synchronized (ManGoMobi.class) {
            if (mRewardVideoAD != null) {
                return;
            }
        }

        // Request time is logged as epoch milliseconds and as a SimpleDateFormat string in the
        // device time zone. The same pattern repeats at load success and play start, giving three
        // comparable timestamps in the log.
        long videoRequestTime = System.currentTimeMillis();
        Log.d(TAG, "rewardVideo-----: " + videoRequestTime);
        Date date = new Date(videoRequestTime);
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        System.out.println("rewardVideo-----Formatted Date: " + formattedDate);


        // user_id is added only when userId is non-null, so a missing user sends an empty map
        // rather than a null value. userId is also passed as the request's second argument.
        Map<String, Object> requestOptions = new HashMap<>();
        if (userId != null) {
            requestOptions.put("user_id", userId);
        }
        WMRewardAdRequest rewardAdRequest = new WMRewardAdRequest(adUnitId, userId, requestOptions);
        mRewardVideoAD = new WMRewardAd(mActivity, rewardAdRequest);

        mRewardVideoAD.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                if (listener != null) {
                    listener.onLoad();
                }


                long videoLoadTime = System.currentTimeMillis() ;
                Log.d(TAG, "rewardVideo--onVideoAdLoadSuccess: " + videoLoadTime);
                Date loadDate = new Date(videoLoadTime);
                String formattedLoadDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(loadDate);
                System.out.println("rewardVideo-----onVideoAdLoadSuccess: " + formattedLoadDate);

                // Shows from the field, not a captured local. Nothing clears the field before load
                // succeeds, and further rewardVideo calls return early while it is set, so it
                // still holds this ad.
                mRewardVideoAD.show(mActivity, null);
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                long playStartTime = System.currentTimeMillis() ;
                Log.d(TAG, "rewardVideo--onVideoAdPlayStart:" + playStartTime);
                Date date = new Date(playStartTime);
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                System.out.println("rewardVideo-----onVideoAdPlayStart: " + formattedDate);
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                if (listener != null) {
                    listener.onPlayFinished();
                }
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClose();
                }
                // Clearing on close lets the next rewardVideo call through the busy check.
                mRewardVideoAD = null;
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                // The reward amount is the ad's eCPM string parsed as an int: "35" gives
                // onReward(35). If parsing throws, for example on "35.5" or a null string, the
                // catch reports 100 instead.
                try {
                    if (listener != null) {
                        listener.onReward(Integer.parseInt(adInfo.geteCPM()));
                    }
                } catch (Exception e) {
                    listener.onReward(100);
                }
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }
                // Load and play errors also free the busy flag, after onError, so the caller can
                // retry.
                mRewardVideoAD = null;
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }
                mRewardVideoAD = null;
            }
        });
        mRewardVideoAD.loadAd();
    }

    /**
     * Bound to the main looper, so Runnables posted from SDK callbacks run on the UI thread.
     * handleMessage adds nothing beyond the default.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Requests one native ad with height option 0. Once it loads, the method moves to the main
     * thread and sets up the first item only if it is a draw-style ad. onDrawVideoListener must be
     * non-null, because every path calls it directly without a check.
     */
    public void nativeDrawVideo(@NonNull Context context, String adUnitId, OnDrawVideoListener onDrawVideoListener) {
        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_height", 0);
        // The count argument of 1 sits where nativeExpressAd passes loadNum, and matches the use
        // of only the first list item below.
        WMNativeAdRequest wmNativeAdRequest = new WMNativeAdRequest(adUnitId, null, 1, options);
        WMNativeAd nativeAd = new WMNativeAd(context, wmNativeAdRequest);
        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError windMillError, String s) {
                Log.d(TAG, "onError: " + windMillError.getMessage());
                Log.d(TAG, "onError: " + windMillError.getErrorCode());
                onDrawVideoListener.onADError();
            }

            @Override
            public void onFeedAdLoad(String s) {
                Log.d(TAG, "onFeedAdLoad: ");
                // Reading the list, rendering and attaching listeners all happen inside this
                // posted Runnable on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        List<WMNativeAdData> nativeADDataList = nativeAd.getNativeADDataList();
                        // A null or empty list, or a first item that is not a draw ad, ends with
                        // only a log line; the listener hears nothing in those cases.
                        if (nativeADDataList != null && !nativeADDataList.isEmpty()) {
                            Log.d(TAG, "onFeedAdLoad: success");
                            WMNativeAdData wmNativeAdData = nativeADDataList.get(0);
                            boolean nativeDrawAd = wmNativeAdData.isNativeDrawAd();
                            if (nativeDrawAd) {
                                // render() runs before getExpressAdView is read. A null view is
                                // reported through onVideoError with a fixed message, and the
                                // interaction and media listeners below are still attached in
                                // either case.
                                wmNativeAdData.render();
                                View expressAdView = wmNativeAdData.getExpressAdView();
                                if (expressAdView != null) {
                                    onDrawVideoListener.onADRenderSuccess(expressAdView);
                                } else {
                                    Log.d(TAG, "run: 视频View 为 空");
                                    onDrawVideoListener.onVideoError("视频View 为 空");
                                }
                                Log.d(TAG, "onFeedAdLoad: draw 视频 信息流 广告");
                                wmNativeAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {

                                    @Override
                                    public void onADExposed(AdInfo adInfo) {
                                        Log.d(TAG, "onADExposed: ");
                                        onDrawVideoListener.onADExposed();
                                    }

                                    @Override
                                    public void onADClicked(AdInfo adInfo) {
                                        Log.d(TAG, "onADClicked: ");
                                        onDrawVideoListener.onADClicked();
                                    }

                                    @Override
                                    public void onADRenderSuccess(AdInfo adInfo, View view, float v, float v1) {
                                        Log.d(TAG, "onADRenderSuccess: ");
                                    }

                                    @Override
                                    public void onADError(AdInfo adInfo, WindMillError windMillError) {
                                        Log.d(TAG, "onADError: " + windMillError.getMessage());
                                        onDrawVideoListener.onADError();
                                    }
                                });
                                wmNativeAdData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                                    @Override
                                    public void onVideoLoad() {
                                        Log.d(TAG, "onVideoLoad: ");
                                        onDrawVideoListener.onVideoLoad();
                                    }

                                    @Override
                                    public void onVideoError(WindMillError windMillError) {
                                        Log.d(TAG, "onVideoError: " + windMillError.getMessage());
                                        onDrawVideoListener.onVideoError(windMillError.getMessage());
                                    }

                                    @Override
                                    public void onVideoStart() {
                                        Log.d(TAG, "onVideoStart: ");
                                        onDrawVideoListener.onVideoStart();
                                    }

                                    @Override
                                    public void onVideoPause() {
                                        Log.d(TAG, "onVideoPause: ");
                                        onDrawVideoListener.onVideoPause();
                                    }

                                    @Override
                                    public void onVideoResume() {
                                        Log.d(TAG, "onVideoResume: ");
                                        onDrawVideoListener.onVideoResume();
                                    }

                                    // Completion is only logged, not forwarded to
                                    // onDrawVideoListener.
                                    @Override
                                    public void onVideoCompleted() {
                                        Log.d(TAG, "onVideoCompleted: ");
                                    }
                                });

                            } else {
                                Log.d(TAG, "onFeedAdLoad: 不是draw 视频信息流 广告");
                            }
                        } else {
                            Log.d(TAG, "onFeedAdLoad: aaaaaaaaaaaa");
                        }
                    }
                });
            }
        });
    }


    /**
     * width and height become the ad_key_width and ad_key_height request options, and loadNum the
     * requested count, but only the first returned item is wired up. onLoad fires before the list
     * is inspected, so the caller gets onLoad even when the list is empty and nothing renders.
     */
    public void nativeExpressAd(@NonNull final Activity mActivity, String adUnitId, int width, int height, int loadNum, OnNativeExpressAdListener listener) {

        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_width", width);
        options.put("ad_key_height", height);
        WMNativeAdRequest wmNativeAdRequest = new WMNativeAdRequest(adUnitId, null, loadNum, options);
        WMNativeAd nativeExpressAD = new WMNativeAd(mActivity, wmNativeAdRequest);
        nativeExpressAD.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError windMillError, String s) {
                if (listener != null) {
                    listener.onError(windMillError.getMessage());
                }
            }

            @Override
            public void onFeedAdLoad(String s) {

                if (listener != null) {
                    listener.onLoad();
                }

                // Runs on the thread the SDK calls onFeedAdLoad on; unlike nativeDrawVideo,
                // nothing is posted to the main handler.
                List<WMNativeAdData> nativeADDataList = nativeExpressAD.getNativeADDataList();
                if (!nativeADDataList.isEmpty()) {
                    WMNativeAdData wmNativeAdData = nativeADDataList.get(0);
                    // The rendered view reaches the caller only through onRenderSuccess, and
                    // exposure is reported as onShow.
                    wmNativeAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                        @Override
                        public void onADError(AdInfo adInfo, WindMillError windMillError) {
                            if (listener != null) {
                                listener.onRenderFail();
                            }

                        }

                        @Override
                        public void onADExposed(AdInfo adInfo) {
                            if (listener != null) {
                                listener.onShow();
                            }
                        }

                        @Override
                        public void onADClicked(AdInfo adInfo) {
                            if (listener != null) {
                                listener.onClick();
                            }

                        }

                        @Override
                        public void onADRenderSuccess(AdInfo adInfo, View view, float v, float v1) {
                            if (listener != null) {
                                listener.onRenderSuccess(view);
                            }

                        }

                    });

                    // Only video ads get a media listener for playback completion
                    if (wmNativeAdData.getAdPatternType() == 4) {
                        // Of the media events, only completion is forwarded, as onPlayFinished;
                        // the other callbacks are left empty.
                        wmNativeAdData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                            @Override
                            public void onVideoLoad() {

                            }

                            @Override
                            public void onVideoError(WindMillError windMillError) {

                            }

                            @Override
                            public void onVideoStart() {

                            }

                            @Override
                            public void onVideoPause() {

                            }

                            @Override
                            public void onVideoResume() {

                            }

                            @Override
                            public void onVideoCompleted() {
                                if (listener != null) {
                                    listener.onPlayFinished();
                                }
                            }
                        });
                    }

                    // When a dislike reason is selected, onClose fires and then the express view
                    // is detached from its parent, if that parent is a ViewGroup. Show and cancel
                    // do nothing.
                    wmNativeAdData.setDislikeInteractionCallback(mActivity, new WMNativeAdData.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {

                            // Read at selection time, so the view is whatever the ad data holds
                            // then; a null view skips the removal.
                            View expressAdView = wmNativeAdData.getExpressAdView();

                            if (listener != null) {
                                listener.onClose();
                            }

                            if (expressAdView != null && expressAdView.getParent() instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) expressAdView.getParent();
                                viewGroup.removeView(expressAdView);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });



                    // render() is called only for express ads, after the interaction, media and
                    // dislike callbacks are attached. A non-express item is never rendered here
                    // and so never leads to onRenderSuccess.
                    if (wmNativeAdData.isExpressAd()) {
                        Log.d(TAG, "nativeExpressAdRender: 模版开始渲染");
                        wmNativeAdData.render();
                    }

                }
            }
        });
    }
}
