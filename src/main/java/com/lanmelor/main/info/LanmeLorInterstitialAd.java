/*
 * Contract for an interstitial ad: show on an Activity, report eCPM, take bid win or loss notices,
 * then release with onDestory.
 */
package com.lanmelor.main.info;

import android.app.Activity;

/**
 * 插屏广告的基础接口
 */
public interface LanmeLorInterstitialAd {

    // 插屏广告展示
    void show(Activity activity);

    // 当前比价的价格
    int getEcpm();

    // 竞价成功通知
    void winNotice(String winNotice);

    // 竞价失败通知
    void failNotice(String loseNotice);

    void onDestory();
}
