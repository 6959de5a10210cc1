/*
 * Wraps a template native ad view for the mix-native adapter layer. Bid outcomes are reported back
 * to the wrapped ad, its eCPM is exposed for client-side bidding, and rendering binds the view
 * into the ad container before asking it to draw. The material it supplies is empty apart from the
 * ad view itself, since the template draws its own content.
 */
package com.lanmelor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.custom.mixnative.CustomNativeAd;
import com.yd.saas.common.util.feature.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板
 */
public class TestCustomExpressAd extends CustomNativeAd<NativeExpressADView> {

    protected TestCustomExpressAd(Context context, NativeExpressADView ad) {
        super(context, ad);
    }

    /**
     * 竞价结果通知
     *
     * @param winFlag          true 表示本次竞胜，false 表示本次竞败
     * @param e_price          竞胜时作为预期成本价上报，竞败时作为胜出方出价上报
     * @param secondPrice      竞胜时作为最高失败出价上报
     * @param loss_notify_type 未使用，竞败原因固定上报为 1
     */
    @Override
    public void biddingResult(boolean winFlag, int e_price, int secondPrice, int loss_notify_type) {
        // Nothing is sent when no ad is held. A fresh map is built per call; e.g. a win with 500
        // and 300 sends expectCostPrice 500 and highestLossPrice 300.
        getNativeAdOpt().ifPresent(expressAd -> {
            Map<String, Object> biddingResultMap = new HashMap<>();
            if (winFlag) {
                //竞价广告胜出，广告媒体发送获胜通知
                biddingResultMap.put("expectCostPrice", e_price);
                biddingResultMap.put("highestLossPrice", secondPrice);
                expressAd.sendWinNotification(biddingResultMap);
            } else {
                //竞价广告失败，广告媒体发送通知失败
                biddingResultMap.put("winPrice", e_price);
                //竞败原因
                biddingResultMap.put("lossReason", 1);
                expressAd.sendLossNotification(biddingResultMap);
            }
        });
    }

    @Override
    public int getC2SBiddingECPM() {
        // Returns 0 when no ad is held.
        int ecpm = 0;
        if (getNativeAd() != null) {
            ecpm = getNativeAd().getECPM();
        }
        return ecpm;
    }

    @Override
    protected void init(NativeExpressADView ad) {
        // 模板广告的曝光、点击、关闭由 TestCustomMixNative 中的 NativeExpressADListener 回调
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    protected void render(NativeExpressADView ad, NativePrepareInfo nativePrepareInfo) {
        // 模板View渲染到广告容器中
        bindContainer(ad);
        ad.render();
    }

    @Override
    protected NativeMaterial createNativeMaterial(NativeExpressADView expressAd) {
        // Every text, URL, image and app-info member is null, size is 0x0, duration and type are
        // 0; callers must tolerate those values, and only getAdMediaView returns something.
        return new NativeMaterial() {

            @Override
            public int getAdType() {
                return 0;
            }

            @Override
            public boolean isNativeAppAd() {
                return false;
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String getDescription() {
                return null;
            }

            @Override
            public String getAdLogoUrl() {
                return null;
            }

            @Override
            public String getIconUrl() {
                return null;
            }

            @Override
            public String getMainImageUrl() {
                return null;
            }

            @Override
            public List<String> getImageUrlList() {
                return null;
            }

            @Override
            public String getCallToAction() {
                return null;
            }

            @Override
            public Size getSize() {
                return new Size(0, 0);
            }

            @Override
            public double getVideoDuration() {
                return 0;
            }

            @Override
            public String getVideoUrl() {
                return null;
            }

            @Override
            public View getAdMediaView() {
                return expressAd;
            }

            @Override
            public Bitmap getAdLogo() {
                return null;
            }

            @Override
            public Bitmap getAdLogoBitmap() {
                return null;
            }

            @Override
            public NativeAdAppInfo getAdAppInfo() {
                return null;
            }
        };
    }

}
