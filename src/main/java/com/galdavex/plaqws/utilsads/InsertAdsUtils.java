/*
 * Loads an interstitial ad and shows it as soon as it loads, but only when a receiver has been set
 * through setInsertAds. The ad object is created once per instance from the first setAds call's
 * placement. Later calls replace only its listener and reload. close destroys the ad and clears
 * the reference so that the next setAds builds a fresh one.
 */
package com.galdavex.plaqws.utilsads;

import android.app.Activity;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class InsertAdsUtils {
    private WMInterstitialAd interstitialAd;
    private InsertAds insertAds;

    /**
     * placementId and userId are used only when no ad exists yet; later calls keep the original
     * request.
     */
    public void setAds(Activity activity, String placementId, String userId) {
        HashMap<String, Object> options = new HashMap<>();
        if (interstitialAd == null) {
            interstitialAd = new WMInterstitialAd(activity, new WMInterstitialAdRequest(placementId, userId, options));
        }
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            /**
             * 插屏广告加载成功
             */
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                // Without a receiver, a loaded ad is neither reported nor shown. It stays loaded,
                // and an explicit playAds call can still show it.
                if (insertAds != null) {

                    // The receiver hears of the success before showing is attempted.
                    insertAds.onInterstitialAdLoadSuccess(placementId);
                    playAds(activity);
                }

            }

            /**
             * 插屏广告加载失败
             */
            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {

            }

            /**
             * 插屏广告开始播放
             */
            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                if (insertAds != null) insertAds.onInterstitialAdPlayStart(adInfo);
            }

            /**
             * 插屏广告播放失败
             */
            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String placementId) {

            }

            /**
             * 插屏广告播放结束
             */
            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {

            }

            /**
             * 插屏广告被点击
             */
            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {

            }

            /**
             * 插屏广告被关闭
             */
            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                if (insertAds != null) insertAds.onInterstitialAdClosed(adInfo);
            }
        });
        // The load starts after the new listener is attached, so that this load's callbacks reach
        // it.
        loadAds();
    }

    public void loadAds() {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    public void playAds(Activity activity) {
        // The ready check turns a call made before loading finishes into a no-op.
        if (interstitialAd != null && interstitialAd.isReady()) {
            HashMap<String, String> options = new HashMap<>();
            interstitialAd.show(activity, options);
        }
    }

    public void close() {
        if (interstitialAd != null) {
            // Clearing the reference makes loadAds and playAds no-ops until setAds creates a new
            // ad.
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public void setInsertAds(InsertAds insertAds) {
        this.insertAds = insertAds;
    }

    public void destroy() {
    }

    public interface InsertAds {
        void onInterstitialAdLoadSuccess(String placementId);

        void onInterstitialAdPlayStart(AdInfo adInfo);

        void onInterstitialAdClosed(AdInfo adInfo);
    }
}
