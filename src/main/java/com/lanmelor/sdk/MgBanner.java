/*
 * Requests one banner at the given width and height as soon as it is constructed, and forwards
 * each banner event to the caller's OnBannerAdListener. The banner is kept in a field so that
 * onBannerDestory can release it. The exposure callback also reads its eCPM value from that field.
 */
package com.lanmelor.sdk;

import android.content.Context;
import android.view.View;

import com.lanmelor.interfaces.OnBannerAdListener;
import com.yd.saas.base.interfaces.AdViewBannerListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdBanner;

public class MgBanner {

    public Context context;
    public String codeId;
    public OnBannerAdListener onBannerAdListener;
    YdBanner ydBanner;

    public MgBanner(Context context, String codeId, int width, int height, OnBannerAdListener onBannerAdListener) {
        this.context = context;
        this.codeId = codeId;
        this.onBannerAdListener = onBannerAdListener;
        onBanner(width, height);
    }

    /**
     * Calling this again builds and requests a new banner and overwrites the field.
     * onBannerDestory and later exposure callbacks then act on the newest banner.
     */
    public void onBanner(int width, int height) {
        ydBanner = new YdBanner.Builder(context)
                .setKey(codeId)
                .setExpressWidth(width)
                .setExpressHeight(height)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View view) {
                        onBannerAdListener.onReceived(view);
                    }

                    @Override
                    public void onAdExposure() {
                        // Read from the field at exposure time, after build has assigned it, so
                        // the value reported to onShow comes from the banner itself.
                        int ecpm = ydBanner.getECPM();
                        onBannerAdListener.onShow(ecpm);
                    }

                    @Override
                    public void onAdClick(String url) {
                        onBannerAdListener.onClick();
                    }

                    @Override
                    public void onClosed() {
                        onBannerAdListener.onClose();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        onBannerAdListener.onError(ydError.getMsg());
                    }
                }).build();
        ydBanner.requestBanner();
    }

    /**
     * Does nothing if no banner was built; otherwise releases only the most recent one.
     */
    public void onBannerDestory() {
        if (ydBanner != null) {
            ydBanner.destroy();
        }
    }
}
