// Stand-in for the thl utils library: this app's package name and version code.
package com.thl.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonPackageUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
