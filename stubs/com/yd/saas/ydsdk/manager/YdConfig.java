// Stand-in for the YD SaaS SDK (com.yd.saas): global configuration (nothing to configure in the stand-in).
package com.yd.saas.ydsdk.manager;

import android.content.Context;

public class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public void setPersonalizedState(boolean personalizedState) {
    }

    public void setEnableCollectAppInstallStatus(boolean enableCollectAppInstallStatus) {
    }

    public void init(Context context, String appId, String channel, YdParamConfig paramConfig, boolean debug) {
    }
}
