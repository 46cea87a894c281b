// Stand-in for com.smit.mediaeditbase's BitmapUtil: writes a bitmap to a file as JPEG.
package com.smit.mediaeditbase.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File parent = new File(path).getParentFile();
        if (parent != null)
            parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }
}
