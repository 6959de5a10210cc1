package com.lanmelor.main;

import android.app.Activity;

import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.main.info.LanmeLorInterstitialAd;
import com.lanmelor.sdk.LanmeLorSDK;
import com.lanmelor.start.LanmeLorLogUtil;

class LanmeLorInterstitialAdImpl implements LanmeLorInterstitialAd {
    private static final String TAG = "LanmeLorInterstitialAd";
    private final OnInterstitialAdListener.MgInterstitialAd mgInterstitialAd;

    LanmeLorInterstitialAdImpl(OnInterstitialAdListener.MgInterstitialAd mgInterstitialAd) {
        this.mgInterstitialAd = mgInterstitialAd;
    }

    @Override
    public void show(Activity activity) {
        mgInterstitialAd.show(activity);
    }

    @Override
    public int getEcpm() {
        return mgInterstitialAd.getEcpm();
    }

    // YD 没有竞价通知的接口, 只记录
    @Override
    public void winNotice(String winNotice) {
        LanmeLorLogUtil.d(TAG, "winNotice: " + winNotice);
    }

    @Override
    public void failNotice(String loseNotice) {
        LanmeLorLogUtil.d(TAG, "failNotice: " + loseNotice);
    }

    @Override
    public void onDestory() {
        LanmeLorSDK.getInstance().lanmelorInterstitialAdDestory();
    }
}
