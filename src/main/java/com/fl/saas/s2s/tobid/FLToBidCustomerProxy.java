/*
 * Initializes the Yd SDK when ToBid starts this custom ad network and reports the outcome through
 * callInitSuccess or callInitFail. It also declares the adapter contract version and the network
 * SDK version that ToBid reads.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;
import android.util.Log;

import com.fl.saas.common.util.CommConstant;
import com.fl.saas.ydsdk.manager.YdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * ToBid 自定义广告网络的初始化代理
 */
public class FLToBidCustomerProxy extends WMCustomAdapterProxy {

    private final static String TAG = CommConstant.getClassTag("FLToBid",FLToBidCustomerProxy.class);

    /**
     * 版本唯一标识，代表该版本的广告接口
     */
    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }


    @Override
    public String getNetworkSdkVersion() {
        return "2.8.9";
    }


    @Override
    public void initializeADN(Context context, Map<String, Object> info) {
        try {
            // custom_info must be a JSON string. optString gives an empty appId when the key is
            // missing instead of failing.
            String customInfo = (String) info.get("custom_info");
            String appId = new JSONObject(customInfo).optString("appId");
            Log.d(TAG, "initializeADN:" + appId);
            YdConfig.getInstance().init(context, appId, "", true);
            callInitSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }
    }

    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG,"notifyPrivacyStatusChange");
    }
}
