// Stand-in for com.smit.mediaeditbase's ImageManager: decodes image files on a worker thread and hands
// the bitmaps to the listener on the main thread; a released listener gets nothing more.
package com.smit.mediaeditbase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageManager {

    public interface OnImageStateChangeListener {
        void onDecodeSuccess(String mediaPath, Bitmap bitmap, Bitmap smallBitmap, Object hint);

        void onDecodeFail(String mediaPath, String error, Object hint);
    }

    private static ImageManager sInstance;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /** The path each listener waits for; a decode is delivered only if it still matches. */
    private final Map<OnImageStateChangeListener, String> mWaiting = new WeakHashMap<>();

    public static synchronized ImageManager getInstance() {
        if (sInstance == null)
            sInstance = new ImageManager();
        return sInstance;
    }

    /** thumbnail: decode down to about 200 px. */
    public void loadImage(final String path, final boolean thumbnail, final Object hint, final OnImageStateChangeListener l) {
        synchronized (mWaiting) {
            mWaiting.put(l, path);
        }
        mExecutor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (thumbnail) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 200);
                options.inJustDecodeBounds = false;
            }
            final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            FFmpeg.post(() -> {
                synchronized (mWaiting) {
                    if (!path.equals(mWaiting.get(l)))
                        return;
                    mWaiting.remove(l);
                }
                if (bitmap != null)
                    l.onDecodeSuccess(path, bitmap, bitmap, hint);
                else
                    l.onDecodeFail(path, "cannot decode " + path, hint);
            });
        });
    }

    public void releaseImage(String path, OnImageStateChangeListener l) {
        synchronized (mWaiting) {
            if (path == null || path.equals(mWaiting.get(l)))
                mWaiting.remove(l);
        }
    }
}
