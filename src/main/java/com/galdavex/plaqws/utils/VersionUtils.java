/*
 * Reads this app's version code and name from PackageManager. If the lookup throws, an empty
 * PackageInfo is used instead, which gives code 0 and a null name.
 */
package com.galdavex.plaqws.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class VersionUtils {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    public static long getVersionCode(Context context) {
        return info(context).getLongVersionCode();
    }

    public static String getVersionName(Context context) {
        return info(context).versionName;
    }
}
