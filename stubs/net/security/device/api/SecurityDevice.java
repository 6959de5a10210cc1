// Stand-in for the Aliyun device-risk SDK (net.security.device.api): init answers on the main looper (10000 = ok,
// 10001 for an empty app key); each getDeviceToken hands out a new session token. The risk check itself is done by
// the risk service (stubs/service), to which the app posts this token.
package net.security.device.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class SecurityDevice {
    public static final int SUCCESS = 10000;
    public static final int ERROR = 10001;
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private volatile boolean ready;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options, SecurityInitListener listener) {
        final boolean ok = appKey != null && !appKey.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = ok;
            listener.onInitFinish(ok ? SUCCESS : ERROR);
        });
    }

    public SecurityToken getDeviceToken() {
        SecurityToken securityToken = new SecurityToken();
        securityToken.code = ready ? SUCCESS : ERROR;
        securityToken.token = ready ? UUID.randomUUID().toString() : null;
        return securityToken;
    }
}
