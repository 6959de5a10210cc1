// Stand-in for the Haorui (Meishu) ad SDK: the splash ad; showAd puts the creative in the container, reports
// present and exposure, and closes after BaseAd.SHOW_MILLIS.
package cn.haorui.sdk.core.ad.splash;

import android.view.ViewGroup;

import cn.haorui.sdk.core.ad.BaseAd;

class SplashAd extends BaseAd implements ISplashAd {
    private final SplashAdListener listener;

    SplashAd(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd(ViewGroup container) {
        present(container, () -> {
            listener.onAdPresent(this);
            listener.onAdExposure();
        }, listener::onAdClosed);
    }
}
