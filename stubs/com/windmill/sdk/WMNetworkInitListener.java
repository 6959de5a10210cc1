// Stand-in for the WindMill (ToBid) SDK: told about each mediated network's start (this stand-in mediates none).
package com.windmill.sdk;

public interface WMNetworkInitListener {
    void onNetworkInitBefore(int networkId, Object initInfo);

    void onNetworkInitSuccess(int networkId);

    void onNetworkInitFailed(int networkId, int errorCode, String message);
}
