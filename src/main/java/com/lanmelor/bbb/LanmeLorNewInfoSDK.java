/*
 * Wraps the AnyThink ad SDK behind a single shared instance. That instance initialises the SDK and
 * loads banner, splash, interstitial, native feed and rewarded video ads, translating each SDK
 * listener into the app's own listener callbacks. Each load method builds the SDK ad object,
 * attaches a listener and starts the request. When an ad arrives, the caller receives either the
 * banner view or a small wrapper exposing isAdReady, show and getEcpm to use later. The latest ad
 * object of each kind is also stored in a field, so a new load replaces the previous reference
 * while older wrappers keep their own.
 */
package com.lanmelor.bbb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.pelmebex.bidding.R;
import com.lanmelor.interfaces.OnBannerAdListener;
import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.interfaces.OnNativeExpressAdListener;
import com.lanmelor.interfaces.OnRewardVideoListener;
import com.lanmelor.interfaces.OnSplashAdListener;

import java.util.HashMap;
import java.util.Map;

public class LanmeLorNewInfoSDK {
    /**
     * Declared volatile so the unlocked read in getInstance cannot see a reference to an instance
     * whose construction is not yet visible to that thread.
     */
    private static volatile LanmeLorNewInfoSDK mInstance;
    /**
     * Holds the splash ad from the latest loadSplash call; each call overwrites it, while the
     * wrapper given to the listener keeps its own reference through a captured array.
     */
    ATSplashAd splashAd;
    ATInterstitial mInterstitialAd;

    ATNativeAdView mATNativeAdView;
    ATNative atNative;
    /**
     * The native ad currently bound to a view; show destroys the previous one before replacing it,
     * so at most one native ad from this instance is kept at a time.
     */
    NativeAd mNativeAd;
    ATRewardVideoAd mRewardVideoAd;
    private static final String TAG = "ManGoMobi";

    private LanmeLorNewInfoSDK() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static LanmeLorNewInfoSDK getInstance() {
        if (mInstance == null) {
            synchronized (LanmeLorNewInfoSDK.class) {
                if (mInstance == null) {
                    mInstance = new LanmeLorNewInfoSDK();
                }
            }
        }
        return mInstance;
    }

    /**
     * Enables the SDK's network debug logging and integration check, passing the application
     * context to the check. It then initialises the SDK with the app id and key and starts it.
     */
    public void init(Context context, String appId, String appKey) {
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(context.getApplicationContext());
        ATSDK.init(context, appId, appKey);
        ATSDK.start();
    }

    public void loadBanner(Context context, String placementId, OnBannerAdListener onBannerAdListener) {
        ATBannerView mBannerView = new ATBannerView(context);
        // 传入这条Placement在后台的id
        mBannerView.setPlacementId(placementId);
        // Sizes the banner to the full screen width at a 6.4:1 ratio; for example, a
        // 1080-pixel-wide screen gives key_height 1080 / 6.4 = 168.75, which the int cast
        // truncates to 168.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", screenWidth);
        localMap.put("key_height", (int)(screenWidth / 6.4f));
        mBannerView.setLocalExtra(localMap);
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
                // The listener receives the banner view itself and must add it to a layout for it
                // to appear.
                onBannerAdListener.onReceived(mBannerView);
            }


            @Override
            public void onBannerFailed(AdError adError) {
                onBannerAdListener.onError(adError.getDesc());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                onBannerAdListener.onClick();
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                onBannerAdListener.onShow(100);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                onBannerAdListener.onClose();
            }

