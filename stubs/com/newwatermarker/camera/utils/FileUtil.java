// Stand-in for the camera library's file helper.
package com.newwatermarker.camera.utils;

import android.content.Context;
import android.os.Environment;

public class FileUtil {
    /** The external cache folder when storage is mounted, else the internal one. */
    public static String getDiskCachePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null)
            return context.getExternalCacheDir().getPath();
        return context.getCacheDir().getPath();
    }
}
