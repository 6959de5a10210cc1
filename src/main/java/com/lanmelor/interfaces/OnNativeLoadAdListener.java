/*
 * Outcome of loading a native ad: its MgNativeInfo, or an error message.
 */
package com.lanmelor.interfaces;

public interface OnNativeLoadAdListener {
    void onNativeLoaded(MgNativeInfo mgNativeInfo);

    void onNativeAdFail(String error);
}
