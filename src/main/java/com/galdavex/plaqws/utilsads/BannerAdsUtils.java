/*
 * Loads one banner ad view and places it into a given container once loading succeeds, forwarding
 * shown and closed events to an optional listener. setAds reuses the same banner view across
 * calls, replacing its listener and issuing a new load each time. showAds detaches the banner from
 * any earlier parent before adding it to the new container.
 */
package com.galdavex.plaqws.utilsads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class BannerAdsUtils {
    private WMBannerView bannerView;
    private AdsListener adsListener;

    /**
     * Each call re-registers the listener and starts a new load. The adsView captured here is the
     * container the banner goes into when that load succeeds. adsListener is read at callback
     * time, so it may be set before or after this call.
     */
    public void setAds(Activity activity, String placementId, String userId, RelativeLayout adsView) {
        if (bannerView == null) {
            bannerView = new WMBannerView(activity);
        }
        bannerView.setAutoAnimation(true);
        bannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                // A successful load is the only path that puts the banner on screen.
                showAds(adsView);
            }

            @Override
            public void onAdLoadError(WindMillError error, String placementId) {

            }

            @Override
            public void onAdClicked(AdInfo info) {

            }

            @Override
            public void onAdShown(AdInfo info) {
                if (null != adsListener) adsListener.onAdShown(info);
            }

            @Override
            public void onAdClosed(AdInfo info) {
                if (null != adsListener) adsListener.onAdClosed(info);
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {

            }

            @Override
            public void onAdAutoRefreshFail(WindMillError windMillError, String placementId) {

            }
        });
        // 添加自定义参数
        HashMap<String, Object> options = new HashMap<>();
        //创建广告请求对象
        WMBannerAdRequest request = new WMBannerAdRequest(placementId, userId, options);
        //加载横幅广告
        bannerView.loadAd(request);
    }

    public void showAds(ViewGroup viewGroup) {
        // Does nothing until the banner reports ready, so a call made before a load succeeds has
        // no effect.
        if (bannerView != null && bannerView.isReady()) {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeAllViews();
            }
            if (viewGroup != null) {
                // Emptying the container first leaves the banner as its only child.
                viewGroup.removeAllViews();
                viewGroup.addView(bannerView);
            }
        }
    }

    public void setAdsListener(AdsListener adsListener) {
        this.adsListener = adsListener;
    }

    public void destroy() {
    }

    public interface AdsListener {
        void onAdClosed(AdInfo info);

        void onAdShown(AdInfo info);
    }
}
