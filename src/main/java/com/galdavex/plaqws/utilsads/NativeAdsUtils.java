/*
 * Requests native feed ads and, when they load, puts the first ad's express view into the given
 * container. The loader is created once per instance; later setAds calls reuse its original
 * placement and only reload. Before a newly loaded list is stored, every ad in the previous list
 * is destroyed. Exposure events go to an optional listener that is read when they fire.
 */
package com.galdavex.plaqws.utilsads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;

public class NativeAdsUtils {
    private WMNativeAd nativeAd;
    private List<WMNativeAdData> nativeAdDataList;
    private AdsListener adsListener;

    /**
     * placementId and userId are used only when the loader is first built.
     */
    public void setAds(Activity activity, String placementId, String userId, RelativeLayout adsView) {
        HashMap<String, Object> options = new HashMap<>();
        Log.e("NativeAdsUtils", "开始请求放置");
        if (nativeAd == null) {
            nativeAd = new WMNativeAd(activity, new WMNativeAdRequest(placementId, userId, 1, options));
        }

        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onFeedAdLoad(String placementId) {
                Log.i("Sigmob", "----onFeedAdLoad  " + placementId);
                // The loaded list is read from the loader, because the callback carries only the
                // placement id.
                List<WMNativeAdData> nativeADDataList = nativeAd.getNativeADDataList();
                if (nativeADDataList != null && nativeADDataList.size() > 0) {
                    // The previously held ads are destroyed just before the new list replaces
                    // them. A null or empty result skips this branch, leaving the old ads held and
                    // displayed.
                    destroy();
                    nativeAdDataList = nativeADDataList;
                    showAds(adsView);
                }
            }

            @Override
            public void onError(WindMillError error, String placementId) {
                Log.d("Sigmob", "onError:" + error.toString() + ":" + placementId);
            }

        });
    }

    /**
     * 广告加载成功后放入容器
     */
    private void showAds(RelativeLayout adsView) {
        Log.e("NativeAdsUtils", "开始放置");
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            //这里只是简单调用了一条广告
            WMNativeAdData nativeAdData = nativeAdDataList.get(0);
            //设置广告交互监听
            nativeAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                @Override
                public void onADExposed(AdInfo adInfo) {
                    if (adsListener != null) {
                        adsListener.onADExposed(adInfo);
                    }
                }

                @Override
                public void onADError(AdInfo adInfo, WindMillError windMillError) {

                }

                @Override
                public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {

                }

                @Override
                public void onADClicked(AdInfo adInfo) {

                }
            });

            // Only express ads are rendered and attached. Other ad types get the interaction
            // listener, but no view is added to the container.
            if (nativeAdData.isExpressAd()) {
                // render is called before the express view is fetched and added to the container.
                nativeAdData.render();
                View nativeAdExpressView = nativeAdData.getExpressAdView();
                if (adsView != null) {
                    adsView.removeAllViews();
                    adsView.addView(nativeAdExpressView);
                }
            }
        }
    }

    public void setAdsListener(AdsListener adsListener) {
        this.adsListener = adsListener;
    }

    public void destroy() {
        // Destroys each non-null entry. The list reference itself is kept until the next
        // successful load replaces it.
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (WMNativeAdData nativeAdData : nativeAdDataList) {
                if (nativeAdData != null) {
                    nativeAdData.destroy();
                }
            }
        }
    }

    public interface AdsListener {
        void onADExposed(AdInfo adInfo);
    }
}
