/*
 * Draws a photo and a watermark layer into one image and writes the result as a JPEG file, on a
 * worker thread. mergeBitmapAsFile and saveAllBitmap check their inputs, then start a new Thread.
 * On it, mergeBitmap centers both layers with fitCenterRect and trims with cropBitmap.
 * saveBitmapAsFile writes the file, scanFile optionally registers it, and an OnSaveListener gets
 * the paths. saveAllBitmap first decodes each source path and turns it upright from its EXIF
 * orientation. Both methods recycle the bitmaps passed in, and their listener callbacks run on the
 * worker thread except for the early input checks.
 */
package com.thl.waterframe.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtil {

    /**
     * 保存bitmap为文件，此方法不放入主线程！！！
     *
     * @param bitmap
     * @param path   文件路径
     */
    public static File saveBitmapAsFile(Bitmap bitmap, String path) {
        // The File is returned even when writing failed, and by then it has been deleted, so
        // callers detect failure with exists() rather than from the return value.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            // JPEG at quality 100. A false from compress becomes an exception so that the catch
            // block deletes the partial file.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed");
            }
            out.flush();
            out.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            file.delete();
        }
        return file;
    }

    /**
     * 裁剪
     *
     * @param bitmap 原图
     * @return 裁剪后的图像
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int w, int h) {
        // Cuts a centered window and returns null when the requested size exceeds the source in
        // either dimension; equal sizes are allowed.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (w > width || h > height) {
            return null;
        }
        int retX = (width - w) / 2;
        int retY = (height - h) / 2;
        // Width is width - 2*retX, so it is w, or w + 1 when width - w is odd: width 1080, w 809
        // gives retX 135 and a crop 810 wide.
        return Bitmap.createBitmap(bitmap, retX, retY, width - retX * 2, height - retY * 2);
    }

    /**
     * Decode settings shared by getBitmapFromFile: full resolution (sample size 1), 8888 color,
     * and a 12 KB scratch buffer for the decoder.
     */
    private static BitmapFactory.Options initOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = false;
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        options.inInputShareable = true;
        options.inPurgeable = true;
        options.inScaled = true;
        options.inPreferQualityOverSpeed = false;
        options.inTempStorage = new byte[12 * 1024];
        return options;
    }

    public static Bitmap getBitmapFromFile(String filePath) {
        // BitmapFactory returns null for an unreadable file; in saveAllBitmap that null then
        // throws inside the per-image try and is reported as that image's failure.
        return BitmapFactory.decodeFile(filePath, initOptions());
    }

    public static void scanFile(Context context, String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] paths = new String[]{filePath};
            MediaScannerConnection.scanFile(context, paths, null, null);
        } else {
            final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final Uri uri = Uri.parse("file://" + filePath);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
    }

    //两张图片合并成一张图片
    public static void mergeBitmapAsFile(final Context context, final Bitmap bitmapBg, final Bitmap bitmapFront, final File tmpfile, final boolean isDisplay, OnSaveListener listener) {
        // These checks call onFailure on the caller's thread and return before any worker is
        // started.
        if (bitmapBg == null || bitmapBg.isRecycled()) {
            listener.onFailure(new Exception("拍照失败！"));
            return;
        }
        if (bitmapFront == null || bitmapFront.isRecycled()) {
            listener.onFailure(new Exception("保存失败，水印层内容获取失败！"));
            return;
        }
        if (tmpfile == null) {
            listener.onFailure(new Exception("保存路径为空！"));
            return;
        }
        final ArrayList<String> imageOuts = new ArrayList<>();
        // The canvas takes the front layer's size, so the saved image is at most this large after
        // cropping.
        final int width = bitmapFront.getWidth();
        final int height = bitmapFront.getHeight();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap merge = null;
                try {
                    // The background is scaled into the front layer's frame; the front is drawn
                    // over it.
                    merge = mergeBitmap(width, height, bitmapBg, bitmapFront);
                    saveBitmapAsFile(merge, tmpfile.getAbsolutePath());
                    if (!tmpfile.exists()) {
                        throw new IOException("图片保存出错");
                    }
                    if (isDisplay && tmpfile.exists()) {
                        scanFile(context, tmpfile.getAbsolutePath());
                    }
                    imageOuts.add(tmpfile.getAbsolutePath());

                    // The inputs are recycled here, so the caller must not touch bitmapBg or
                    // bitmapFront after handing them over.
                    bitmapFront.recycle();
                    bitmapBg.recycle();
                    merge.recycle();

                } catch (Exception e) {
                    e.printStackTrace();
                    if (bitmapFront != null && !bitmapFront.isRecycled()) {
                        bitmapFront.recycle();
                    }
                    if (bitmapBg != null && !bitmapBg.isRecycled()) {
                        bitmapBg.recycle();
                    }
                    // onFailure is sent when the merge or the save failed. A failure after that
                    // point still ends in onSuccess with the paths collected so far.
                    if (merge == null || imageOuts.isEmpty()) {
                        listener.onFailure(new Exception("图片保存出错"));
                        return;
                    }
                }
                // Reached after a full success or after a failure late in the steps; runs on the
                // worker thread.
                listener.onSuccess(imageOuts);
            }
        }).start();

    }


    /**
     * Receives saved file paths, or an exception whose message describes the step that failed.
     */
    public interface OnSaveListener {
        void onSuccess(ArrayList<String> images);

        void onFailure(Exception e);
    }


    public static void saveAllBitmap(final Context context, final List<String> images, final Bitmap bitmap, File tmpdir, final OnSaveListener onSaveListener) {
        if (bitmap == null || bitmap.isRecycled()) {
            onSaveListener.onFailure(new Exception("水印层获取的bitmap为空"));
            return;
        }
        // Filled only by the worker thread and passed to onSuccess once the loop ends.
        final ArrayList<String> imageOuts = new ArrayList<>();
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // One timestamp prefix for the whole batch; the loop index makes names unique, e.g.
        // IMG_<millis>_0.jpg, IMG_<millis>_1.jpg.
        final String fileName = "IMG_" + System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Images are handled one after another, and a failure on one does not stop the
                // rest.
                for (int i = 0; i < images.size(); i++) {
                    Bitmap bitmapFront = null;
                    Bitmap merge = null;
                    try {
                        bitmapFront = getBitmapFromFile(images.get(i));

                        // Turning the photo upright before merging makes the fit computed below
                        // use its displayed width and height.
                        int degree = readPictureDegree(images.get(i));
                        if (degree != 0) {
                            bitmapFront = rotateBitmap(degree, bitmapFront);
                        }

                        // Here the decoded photo is the background and the shared watermark bitmap
                        // is drawn over it, sized to the watermark's dimensions.
                        merge = mergeBitmap(width, height, bitmapFront, bitmap);
                        String filePath = tmpdir.getAbsolutePath() + File.separator + fileName
                                + "_" + i + ".jpg";
                        saveBitmapAsFile(merge, filePath);
                        if (!new File(filePath).exists()) {
                            throw new IOException("图片保存出错");
                        }
                        scanFile(context, filePath);
                        imageOuts.add(filePath);

                        merge.recycle();
                        bitmapFront.recycle();
                    } catch (Exception e) {
                        // The index in the message is zero-based, and onFailure can fire once per
                        // failed image.
                        onSaveListener.onFailure(new Exception("第" + i + "张图片保存出错"));
                        if (bitmapFront != null && !bitmapFront.isRecycled()) {
                            bitmapFront.recycle();
                        }
                        if (merge != null && !merge.isRecycled()) {
                            merge.recycle();
                        }
                    }
                }
                // The shared watermark is recycled only after every image used it. With an empty
                // image list, or when every image failed, onSuccess is never called.
                bitmap.recycle();
                if (imageOuts.size() > 0) {
                    onSaveListener.onSuccess(imageOuts);
                }
            }
        }).start();
    }

    /**
     * Example: canvas 1080x1920, background 4000x3000, which fits as 1080x810 at top 555. Cropping
     * to 1080x810 keeps just that band and drops the empty margins above and below.
     */
    private static Bitmap mergeBitmap(int width, int height, Bitmap bitmapBg, Bitmap bitmapFront) {
        // RGB_565 has no alpha, so transparent parts of the front layer show the background, or
        // black where nothing was drawn.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        Rect bgRectSrc = new Rect(0, 0, bitmapBg.getWidth(), bitmapBg.getHeight());
        Rect bgRectDes = fitCenterRect(bgRectSrc, width, height);
        int bgWidth = bgRectDes.width();
        int bgHeight = bgRectDes.height();
        canvas.drawBitmap(bitmapBg, bgRectSrc, bgRectDes, null);

        Rect spriteRectSrc = new Rect(0, 0, bitmapFront.getWidth(), bitmapFront.getHeight());
        Rect spriteRectDes = fitCenterRect(spriteRectSrc, width, height);
        canvas.drawBitmap(bitmapFront, spriteRectSrc, spriteRectDes, null);
        Bitmap resultCrop = BitmapUtil.cropBitmap(result, bgWidth, bgHeight);
        // The uncropped canvas is recycled because only the cropped copy is returned.
        result.recycle();
        return resultCrop;
    }

    // Fits rect into width x height keeping its aspect ratio, centered
    private static Rect fitCenterRect(Rect rect, int width, int height) {
        int startLeft = 0;
        int startTop = 0;
        double s1 = (double) rect.height() / rect.width();
        double s2 = (double) height / width;
        // Source relatively taller than the target, so it fills the height and is centered
        // horizontally: rect 1000x2000 into 1080x1440 gives left 180, i.e. Rect(180, 0, 900,
        // 1440).
        if (s1 > s2) {
            startLeft = (width - (int) (height / s1)) / 2;
        } else {
            // Otherwise it fills the width and is centered vertically: rect 4000x3000 into
            // 1080x1920 gives top 555, i.e. Rect(0, 555, 1080, 1365).
            startTop = (height - (int) (width * s1)) / 2;
        }
        return new Rect(startLeft, startTop, width - startLeft, height - startTop);
    }

    /**
     * 读取图片属性：旋转的角度 *
     *
     * @param path 图片绝对路径 *
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        // Maps the EXIF orientation tag to clockwise degrees; a missing tag or an unreadable file
        // gives 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.e("TAG", "原图被旋转角度： ========== " + orientation);
            // Mirrored and other orientation values fall through and leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Log.e("TAG", "angle===" + angle);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap bit = null;
        try {
            // Filtering smooths the rotated pixels; 90 and 270 swap the width and height.
            bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // When memory runs out, the input comes back unrotated instead of failing.
        if (bit == null) {
            bit = bitmap;
        }
        // The source is recycled only when a distinct rotated copy exists, so callers must use the
        // returned bitmap and drop the argument.
        if (bitmap != bit) {
            bitmap.recycle();
        }
        return bit;
    }
}
