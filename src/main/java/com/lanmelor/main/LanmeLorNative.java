package com.lanmelor.main;

import android.content.Context;

import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.main.info.LanmeLorInterstitialAd;

import java.util.List;

/**
 * 广告的加载入口
 */
public interface LanmeLorNative {

    // 插屏广告
    void onCreateInterstitial(Context context, LanmeLorAD lanmeLorAD, LanmeLorInterstitialADListener listener);

    // 信息流广告
    void onCreateFeed(Context context, LanmeLorAD lanmeLorAD, LanmeLorFeedAdListener listener);

    // 插屏广告销毁
    void onInterstitialDestory();

    interface LanmeLorInitCallBack {
        void onFinish();
    }

    interface LanmeLorInterstitialADListener {
        void onAdError(String error);

        void onInterstitialCached();

        void onInterstitialADLoad(LanmeLorInterstitialAd interstitialAd);

        void onAdShow();

        void onADExposure();

        void onADClosed();

        void onADClicked();
    }

    interface LanmeLorFeedAdListener {
        void onError(int code, String error);

        void onMgAdFeedLoad(List<LanmeLorFeedAd> ads);
    }
}
