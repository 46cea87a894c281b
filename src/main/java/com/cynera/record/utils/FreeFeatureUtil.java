package com.cynera.record.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The free screen-recording allowance: one free recording per calendar day (local time), as the
 * tools tab allows one free use per day.
 */
public class FreeFeatureUtil {
    private static final String PREFS = "free_feature_prefs";
    private static final String KEY_DATE = "record_used_date";

    public static boolean canUseFreeFeature(Context context) {
        return !today().equals(prefs(context).getString(KEY_DATE, ""));
    }

    public static void markFeatureUsed(Context context) {
        prefs(context).edit().putString(KEY_DATE, today()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
