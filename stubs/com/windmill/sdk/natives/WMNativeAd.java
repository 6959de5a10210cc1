// Stand-in for the WindMill (ToBid) SDK: loads native (express, video) ads; answers on the main looper.
package com.windmill.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final Context context;
    private final WMNativeAdRequest request;
    private List<WMNativeAdData> nativeADDataList;

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        this.context = context;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        String placementId = request.getPlacementId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(WindMillError.ERROR_AD_PLACEMENT_ID_EMPTY, placementId);
                return;
            }
            List<WMNativeAdData> list = new ArrayList<>();
            // A load in this stub needs no network and always gives at least one express ad: an ad
            // count of 0 or less still yields 1. The real SDK can also fail, for example with no
            // fill.
            for (int i = 0; i < Math.max(1, request.getAdCount()); i++) {
                list.add(new WMNativeExpressAdData(context, placementId));
            }
            nativeADDataList = list;
            listener.onFeedAdLoad(placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return nativeADDataList;
    }

    public void destroy() {
        if (nativeADDataList != null) {
            for (WMNativeAdData adData : nativeADDataList) {
                adData.destroy();
            }
            nativeADDataList = null;
        }
    }

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }
}
