/*
 * Initializes the ad network SDK when the mediation framework asks for it, and reports the SDK's
 * version. initializeADN turns on SDK logging and then starts initialization with the app ID from
 * the mediation config. Success is reported to the framework only from the onFinish callback.
 */
package com.pridazo.adapter;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.lanmelor.main.LanmeLorInit;
import com.lanmelor.main.LanmeLorNative;

import java.util.Map;

public class MgGroupMoreInitAdapter extends MediationCustomInitLoader {
    private static final String TAG="MgGroupMoreInitAdapter";
    @Override
    public void initializeADN(Context context, MediationCustomInitConfig initConfig, Map<String, Object> extraObject) {
        Log.d(TAG, "initializeADN: ");
        LanmeLorInit.getInstance().setENABLE_LOGCAT(true);
        final String appId = initConfig.getAppId();
        Log.d(TAG, "initializeADN: appId:"+appId);
        LanmeLorInit.getInstance().initSDK(context, appId, "YOUR_APP_KEY", false, false, new LanmeLorNative.LanmeLorInitCallBack() {

            @Override
            public void onFinish() {
                Log.d(TAG, "onFinish: ");
                // Success is signalled only when the SDK's init callback finishes, not when
                // initSDK returns.
                callInitSuccess();
            }
        });
    }

    @Override
    public String getNetworkSdkVersion() {
        return LanmeLorInit.getInstance().getSDKVersion();
    }
}
