// Stand-in for the WindMill (ToBid) SDK: base of a custom-network banner adapter.
package com.windmill.sdk.custom;

import android.view.View;

public abstract class WMCustomBannerAdapter extends WMCustomAdapter {

    public abstract View getBannerView();

    public void callBannerAdShow() {
        call("callBannerAdShow", null);
    }

    public void callBannerAdClick() {
        call("callBannerAdClick", null);
    }

    public void callBannerAdClosed() {
        call("callBannerAdClosed", null);
    }
}
