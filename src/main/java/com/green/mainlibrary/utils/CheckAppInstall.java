/*
 * Checks through PackageManager whether either of two client packages is installed.
 */
package com.green.mainlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckAppInstall {
    /**
     * True when QQ or TIM is installed.
     */
    public static boolean isQQClientAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.tim"}) {
            try {
                // Returns at the first package found; a missing one throws and the loop tries the
                // next.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