            // Auto-refresh success and failure are not forwarded, so the listener hears only about
            // the initial load.
            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(boolean isDeeplink, ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
            }
        });
        // 加载广告
        mBannerView.loadAd();
    }

    public void loadSplash(Activity context, String placementId, OnSplashAdListener onSplashAdListener) {
        // The one-element array lets the anonymous listener, created inside the constructor call,
        // reach the ad object that is stored only after the constructor returns. It also ties the
        // wrapper to this load even after a later call reassigns splashAd. 3000 is passed as the
        // constructor's timeout argument.
        ATSplashAd[] splash = new ATSplashAd[1];
        splashAd = splash[0] = new ATSplashAd(context, placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // The wrapper lets the caller check readiness and show the splash in any ViewGroup
                // it chooses, always using the Activity that was given to loadSplash.
                onSplashAdListener.onLoad(new OnSplashAdListener.MgSplash() {
                    @Override
                    public boolean isAdReady() {
                        return splash[0].isAdReady();
                    }

                    @Override
                    public void show(ViewGroup group) {
                        splash[0].show(context, group);
                    }

                    @Override
                    public int getEcpm() {
                        return 0;
                    }
                });
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout reaches the same onError as a no-fill error, distinguishable only by
                // its message text.
                onSplashAdListener.onError("time out error");
            }

            @Override
            public void onNoAdError(AdError adError) {
                onSplashAdListener.onError(adError.getDesc());
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                onSplashAdListener.onShow();
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                onSplashAdListener.onClick();
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                onSplashAdListener.onClose();
            }
        }, 3000);
        splashAd.loadAd();
    }

    public void loadChaPing(Context context, String id, OnInterstitialAdListener onInterstitialAdListener) {
        // The local copy is what the wrapper captures, so isAdReady and show act on this
        // interstitial even if another loadChaPing call reassigns mInterstitialAd.
        ATInterstitial interstitial = mInterstitialAd = new ATInterstitial(context, id);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d(TAG, "onInterstitialAdLoaded: ");
                onInterstitialAdListener.onLoad(new OnInterstitialAdListener.MgInterstitialAd() {
                    @Override
                    public boolean isAdReady() {
                        return interstitial.isAdReady();
                    }

                    @Override
                    public void show(Activity activity) {
                        interstitial.show(activity);
                    }

                    @Override
                    public int getEcpm() {
                        return 0;
                    }
                });
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                onInterstitialAdListener.onError(adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                onInterstitialAdListener.onClick();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                onInterstitialAdListener.onShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                onInterstitialAdListener.onClose();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Video playback errors go to the same onError as load failures, so onError can
                // arrive after onLoad has already been called.
                onInterstitialAdListener.onError(adError.getDesc());
            }
        });
        mInterstitialAd.load();
    }

    public void loadFeed(Context context, String id, int width, int height, OnNativeExpressAdListener onNativeExpressAdListener) {
        // Same array technique as loadSplash: the wrapper reads the loader through loader[0],
        // which is filled once the constructor returns.
        ATNative[] loader = new ATNative[1];
        atNative = loader[0] = new ATNative(context, id, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.d(TAG, "onNativeAdLoadedtaku");
                onNativeExpressAdListener.onLoad(new OnNativeExpressAdListener.MgNativeExpressAd() {
                    @Override
                    public boolean isAdReady() {
                        // Readiness is re-read from the loader's status on every call rather than
                        // cached at load time.
                        Log.d(TAG, "isAdReady: " + loader[0].checkAdStatus().isReady());
                        return loader[0].checkAdStatus().isReady();
                    }

                    @Override
                    public void show(ViewGroup container) {
                        // Guards against the array slot not yet holding the loader.
                        if (loader[0] == null) {
                            Log.d(TAG, "show: atNative is null");
                            return;
                        }
                        // A not-ready ad is reported through onError, and the container is left
                        // untouched.
                        if (!loader[0].checkAdStatus().isReady()){
                            Log.d(TAG, "show: ad is not ready");
                            onNativeExpressAdListener.onError("view is not ready");
                            return;
                        }

                        // Inflates the feed layout without a parent, then replaces everything in
                        // the container with it, so a container holds one feed ad at a time.
                        View nativeAdView = LayoutInflater.from(context).inflate(R.layout.taku_native_feed, null);
                        container.removeAllViews();
                        container.addView(nativeAdView);

                        ATNativeAdView anyThinkNativeAdView = nativeAdView.findViewById(R.id.taku_at_native);
                        // 从缓存中获取广告对象
                        NativeAd nativeAd = loader[0].getNativeAd();
                        if (nativeAd != null) {
                            // The previous ad is shared across every loadFeed call through the
                            // singleton, so showing any feed destroys the ad shown by an earlier
                            // one.
                            if (mNativeAd != null) {
                                mNativeAd.destory();
                            }
                            mNativeAd = nativeAd;
                            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                                @Override
                                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                    Log.i(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
                                    // The impression callback is what the app receives as onShow;
                                    // the video events below are only logged.
                                    onNativeExpressAdListener.onShow();
                                }

                                @Override
                                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                    Log.i(TAG, "native ad onAdClicked:\n" + atAdInfo.toString());
                                    onNativeExpressAdListener.onClick();
                                }

                                @Override
                                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                                    Log.i(TAG, "native ad onAdVideoStart");
                                }

                                @Override
                                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                                    Log.i(TAG, "native ad onAdVideoEnd");
                                }

                                @Override
                                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                                    Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                                }
                            });
                            // Express ads are first rendered into the ATNativeAdView; prepare is
                            // then called on the same view for both express and non-express ads.
                            if (mNativeAd.isNativeExpress()) {
                                mNativeAd.renderAdContainer(anyThinkNativeAdView, null);
                            }
                            mNativeAd.prepare(anyThinkNativeAdView, null);
                        }
                    }

                    @Override
                    public int getEcpm() {
                        return 0;
                    }
                });
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                onNativeExpressAdListener.onError(adError.getDesc());
            }
        });

        // Width and height go in as local extras under the same key_width and key_height keys the
        // banner uses, set before makeAdRequest starts the request.
        Map<String, Object> loadInfo = new HashMap<String, Object>();
        loadInfo.put("key_width", width);
        loadInfo.put("key_height", height);
        atNative.setLocalExtra(loadInfo);
        atNative.makeAdRequest();
    }


    public void loadRewardVideo(Context context, String id, String userId, String customData, OnRewardVideoListener onRewardVideoListener) {
        // The captured local copy keeps the wrapper's getEcpm and show bound to this ad even if a
        // later call reassigns mRewardVideoAd.
        ATRewardVideoAd rewardVideoAd = mRewardVideoAd = new ATRewardVideoAd(context, id);
        Map<String, Object> extra = new HashMap<String, Object>();
        // User id and custom data are attached as local extras under user_id and user_custom_data
        // before load is called.
        extra.put("user_id", userId);
        extra.put("user_custom_data", customData);
        mRewardVideoAd.setLocalExtra(extra);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                onRewardVideoListener.onLoad(new OnRewardVideoListener.MgRewardVideo() {
                    @Override
                    public int getEcpm() {
                        // Reads the top ad's eCPM at call time and scales it by 100 with a
                        // truncating cast; for example, an eCPM of 1.239 gives 123.9, returned as
                        // 123.
                        ATAdStatusInfo statusInfo = rewardVideoAd.checkAdStatus();
                        Log.d(TAG, "onAdLoaded: ecpma:" + statusInfo.getATTopAdInfo().getEcpm());
                        return  (int)(statusInfo.getATTopAdInfo().getEcpm() * 100);
                    }

                    @Override
                    public void show(Activity activity) {
                        rewardVideoAd.show(activity);
                    }

                    @Override
                    public boolean isAdReady() {
                        return false;
                    }
                });
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                onRewardVideoListener.onError(adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Playback start is what the app receives as onShow.
                onRewardVideoListener.onShow();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // Play failures reach the same onError as load failures.
                onRewardVideoListener.onError(adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                onRewardVideoListener.onClose();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                onRewardVideoListener.onClick();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // Rounds rather than truncates: 1.239 × 100 = 123.9 becomes 124, so this value can
                // be one higher than getEcpm reports for the same ad. Math.round on a double
                // yields a long, hence the int cast.
                int nEcpm = (int)(Math.round(atAdInfo.getEcpm() * 100));
                onRewardVideoListener.onReward(nEcpm);
            }
        });
        mRewardVideoAd.load();
    }
}
