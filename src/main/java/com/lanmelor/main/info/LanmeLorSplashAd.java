/*
 * Contract for a splash ad. It supplies its view for a Context and reports events to a
 * SplashScreenListener. It exposes eCPM for bidding and takes win or loss notices before onDestory
 * releases it.
 */
package com.lanmelor.main.info;

import android.content.Context;
import android.view.View;

import com.lanmelor.main.showback.SplashScreenListener;

/**
 * 开屏广告的接口
 */
public interface LanmeLorSplashAd {

    // 获取开屏广告的View
    View getSplashView(Context context);

    // 监听方法
    void setSplashScreenListener(SplashScreenListener mgSplashListener);

    // 当前ecpm
    int getEcpm();

    // 竞价成功和失败通知
    void winNotice(String winNotice);

    void failNotice(String loseNotice);

    public void onDestory();

}
