/*
 * Loads ads from the SDK for the mix-native handler in two modes, a self-rendered one started by
 * loadNative and an express one started by loadExpress. Both read the app and placement IDs from
 * the map, initialize the SDK holder with the app ID, then build an SDK ad object whose anonymous
 * listener reports back through onNativeAdLoaded or onNativeAdLoadError. In express mode the
 * loaded view is wrapped and kept in expressAd, so that later exposure, click and close callbacks
 * can be forwarded to that wrapper's event listener.
 */
package com.lanmelor.adapter;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yd.saas.base.custom.mixnative.CustomMixNativeHandler;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.gdt.config.GDTManagerHolder;

import java.util.List;
import java.util.Map;

public class TestCustomMixNative extends CustomMixNativeHandler {

    /**
     * Set by the express load callback and read by the later exposure, click and close callbacks;
     * it stays null until an express ad loads, and each successful express load replaces it.
     */
    private TestCustomExpressAd expressAd;

    @Override
    public void loadNative(Context context, Map<String, Object> map) {
        // Both values must be Strings under these exact keys: a non-String value makes the cast
        // throw ClassCastException, and a missing key yields null.
        String appId = (String) map.get("appId");
        String placementId = (String) map.get("placeId");
        GDTManagerHolder.init(context, appId);
        NativeUnifiedAD nativeAd = getNativeAd(context, placementId);
        nativeAd.loadData(1);
    }

    private NativeUnifiedAD getNativeAd(Context context, String placementId) {
        // 加载广告监听器
        NativeADUnifiedListener mNativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result is reported as a load error with code 0 instead of a
                // success; otherwise only the first item of the list is wrapped and delivered.
                if (list == null || list.isEmpty()) {
                    onNativeAdLoadError(0, "优量汇返回广告异常");
                    return;
                }
                onNativeAdLoaded(new TestCustomNativeAd(context, list.get(0)));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK's own error code and message are passed through unchanged.
                onNativeAdLoadError(adError.getErrorCode(), adError.getErrorMsg());
            }
        };
        return new NativeUnifiedAD(context, placementId, mNativeADUnifiedListener);
    }


    //以下是模板代码
    @Override
    public void loadExpress(Context context, Map<String, Object> map, float width, float height) {
        LogcatUtil.d("loadExpress");
        String appId = (String) map.get("appId");
        String placementId = (String) map.get("placeId");
        GDTManagerHolder.init(context, appId);
        // The int casts truncate toward zero, so a request of 320.9 by 250.5 asks for an ad size
        // of 320 by 250.
        ADSize adSize = new ADSize((int) width, (int) height);
        NativeExpressAD nativeAd = getNativeAdExpress(context, placementId, adSize);
        nativeAd.loadAD(1);
    }


    private NativeExpressAD getNativeAdExpress(Context context, String placementId, ADSize size) {
        // 加载广告监听器
        return new NativeExpressAD(context, size, placementId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list == null || list.isEmpty()) {
                    onNativeAdLoadError(0, "优量汇返回广告异常");
                    return;
                }
                // The wrapper is stored before onNativeAdLoaded runs, so exposure, click and close
                // callbacks that follow can reach its event listener.
                expressAd = new TestCustomExpressAd(context, list.get(0));
                onNativeAdLoaded(expressAd);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A render failure is reported through the same load-error path with code 0, even
                // when onADLoaded has already delivered the ad for this request.
                onNativeAdLoadError(0, "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // The null check keeps a callback that arrives before any express ad has been
                // stored from dereferencing null; such events are simply dropped.
                if (expressAd != null) {
                    expressAd.getEventListener().onNativeAdShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (expressAd != null) {
                    expressAd.getEventListener().onNativeAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (expressAd != null) {
                    expressAd.getEventListener().onNativeAdClose();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                onNativeAdLoadError(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
    }
}
