// Stand-in for the WindMill (ToBid) SDK: what the host lets the SDK read; subclasses override.
package com.windmill.sdk;

public class WMCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }
}
