/*
 * Wraps a splash ad. setAds builds a new ad and only loads it; presenting happens separately
 * through play, which works only once the ad reports ready. Every SDK event except clicks is
 * forwarded to an optional listener that is read at callback time. Auto-hiding is disabled on the
 * request.
 */
package com.galdavex.plaqws.utilsads;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.HashMap;

public class OpenAdsUtils {
    private WMSplashAd mWindSplashAD;
    private AdsListener adsListener;
    private boolean isLoadAndShow = true;

    /**
     * A new WMSplashAd is created on every call and replaces whatever mWindSplashAD held before.
     */
    public void setAds(Activity activity, String placementId, String userId) {
        WMSplashAdListener adListener = new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                if (null != adsListener) {
                    adsListener.onSplashAdSuccessPresent(adInfo);
                }
            }

            @Override
            public void onSplashAdFailToPresent(WindMillError windMillError, String placementId) {
                if (null != adsListener) {
                    adsListener.onSplashAdFailToPresent(windMillError, placementId);
                }
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {

            }

            /**
             * 开屏广告加载成功回调
             */
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                if (null != adsListener) {
                    adsListener.onSplashAdSuccessLoad(placementId);
                }
            }

            /**
             * 开屏广告加载失败回调
             */
            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                // The error is printed only when a listener is set, because the print sits inside
                // the null check.
                if (null != adsListener) {
                    adsListener.onSplashAdFailToLoad(windMillError, placementId);
                    System.out.println("error1111:" + windMillError.toString());
                }
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                if (null != adsListener) {
                    adsListener.onSplashClosed(adInfo, iwmSplashEyeAd);
                }
            }
        };

        HashMap<String, Object> options = new HashMap<>();
        WMSplashAdRequest splashRequest = new WMSplashAdRequest(placementId, userId, options);
        splashRequest.setDisableAutoHideAd(true);//禁用自动隐藏开屏广告
        mWindSplashAD = new WMSplashAd(activity, splashRequest, adListener);
        // Loads without presenting. play must be called afterwards, and it succeeds only once
        // loading has finished, which onSplashAdSuccessLoad reports.
        mWindSplashAD.loadAdOnly();

    }


    /**
     * 设置拉取和展示是否自动
     */
    public void setLoadAndShow(boolean loadAndShow) {
        isLoadAndShow = loadAndShow;
    }

    public void setAdsListener(AdsListener adsListener) {
        this.adsListener = adsListener;
    }

    /**
     * 展示已加载的开屏广告，成功展示返回true
     */
    public boolean play() {
        // Returns false if setAds was never called or the load has not finished. For example,
        // calling play right after setAds, before onSplashAdSuccessLoad fires, returns false and
        // shows nothing.
        if (mWindSplashAD != null && mWindSplashAD.isReady()) {
            mWindSplashAD.showAd(null);
            return true;
        }
        return false;
    }

    public void destroy() {
        // The reference is not cleared here; setAds replaces it on its next call.
        if (mWindSplashAD != null) {
            mWindSplashAD.destroy();
        }
    }

    public interface AdsListener {
        void onSplashAdSuccessPresent(AdInfo adInfo);

        void onSplashAdFailToPresent(WindMillError windMillError, String placementId);

        void onSplashAdSuccessLoad(String placementId);

        void onSplashAdFailToLoad(WindMillError windMillError, String placementId);

        void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd);
    }
}
