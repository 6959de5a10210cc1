// Stand-in for the Haorui (Meishu) ad SDK: a loaded interstitial; showAd covers the activity with the creative,
// reports the exposure, and closes after BaseAd.SHOW_MILLIS.
package cn.haorui.sdk.core.ad.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

import cn.haorui.sdk.core.ad.BaseAd;

public class InterstitialAd extends BaseAd {
    private final InterstitialAdListener listener;

    InterstitialAd(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        present((ViewGroup) activity.findViewById(android.R.id.content), listener::onAdExposure, listener::onAdClosed);
    }
}
