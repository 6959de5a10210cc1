/*
 * Application subclass holding process-wide state in static fields: the instance set in onCreate,
 * cached system and user info, flags, and a list of open activities that exit finishes and then
 * clears.
 */
package com.galdavex.plaqws.ui.base;

import android.app.Activity;
import android.app.Application;

import com.galdavex.plaqws.bean.SystemInfoBean;
import com.galdavex.plaqws.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private static MyApp instance;
    public static SystemInfoBean systemInfoBean;
    public static UserInfoBean userInfoBean;
    public static boolean isNoRisk;
    public static String OAID = "";
    static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * 退出应用：关闭所有页面
     */
    public static void exit() {
        // Loops over a copy so any removal from activities during finish does not disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
