// Stand-in for the Haorui (Meishu) ad SDK: SDK init (records the settings; no network).
package cn.haorui.sdk.core;

import android.content.Context;
import android.util.Log;

public class AdSdk {
    private static HRConfig config;

    public static void init(Context context, HRConfig hrConfig) {
        config = hrConfig;
        Log.d("HaoruiStandIn", "init appId=" + config.appId + " debug=" + config.debug
                + " downloadConfirm=" + config.downloadConfirm);
    }
}
