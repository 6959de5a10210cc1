// Stand-in for the WindMill (ToBid) SDK: what a callback reports about the ad shown.
package com.windmill.sdk.models;

public class AdInfo {
    private final String placementId;
    private final String eCPM;

    public AdInfo(String placementId, String eCPM) {
        this.placementId = placementId;
        this.eCPM = eCPM;
    }

    public String geteCPM() {
        return eCPM;
    }
}
