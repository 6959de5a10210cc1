// Stand-in for the Haorui (Meishu) ad SDK: loads a reward video; answers on the main looper
// (an empty position id answers onAdPlatformError + onAdError).
package cn.haorui.sdk.core.ad.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.haorui.sdk.core.loader.AdPlatformError;

public class RewardVideoLoader {
    private final String posId;
    private final RewardVideoAdListener listener;

    public RewardVideoLoader(Context context, String posId, RewardVideoAdListener listener) {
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
            RewardVideoAd ad = new RewardVideoAd(listener);
            listener.onAdLoaded(ad);
            listener.onVideoCached();
            listener.onAdReady(ad);
        });
    }
}
