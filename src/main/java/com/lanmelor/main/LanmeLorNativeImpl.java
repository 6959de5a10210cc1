package com.lanmelor.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmelor.interfaces.MgNativeInfo;
import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.interfaces.OnNativeLoadAdListener;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.sdk.LanmeLorSDK;

import java.util.Collections;
import java.util.List;

/**
 * LanmeLorNative 的实现, 广告来自 LanmeLorSDK
 */
class LanmeLorNativeImpl implements LanmeLorNative {
    static final int FEED_ERROR_CODE = -1;

    @Override
    public void onCreateInterstitial(Context context, LanmeLorAD lanmeLorAD, LanmeLorInterstitialADListener listener) {
        LanmeLorSDK.getInstance().lanmelorInterstitialAd(context, lanmeLorAD.getCodeId(), new OnInterstitialAdListener() {
            @Override
            public void onLoad(MgInterstitialAd mgInterstitialAd) {
                listener.onInterstitialADLoad(new LanmeLorInterstitialAdImpl(mgInterstitialAd));
                listener.onInterstitialCached();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onADClicked();
            }

            @Override
            public void onClose() {
                listener.onADClosed();
            }

            @Override
            public void onError(String error) {
                listener.onAdError(error);
            }
        });
    }

    @Override
    public void onCreateFeed(Context context, LanmeLorAD lanmeLorAD, LanmeLorFeedAdListener listener) {
        // 自渲染广告需要一个承载的View, 调用方没有传时用一个空的容器
        View adView = lanmeLorAD.getView() != null ? lanmeLorAD.getView() : new FrameLayout(context);
        LanmeLorSDK.getInstance().onNativeFeed(context, lanmeLorAD.getCodeId(), lanmeLorAD.getWidth(), lanmeLorAD.getHeight(), adView, new OnNativeLoadAdListener() {
            @Override
            public void onNativeLoaded(MgNativeInfo mgNativeInfo) {
                List<LanmeLorFeedAd> ads = Collections.singletonList(new LanmeLorFeedAdImpl(context, mgNativeInfo));
                listener.onMgAdFeedLoad(ads);
            }

            @Override
            public void onNativeAdFail(String error) {
                listener.onError(FEED_ERROR_CODE, error);
            }
        });
    }

    @Override
    public void onInterstitialDestory() {
        LanmeLorSDK.getInstance().lanmelorInterstitialAdDestory();
    }
}
