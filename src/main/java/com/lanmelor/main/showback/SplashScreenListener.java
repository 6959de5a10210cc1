/*
 * Callbacks a splash ad fires on close, on click, and at the start and end of showing.
 */
package com.lanmelor.main.showback;

/**
 * 开屏广告的回调接口
 */
public interface SplashScreenListener {
    // 广告关闭
    void onAdClose();

    // 广告点击
    void onAdClick();

    void showStart();

    void showEnd();
}
