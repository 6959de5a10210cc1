// Stand-in for the Haorui (Meishu) ad SDK: loads a splash ad without showing it; answers on the main looper
// (an empty position id answers onAdPlatformError + onAdError).
package cn.haorui.sdk.core.ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.haorui.sdk.core.loader.AdPlatformError;

public class SplashAdLoader {
    private final String posId;
    private final SplashAdListener listener;

    public SplashAdLoader(Context context, String posId, SplashAdListener listener, int timeoutMillis) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdPlatformError(new AdPlatformError("posId is empty"));
                listener.onAdError();
                return;
            }
            SplashAd ad = new SplashAd(listener);
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }
}
