// Stand-in for the thl utils library: re-saving a picture at a bounded size.
package com.thl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class BitmapUtil {

    /** Decodes src, scales it to fit maxWidth × maxHeight (keeping its shape) and writes it to dst as PNG. */
    public static void saveBitmapAsFile(String src, String dst, int maxWidth, int maxHeight) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        try (FileOutputStream out = new FileOutputStream(dst)) {
            scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
