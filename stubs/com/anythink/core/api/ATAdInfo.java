// Stand-in for the TopOn (AnyThink) SDK: facts about a loaded ad; every stand-in ad bids ECPM.
package com.anythink.core.api;

public class ATAdInfo {
    public static final double ECPM = 10.0;

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public double getEcpm() {
        return ECPM;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ECPM + "}";
    }
}
