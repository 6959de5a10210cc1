// Stand-in for the YD SaaS SDK (com.yd.saas): holder that starts the GDT network for custom adapters.
package com.yd.saas.gdt.config;

import android.content.Context;

import com.yd.saas.config.utils.LogcatUtil;

public class GDTManagerHolder {
    public static void init(Context context, String appId) {
        LogcatUtil.d("GDTManagerHolder init " + appId);
    }
}
