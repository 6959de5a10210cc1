// Stand-in for the YD SaaS SDK (com.yd.saas): mixed native loading. The filled ad is an express ad whose
// media view is a plain View; the NativeAdView it is registered in reports the impression when attached to a
// window and the click when clicked; prepare() registers the click views and the close view.
package com.yd.saas.ydsdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.common.util.feature.Size;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.StandInAd;

import java.util.Collections;
import java.util.List;

public class YdSDK {

    public static void loadMixNative(Context context, AdParams adParams, NativeLoadListener listener) {
        StandInAd.post(() -> {
            YdError error = StandInAd.keyError(adParams.getKey());
            if (error != null) {
                listener.onAdFailed(error);
            } else {
                listener.onNativeAdLoaded(new StandInNativeAd(context));
            }
        });
    }

    private static class StandInNativeAd implements NativeAd {
        private final View mediaView;
        private NativeAdView nativeAdView;
        private NativeEventListener listener;

        StandInNativeAd(Context context) {
            mediaView = new View(context);
            mediaView.setBackgroundColor(0xFFB2EBF2);
        }

        @Override
        public boolean isNativeExpress() {
            return true;
        }

        @Override
        public int getECPM() {
            return StandInAd.ECPM;
        }

        @Override
        public void renderAdContainer(NativeAdView nativeAdView, View customView) {
            this.nativeAdView = nativeAdView;
            StandInAd.showOnAttach(nativeAdView, () -> {
                if (listener != null) {
                    listener.onAdImpressed(nativeAdView);
                }
            });
            registerClick(nativeAdView);
            registerClick(customView);
        }

        @Override
        public void prepare(NativePrepareInfo prepareInfo) {
            for (View view : prepareInfo.getClickViewList()) {
                registerClick(view);
            }
            for (View view : prepareInfo.getCtaViewList()) {
                registerClick(view);
            }
            View closeView = prepareInfo.getCloseView();
            if (closeView != null) {
                closeView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClose(nativeAdView);
                    }
                });
            }
        }

        private void registerClick(View view) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked(nativeAdView);
                    }
                });
            }
        }

        @Override
        public void setNativeEventListener(NativeEventListener listener) {
            this.listener = listener;
        }

        @Override
        public NativeMaterial getAdMaterial() {
            return new NativeMaterial() {
                @Override
                public int getAdType() {
                    return 1;
                }

                @Override
                public boolean isNativeAppAd() {
                    return false;
                }

                @Override
                public String getTitle() {
                    return "YD stand-in ad";
                }

                @Override
                public String getDescription() {
                    return "A plain view served by the YD SaaS stand-in";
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
                    return Collections.emptyList();
                }

                @Override
                public String getCallToAction() {
                    return "Open";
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
                    return mediaView;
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
}
