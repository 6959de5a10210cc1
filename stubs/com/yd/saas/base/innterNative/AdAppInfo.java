// Stand-in for the YD SaaS SDK (com.yd.saas): app info a custom native ad hands to the host.
package com.yd.saas.base.innterNative;

import com.yd.saas.api.mixNative.NativeAdAppInfo;

public abstract class AdAppInfo implements NativeAdAppInfo {
}
