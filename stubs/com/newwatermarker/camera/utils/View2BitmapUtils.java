// Stand-in for the camera library's view snapshot helper.
package com.newwatermarker.camera.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class View2BitmapUtils {
    /** The view drawn at its own (unscaled) size. */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
