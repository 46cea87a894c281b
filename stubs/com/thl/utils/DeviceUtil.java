// Stand-in for the thl utils library: the screen's size.
package com.thl.utils;

import android.content.Context;

public class DeviceUtil {

    public static int Width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
