/*
 * Wraps one private SharedPreferences file, named by NAME, to read and write strings, ints,
 * booleans and Gson-serialized objects by key. Each call fetches the file again through the
 * context. Each write uses apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.galdavex.plaqws.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SpUtils {
    private static final String NAME = "plaqws";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as an empty string; EquipmentInfo relies on this to detect that no id
     * was stored yet.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * There is no matching getter here; the object can be read back only as its JSON string
     * through getString.
     */
    public static void putObject(Context context, String key, Object value) {
        putString(context, key, new Gson().toJson(value));
    }

    public static void clearData(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
