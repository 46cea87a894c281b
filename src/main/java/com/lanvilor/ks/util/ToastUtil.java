/*
 * Writes debug-level log lines under a fixed tag or one the caller gives; nothing is shown on
 * screen.
 */
package com.lanvilor.ks.util;

import android.util.Log;

/**
 * Log output of the ad module.
 */
public class ToastUtil {
    private static final String TAG = "KsAd";

    public static void showLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
