/*
 * Holds one shared LanmeLorManager, built when the class loads; its createLanmeLorAdNative returns
 * a new LanmeLorNativeImpl on each call.
 */
package com.lanmelor.main;

public class LanmeLorFactory {
    private static final LanmeLorManager mManager = new LanmeLorManager() {
        @Override
        public LanmeLorNative createLanmeLorAdNative() {
            return new LanmeLorNativeImpl();
        }
    };

    public static LanmeLorManager get() {
        return mManager;
    }
}
