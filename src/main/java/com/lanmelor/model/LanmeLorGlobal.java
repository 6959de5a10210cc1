package com.lanmelor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LanmeLorGlobal {
    private static final LanmeLorGlobal INSTANCE = new LanmeLorGlobal();
    /** md5 of a url that is downloading -> "1" */
    public Map<String, String> map = new ConcurrentHashMap<>();
    /** paths of the apks that finished downloading */
    public List<String> apkSuccessFiles = new ArrayList<>();

    public static LanmeLorGlobal getInstance() {
        return INSTANCE;
    }
}
