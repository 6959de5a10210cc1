/*
 * Initializes the external SDK for WindMill: initializeADN reads the appid from the custom_info
 * JSON, enables SDK logging, starts initSDK and reports success from its finish callback or
 * failure on any thrown exception. It also reports the network SDK version and adapter contract
 * version 2.
 */
package com.pelmebex.bidding.adapter;

import android.content.Context;
import android.util.Log;

import com.pelmebex.bidding.ManGoMobi;
import com.lanmelor.main.LanmeLorInit;
import com.lanmelor.main.LanmeLorNative;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class MGProxy extends WMCustomAdapterProxy {
    private final  static String TAG = "MGProxy";
    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        Log.d(TAG, "initializeADN: 开始初始化芒果SDK");
        try {
            // A missing or malformed custom_info, or one without appid, throws and lands in the
            // failure branch.
            String info = (String) map.get("custom_info");
            JSONObject customJson = new JSONObject(info);
            String appId = customJson.getString("appid");
            Log.d(TAG, "initializeADN: "+appId);
            LanmeLorInit.getInstance().setENABLE_LOGCAT(true);
            LanmeLorInit.getInstance().initSDK(context, appId, "YOUR_APP_KEY", false, false, new LanmeLorNative.LanmeLorInitCallBack() {
                @Override
                public void onFinish() {
                    Log.d(TAG, "onFinish: ");
                    // Success is reported only from the SDK's finish callback, not when initSDK
                    // returns.
                    callInitSuccess();
                }
            });
        } catch (Exception e) {
            callInitFail(1001,"初始化异常");
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        Log.d(TAG, "getNetworkSdkVersion: "+ ManGoMobi.getInstance().sdkVersion());
        return ManGoMobi.getInstance().sdkVersion();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        Log.d(TAG, "baseOnToBidCustomAdapterVersion: ");
        return 2;
    }

    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange: ");
    }
}
