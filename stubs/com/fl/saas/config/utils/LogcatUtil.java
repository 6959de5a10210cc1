// Stand-in for the FL SaaS SDK: debug log.
package com.fl.saas.config.utils;

import android.util.Log;

public class LogcatUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
