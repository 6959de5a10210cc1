// Stand-in for the WindMill (ToBid) SDK: base of a custom-network interstitial adapter.
package com.windmill.sdk.custom;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter extends WMCustomAdapter {

    public abstract void showAd(Activity activity, HashMap<String, String> extraData, Map<String, Object> weakExtraData);

    public void callVideoAdShow() {
        call("callVideoAdShow", null);
    }

    public void callVideoAdClick() {
        call("callVideoAdClick", null);
    }

    public void callVideoAdClosed() {
        call("callVideoAdClosed", null);
    }
}
