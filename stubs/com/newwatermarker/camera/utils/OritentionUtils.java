// Stand-in for the camera library's photo orientation helper (EXIF).
package com.newwatermarker.camera.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

public class OritentionUtils {
    public static int getBitmapDegree(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (degree == 0)
            return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
