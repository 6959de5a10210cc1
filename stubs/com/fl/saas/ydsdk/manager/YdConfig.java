// Stand-in for the FL SaaS SDK: SDK initialisation (nothing to set up here but the log line).
package com.fl.saas.ydsdk.manager;

import android.content.Context;

import com.fl.saas.config.utils.LogcatUtil;

public class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String channel, boolean debug) {
        LogcatUtil.d("YdConfig", "init appId=" + appId);
    }
}
