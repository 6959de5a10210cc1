// Stand-in for the YD SaaS SDK (com.yd.saas): base of a custom-network native ad. It is the NativeAd the host
// hands to the app: the constructor calls init(T) and createNativeMaterial(T); prepare(info) and render(info) call
// render(T, info); getEventListener() forwards to the NativeEventListener the app set, with the NativeAdView the app
// registered; bindContainer adds the network's container to that NativeAdView.
package com.yd.saas.base.custom.mixnative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.config.exception.YdError;

import java.util.Optional;

public abstract class CustomNativeAd<T> implements NativeAd {
    private final Context context;
    private final T nativeAd;
    private final NativeMaterial nativeMaterial;
    private final EventListener eventListener = new EventListener();
    private NativeAdView nativeAdView;
    private NativeEventListener nativeEventListener;

    protected CustomNativeAd(Context context, T nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
        init(nativeAd);
        this.nativeMaterial = createNativeMaterial(nativeAd);
    }

    public abstract void biddingResult(boolean winFlag, int price, int secondPrice, int adnId);

    public abstract int getC2SBiddingECPM();

    public abstract boolean isNativeExpress();

    protected abstract void init(T nativeAd);

    protected abstract void render(T nativeAd, NativePrepareInfo prepareInfo);

    protected abstract NativeMaterial createNativeMaterial(T nativeAd);

    public T getNativeAd() {
        return nativeAd;
    }

    public Optional<T> getNativeAdOpt() {
        return Optional.ofNullable(nativeAd);
    }

    public Context getContext() {
        return context;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    protected void bindContainer(ViewGroup container) {
        if (nativeAdView != null && container.getParent() == null) {
            nativeAdView.addView(container);
        }
    }

    public void render(NativePrepareInfo prepareInfo) {
        render(nativeAd, prepareInfo);
    }

    @Override
    public NativeMaterial getAdMaterial() {
        return nativeMaterial;
    }

    @Override
    public int getECPM() {
        return getC2SBiddingECPM();
    }

    @Override
    public void renderAdContainer(NativeAdView nativeAdView, View customView) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public void prepare(NativePrepareInfo prepareInfo) {
        render(prepareInfo);
    }

    @Override
    public void setNativeEventListener(NativeEventListener listener) {
        this.nativeEventListener = listener;
    }

    /** The events a custom native ad reports; each goes to the app's NativeEventListener. */
    public class EventListener {
        public void onNativeAdShow() {
            if (nativeEventListener != null) {
                nativeEventListener.onAdImpressed(nativeAdView);
            }
        }

        public void onNativeAdClicked() {
            if (nativeEventListener != null) {
                nativeEventListener.onAdClicked(nativeAdView);
            }
        }

        public void onNativeAdClose() {
            if (nativeEventListener != null) {
                nativeEventListener.onAdClose(nativeAdView);
            }
        }

        public void onNativeAdError(int code, String msg) {
            if (nativeEventListener != null) {
                nativeEventListener.onAdFailed(nativeAdView, new YdError(code, msg));
            }
        }

        public void onAdVideoStart() {
            if (nativeEventListener != null) {
                nativeEventListener.onAdVideoStart(nativeAdView);
            }
        }

        public void onAdVideoEnd() {
            if (nativeEventListener != null) {
                nativeEventListener.onAdVideoEnd(nativeAdView);
            }
        }
    }
}
