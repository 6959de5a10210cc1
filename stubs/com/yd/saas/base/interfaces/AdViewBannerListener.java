// Stand-in for the YD SaaS SDK (com.yd.saas): listener.
package com.yd.saas.base.interfaces;

import android.view.View;
import com.yd.saas.config.exception.YdError;

public interface AdViewBannerListener {
    void onReceived(View view);

    void onAdExposure();

    void onAdClick(String url);

    void onClosed();

    void onAdFailed(YdError error);
}
