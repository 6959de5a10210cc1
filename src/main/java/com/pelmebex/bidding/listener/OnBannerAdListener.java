package com.pelmebex.bidding.listener;

import android.view.View;

/**
 * Callbacks for a banner ad; the methods that take a View receive the banner view involved in each
 * event.
 */
public interface OnBannerAdListener {

    void onViewCreated(View view);

    void onLoad();

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);

    void onLeftApplication();

    void onError(String message);
}
