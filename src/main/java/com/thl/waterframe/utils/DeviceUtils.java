package com.thl.waterframe.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, used as the owner of watermarks made by a user who is not logged in.
 */
public class DeviceUtils {

    private final Context context;

    private DeviceUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceUtils getInstance(Context context) {
        return new DeviceUtils(context);
    }

    @SuppressLint("HardwareIds")
    public String getDeviceID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
