// Stand-in for the Haorui (Meishu) ad SDK: SDK init (nothing to set up; no network).
package cn.haorui.sdk.core;

import android.content.Context;

public class AdSdk {
    public static void init(Context context, HRConfig hrConfig) {
    }
}
