// Stand-in for the GroMore custom-network host side: the base of a network's init adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader extends MediationCustomBridge {

    public abstract void initializeADN(Context context, MediationCustomInitConfig initConfig, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public void callInitSuccess() {
        callHost("callInitSuccess");
    }
}
