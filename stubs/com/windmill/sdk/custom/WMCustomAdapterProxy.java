// Stand-in for the WindMill (ToBid) SDK: the init proxy of a custom network; the host hears the result.
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    private WMCustomAdapter.HostListener hostListener;

    /** Host side: where callInitSuccess / callInitFail go. */
    public void setHostListener(WMCustomAdapter.HostListener hostListener) {
        this.hostListener = hostListener;
    }

    public abstract void initializeADN(Context context, Map<String, Object> info);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract void notifyPrivacyStatusChange();

    public void callInitSuccess() {
        if (hostListener != null) {
            hostListener.onCall("callInitSuccess", null);
        }
    }

    public void callInitFail(int code, String message) {
        if (hostListener != null) {
            hostListener.onCall("callInitFail", new WMAdapterError(code, message));
        }
    }
}
