// Stand-in for the GroMore custom-network host side: the base of a network's native adapter. The stand-in host
// asks for express ads only, so isNativeAd (self-render) is false. The ads handed to callLoadSuccess report to
// the same HostListener.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomBridge {

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public boolean isNativeAd() {
        return false;
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        for (MediationCustomNativeAd ad : ads) {
            ad.setHostListener(getHostListener());
        }
        callHost("callLoadSuccess", ads);
    }

    public void callLoadFail(int code, String message) {
        callHost("callLoadFail", code, message);
    }
}
