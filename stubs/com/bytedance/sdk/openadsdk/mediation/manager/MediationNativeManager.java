// Stand-in for the CSJ / GroMore (Pangle) SDK: the mediation facts of a feed ad; the stand-in's feed ads are express.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {

    public MediationNativeManager(String ecpm) {
        super(ecpm);
    }

    public boolean isExpress() {
        // Always true here; the SDK reports whether the ad is express.
        return true;
    }
}
