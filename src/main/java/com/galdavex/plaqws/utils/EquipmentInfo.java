/*
 * Returns a random UUID kept in preferences under "UUID", and creates and stores a new one
 * whenever the stored value is missing or empty.
 */
package com.galdavex.plaqws.utils;

import com.galdavex.plaqws.ui.base.MyApp;

import java.util.UUID;

public class EquipmentInfo {

    /**
     * 设备标识：首次生成后保存，之后不变
     */
    public static String getUUID() {
        String uuid = SpUtils.getString(MyApp.getInstance(), "UUID");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString(MyApp.getInstance(), "UUID", uuid);
        }
        return uuid;
    }
}
