/*
 * Connects a YdInterstitial to ToBid's custom interstitial adapter contract. loadAd builds the
 * interstitial from the placementId in serverExtra and starts the request. Its listener reports
 * readiness, bid price and failures as load results, and maps display, click and close to ToBid's
 * video-ad callbacks. isReady, showAd and notifyBiddingResult all act on the same field, so they
 * only do something between loadAd and destroyAd, after which the field is null.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;

import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.YdInterstitial;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

/**
 * ToBid 自定义插屏适配器
 */
public class FLToBidInterstitialAdapter extends WMCustomInterstitialAdapter {
    private final static String TAG = CommConstant.getClassTag("FLToBid", FLToBidInterstitialAdapter.class);
    private YdInterstitial ydInterstitial;


    @Override
    public void destroyAd() {
        // Setting the field to null makes isReady false and turns showAd and notifyBiddingResult
        // into no-ops.
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }

    @Override
    public boolean isReady() {
        // Readiness comes from the SDK object itself, so it reflects the SDK's own state rather
        // than just whether a load succeeded.
        return ydInterstitial != null && ydInterstitial.isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String placementId = (String) serverExtra.get("placementId");
        ydInterstitial = new YdInterstitial.Builder(context)
                .setKey(placementId)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdReady() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdReady");
                        // 1 表示实时竞价
                        if (getBiddingType() == 1) {
                            if (ydInterstitial != null) {
                                // The interstitial's eCPM is reported as the bid price before load
                                // success. This is skipped if destroyAd cleared the field before
                                // the callback arrived.
                                callLoadBiddingSuccess(new BidPrice(String.valueOf(ydInterstitial.getECPM())));
                            }
                        }
                        callLoadSuccess();
                    }

                    @Override
                    public void onAdClick(String s) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClick");
                        // Interstitial events are reported through ToBid's video-ad callbacks
                        // here: click, close and display go to callVideoAdClick, callVideoAdClosed
                        // and callVideoAdShow.
                        callVideoAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClosed");
                        callVideoAdClosed();
                    }

                    @Override
                    public void onAdDisplay() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdDisplay");
                        callVideoAdShow();
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdFailed:" + error.toString());
                        callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }).build();
        ydInterstitial.requestInterstitial();
    }

    @Override
    public void notifyBiddingResult(boolean isWinner, String eCPM, Map<String, Object> loseBiddingInfo) {
        super.notifyBiddingResult(isWinner, eCPM, loseBiddingInfo);
        try {
            if (ydInterstitial != null) {
                // The price string is parsed as a float and truncated to an int, so "8.6" uploads
                // 8. A null or malformed price is caught, and the upload is skipped.
                ydInterstitial.biddingResultUpload(isWinner, (int) Float.parseFloat(eCPM), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> sceneInfo, Map<String, Object> map) {
        // Does nothing when no ad was loaded or the ad was already destroyed.
        if (ydInterstitial != null) {
            ydInterstitial.show(activity);
        }
    }


}
