// Stand-in for the WindMill (ToBid) SDK: the SDK entry point; keeps the settings and the app id it is started with.
package com.windmill.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class WindMillAd {
    private static final WindMillAd sharedAds = new WindMillAd();
    private final Map<String, Map<String, String>> placementCustomMaps = new HashMap<>();
    private String appId;
    private WMAdConfig adConfig;
    private WMNetworkInitListener networkInitListener;
    private int userAge;
    private boolean adult;
    private boolean debugEnable;
    private boolean personalizedAdvertisingOn;
    private WindMillConsentStatus consentStatus;
    private WindMillUserAgeStatus userAgeStatus;

    public static WindMillAd sharedAds() {
        return sharedAds;
    }

    public static String getVersion() {
        return "4.3.0";
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public void setPersonalizedAdvertisingOn(boolean personalizedAdvertisingOn) {
        this.personalizedAdvertisingOn = personalizedAdvertisingOn;
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus userAgeStatus) {
        this.userAgeStatus = userAgeStatus;
    }

    public void setNetworkInitListener(WMNetworkInitListener networkInitListener) {
        this.networkInitListener = networkInitListener;
    }

    public void initPlacementCustomMap(String placementId, Map<String, String> customMap) {
        placementCustomMaps.put(placementId, customMap);
    }

    public boolean startWithAppId(Context context, String appId) {
        return startWithAppId(context, appId, null);
    }

    public boolean startWithAppId(Context context, String appId, WMAdConfig adConfig) {
        this.appId = appId;
        this.adConfig = adConfig;
        return isInit();
    }

    public boolean isInit() {
        return appId != null && !appId.isEmpty();
    }
}
