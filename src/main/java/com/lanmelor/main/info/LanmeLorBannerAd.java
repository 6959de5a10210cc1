/*
 * Contract for a banner ad: it supplies its view and reports show and click events, each with an
 * int type.
 */
package com.lanmelor.main.info;

import android.view.View;

public interface LanmeLorBannerAd {

    interface AdInteractionListener {

        void onAdShow(View view, int type);

        void onAdClick(View view, int type);

    }

    View getBannerView();
    // Banner广告互动回调
    void setBannerInteractionListener(AdInteractionListener listener);

}
