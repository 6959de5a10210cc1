// Stand-in for the Haorui (Meishu) ad SDK: a loaded splash ad.
package cn.haorui.sdk.core.ad.splash;

import android.view.ViewGroup;

import cn.haorui.sdk.core.ad.AdData;
import cn.haorui.sdk.core.loader.InteractionListener;

public interface ISplashAd {
    void showAd(ViewGroup container);

    void setInteractionListener(InteractionListener listener);

    AdData getData();
}
