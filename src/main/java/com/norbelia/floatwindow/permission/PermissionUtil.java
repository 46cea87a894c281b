package com.norbelia.floatwindow.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * The overlay ("draw over other apps") permission that the floating window needs.
 */
public class PermissionUtil {

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Checked again when the settings screen opened by requestSettingCanDrawOverlays returns. */
    public static boolean hasPermissionOnActivityResult(Context context) {
        return hasPermission(context);
    }

    /** Opens the system screen that grants the overlay permission; the answer comes to onActivityResult. */
    public static void requestSettingCanDrawOverlays(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + fragment.requireContext().getPackageName()));
        fragment.startActivityForResult(intent, requestCode);
    }
}
