/*
 * Stores and reads single settings in one private preferences file, choosing the typed put or get
 * by the value's class.
 */
package com.thl.waterframe.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Settings kept in the app's preferences, by key; the value type is that of the value saved.
 */
public class PreferenceConfig {

    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("water_config", Context.MODE_PRIVATE);
    }

    public static void setKeyValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is saved as its String.valueOf text: null becomes "null", and a Float
            // comes back only as a string.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while the new value can be read from memory at
        // once.
        editor.apply();
    }

    /**
     * Missing keys give false, 0, 0L or ""; asking for a type other than the one saved makes
     * SharedPreferences throw ClassCastException.
     */
    public static Object getKeyValue(String key, Class<?> type) {
        SharedPreferences preferences = preferences();
        if (type == boolean.class || type == Boolean.class) {
            return preferences.getBoolean(key, false);
        } else if (type == int.class || type == Integer.class) {
            return preferences.getInt(key, 0);
        } else if (type == long.class || type == Long.class) {
            return preferences.getLong(key, 0);
        }
        return preferences.getString(key, "");
    }
}
