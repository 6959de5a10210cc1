// Stand-in for the TopOn (AnyThink) SDK: init and start. Nothing here changes the stand-in's ads.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }
}
