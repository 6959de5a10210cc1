// Stand-in for the Haorui (Meishu) ad SDK: a loaded reward video; showAd covers the activity with the creative,
// reports the exposure, and after BaseAd.SHOW_MILLIS the reward and the close.
package cn.haorui.sdk.core.ad.reward;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;

import cn.haorui.sdk.core.ad.BaseAd;

public class RewardVideoAd extends BaseAd {
    private final RewardVideoAdListener listener;

    RewardVideoAd(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        present((ViewGroup) activity.findViewById(android.R.id.content), listener::onAdExposure, () -> {
            listener.onReward(new HashMap<>());
            listener.onAdClosed();
        });
    }
}
