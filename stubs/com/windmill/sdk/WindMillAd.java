// Stand-in for the WindMill (ToBid) SDK: the SDK entry point; keeps the app id it is started with and whether
// personalized advertising is on.
package com.windmill.sdk;

import android.content.Context;

import java.util.Map;

public class WindMillAd {
    private static final WindMillAd sharedAds = new WindMillAd();
    private String appId;
    private boolean personalizedAdvertisingOn;

    public static WindMillAd sharedAds() {
        return sharedAds;
    }

    public static String getVersion() {
        return "4.3.0";
    }

    /**
     * In this stub, setUserAge, setAdult, setDebugEnable, the consent and age-restriction setters,
     * setNetworkInitListener and initPlacementCustomMap ignore their arguments and keep nothing,
     * so the ads here never depend on them.
     */
    public void setUserAge(int userAge) {
    }

    public void setAdult(boolean adult) {
    }

    public void setDebugEnable(boolean debugEnable) {
    }

    public void setPersonalizedAdvertisingOn(boolean personalizedAdvertisingOn) {
        this.personalizedAdvertisingOn = personalizedAdvertisingOn;
    }

    public boolean isPersonalizedAdvertisingOn() {
        return personalizedAdvertisingOn;
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus consentStatus) {
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus userAgeStatus) {
    }

    public void setNetworkInitListener(WMNetworkInitListener networkInitListener) {
    }

    public void initPlacementCustomMap(String placementId, Map<String, String> customMap) {
    }

    public boolean startWithAppId(Context context, String appId) {
        return startWithAppId(context, appId, null);
    }

    public boolean startWithAppId(Context context, String appId, WMAdConfig adConfig) {
        this.appId = appId;
        return isInit();
    }

    public boolean isInit() {
        return appId != null && !appId.isEmpty();
    }
}
