// Stand-in for the YD SaaS SDK (com.yd.saas): debug log.
package com.yd.saas.config.utils;

import android.util.Log;

public class LogcatUtil {
    public static void d(String msg) {
        Log.d("YdSDK", msg);
    }
}
