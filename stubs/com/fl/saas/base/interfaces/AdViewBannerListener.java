// Stand-in for the FL SaaS SDK: banner callbacks.
package com.fl.saas.base.interfaces;

import android.view.View;

import com.fl.saas.config.exception.YdError;

public interface AdViewBannerListener {
    void onReceived(View view);

    void onClosed();

    void onAdExposure();

    void onAdClick(String url);

    void onAdFailed(YdError error);
}
