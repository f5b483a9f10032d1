/*
 * Reads and writes entries in the private "app_config" preferences file. The generic put and get
 * choose the typed accessor by the value's or default's class, checking Integer, Boolean, Long and
 * Float in that order.
 */
package com.example.pigcoresupportlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All preference entries of the app live in one file. get/put pick the typed accessor from the
 * value's class, so a value must be read with a default of the type it was stored with.
 */
public class SPUtils {

    private static final String FILE_NAME = "app_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply makes the change visible in memory at once and writes it to disk in the
        // background.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type is stored as its toString text, e.g. a Double 1.5 becomes "1.5". A
            // null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // Any other default, including null, reads the entry as a String. A non-String default
        // fails the cast, and an entry stored with another type throws ClassCastException.
        return sp.getString(key, (String) defValue);
    }
}
