package com.lanmelor.start;

import android.util.Log;

public class LanmeLorLogUtil {
    public static boolean ENABLE_LOGCAT = false;

    public static void d(String tag, String msg) {
        if (ENABLE_LOGCAT) {
            Log.d(tag, msg);
        }
    }
}
