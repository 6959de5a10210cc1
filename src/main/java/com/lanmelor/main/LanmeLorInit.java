/*
 * Lazily created singleton that initializes LanmeLorSDK and then calls the callback's onFinish
 * synchronously, without waiting for any result from the SDK. setENABLE_LOGCAT switches
 * LanmeLorLogUtil's static logging flag for all callers.
 */
package com.lanmelor.main;

import android.content.Context;

import com.lanmelor.sdk.LanmeLorSDK;
import com.lanmelor.start.LanmeLorLogUtil;

public class LanmeLorInit {
    private static final String TAG = "LanmeLorInit";
    private static final String SDK_VERSION = "1.1.82";
    private static volatile LanmeLorInit mInstance;

    private LanmeLorInit() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static LanmeLorInit getInstance() {
        if (mInstance == null) {
            synchronized (LanmeLorInit.class) {
                if (mInstance == null) {
                    mInstance = new LanmeLorInit();
                }
            }
        }
        return mInstance;
    }

    public void setENABLE_LOGCAT(boolean enableLogcat) {
        LanmeLorLogUtil.ENABLE_LOGCAT = enableLogcat;
    }

    /**
     * 初始化, 广告由 LanmeLorSDK 提供, 完成后回调 onFinish
     */
    public void initSDK(Context context, String appId, String appKey, boolean isPersonalizedState, boolean enableCollectAppInstallStatus, LanmeLorNative.LanmeLorInitCallBack initCallBack) {
        // Logs appId and appKey through LanmeLorLogUtil, whose output depends on the flag set by
        // setENABLE_LOGCAT.
        LanmeLorLogUtil.d(TAG, "initSDK: appId=" + appId + " appKey=" + appKey);
        // The last three arguments are always false here; appKey is not passed to the SDK.
        LanmeLorSDK.getInstance().init(context, appId, isPersonalizedState, enableCollectAppInstallStatus, false, false, false);
        // Called right after init returns, whatever its outcome; a null callback throws
        // NullPointerException.
        initCallBack.onFinish();
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }
}
