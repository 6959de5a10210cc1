/*
 * Connects a YdBanner request to ToBid's custom banner adapter contract. loadAd reads the
 * placement id from serverExtra and an optional size from localExtra, then builds and starts a
 * YdBanner. The banner's listener turns each SDK event into the matching ToBid callback. The
 * banner view received on success is kept in a field that getBannerView and isReady read, and
 * destroyAd clears that field along with the banner. notifyBiddingResult sends ToBid's auction
 * outcome back to the same YdBanner, so it only has an effect between loadAd and destroyAd.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;
import android.view.View;

import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.YdBanner;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

/**
 * ToBid 自定义 banner 适配器
 */
public class FLToBidBannerAdapter extends WMCustomBannerAdapter {
    private final static String TAG = CommConstant.getClassTag("FLToBid", FLToBidBannerAdapter.class);
    private YdBanner ydBanner;
    private View bannerView;

    @Override
    public void destroyAd() {
        // Nulling both fields makes isReady return false and getBannerView return null, and it
        // makes notifyBiddingResult skip the destroyed banner.
        if (ydBanner != null) {
            ydBanner.destroy();
            ydBanner = null;
            bannerView = null;
        }
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public boolean isReady() {
        return bannerView != null;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        String placementId = (String) serverExtra.get("placementId");
        // Values may arrive as any object, so they are turned into strings and parsed: 320 and
        // "320.7" both work and are later truncated to 320. A missing key leaves 0. A parse
        // failure is caught, and any dimension not yet assigned stays 0.
        float expressWidth = 0, expressHeight = 0;
        try {
            Object width = localExtra.get("ad_key_width");
            expressWidth = width != null ? Float.parseFloat(String.valueOf(width)) : 0;
            Object height = localExtra.get("ad_key_height");
            expressHeight = height != null ? Float.parseFloat(String.valueOf(height)) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        YdBanner.Builder builder = new YdBanner.Builder(context);
        // A size is applied only when both dimensions are positive; otherwise the builder keeps
        // its defaults.
        if (expressWidth > 0 && expressHeight > 0) {
            builder.setExpressWidth((int) expressWidth).setExpressHeight((int) expressHeight);
        }
        ydBanner = builder.setKey(placementId)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        LogcatUtil.d(TAG, "onReceived");
                        // The view is stored before callLoadSuccess so that getBannerView and
                        // isReady already see it when ToBid reacts to the success.
                        bannerView = view;
                        // 1 表示实时竞价
                        if (getBiddingType() == 1) {
                            if (ydBanner != null) {
                                // The banner's eCPM is reported as the bid price before load
                                // success. The null check skips this if destroyAd ran before the
                                // callback arrived.
                                callLoadBiddingSuccess(new BidPrice(String.valueOf(ydBanner.getECPM())));
                            }
                        }
                        callLoadSuccess();
                    }

                    @Override
                    public void onClosed() {
                        LogcatUtil.d(TAG, "onClosed");
                        callBannerAdClosed();
                    }

                    @Override
                    public void onAdExposure() {
                        LogcatUtil.d(TAG, "onAdExposure");
                        callBannerAdShow();
                    }

                    @Override
                    public void onAdClick(String s) {
                        LogcatUtil.d(TAG, "onAdClick");
                        callBannerAdClick();
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        LogcatUtil.d(TAG, "error:" + error.toString());
                        callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                    }
                }).build();
        ydBanner.requestBanner();
    }

    @Override
    public void notifyBiddingResult(boolean isWinner, String eCPM, Map<String, Object> loseBiddingInfo) {
        super.notifyBiddingResult(isWinner, eCPM, loseBiddingInfo);
        try {
            if (ydBanner != null) {
                // ToBid gives the price as a string, which is parsed as a float and truncated, so
                // "15.9" uploads 15. A null or non-numeric price throws, the exception is caught,
                // and nothing is uploaded.
                ydBanner.biddingResultUpload(isWinner, (int) Float.parseFloat(eCPM), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
