package com.lanmelor.main;

public interface LanmeLorManager {
    LanmeLorNative createLanmeLorAdNative();
}
