/*
 * Contract for a full-screen ad whose only operation shows it on an Activity.
 */
package com.lanmelor.main.info;

import android.app.Activity;

public interface LanmeLorScreenAd {

    // 广告展示
    void show(Activity activity);
}
