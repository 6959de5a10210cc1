// Stand-in for the WindMill (ToBid) SDK: base of a custom-network native adapter.
package com.windmill.sdk.custom;

import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;

public abstract class WMCustomNativeAdapter extends WMCustomAdapter {

    public abstract List<WMNativeAdData> getNativeAdDataList();

    public void callLoadSuccess(List<WMNativeAdData> list) {
        call("callLoadSuccess", list);
    }

    public void callNativeAdShow(WMNativeAdData adData) {
        call("callNativeAdShow", adData);
    }

    public void callNativeAdClick(WMNativeAdData adData) {
        call("callNativeAdClick", adData);
    }
}
