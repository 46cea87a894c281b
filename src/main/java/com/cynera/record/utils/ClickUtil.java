package com.cynera.record.utils;

import android.os.SystemClock;

public class ClickUtil {
    private static final long KMinInterval = 500;
    private static long sLastClickTime = -KMinInterval;

    /** True when this click comes less than 500 ms after the last one taken. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < KMinInterval)
            return true;
        sLastClickTime = now;
        return false;
    }
}
