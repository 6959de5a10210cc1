// Stand-in for the Haorui (Meishu) ad SDK: loads an interstitial; answers on the main looper
// (an empty position id answers onAdPlatformError + onAdError).
package cn.haorui.sdk.core.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.haorui.sdk.core.loader.AdPlatformError;

public class InterstitialAdLoader {
    private final String posId;
    private final InterstitialAdListener listener;

    public InterstitialAdLoader(Activity activity, String posId, InterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError("posId is empty"));
                listener.onAdError();
                return;
            }
            InterstitialAd ad = new InterstitialAd(listener);
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }
}
