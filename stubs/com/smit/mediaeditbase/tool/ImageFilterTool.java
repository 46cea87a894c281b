// Stand-in for the media library's off-screen GL renderer: the caller draws into a bitmap, which is
// then copied through the filter's colour matrix.
package com.smit.mediaeditbase.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.smit.mediaeditbase.RenderFilter;

public class ImageFilterTool {

    public interface OnDrawListener {
        boolean onDraw(Canvas canvas);
    }

    private final int mWidth;
    private final int mHeight;
    private OnDrawListener mOnDrawListener;
    private RenderFilter mFilter;
    private Bitmap mImage;

    public ImageFilterTool(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        mOnDrawListener = listener;
    }

    public void setFilter(RenderFilter filter) {
        mFilter = filter;
    }

    public void lockCurrentContext() {
    }

    public void unlockCurrentContext() {
    }

    public void invalidate() {
        Bitmap source = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        if (mOnDrawListener == null || !mOnDrawListener.onDraw(new Canvas(source))) {
            mImage = null;
            return;
        }
        mImage = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        if (mFilter != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(mFilter.getColorMatrix()));
        }
        new Canvas(mImage).drawBitmap(source, 0, 0, paint);
        source.recycle();
    }

    public Bitmap getImage(Object options) {
        return mImage;
    }

    public void release() {
        mImage = null;
    }
}
