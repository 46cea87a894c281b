// Stand-in for com.xteam.mediaedit's ImageMarkAddLayout (a GL editor, not rebuilt): shows the picture
// with the text, image and external (template) layers the caller adds, lets the user move, scale,
// delete and copy them, and composes them into the picture with ffmpeg: text by drawtext, pictures
// and the external layer's bitmap by overlay.
package com.xteam.mediaedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.smit.mediaeditbase.FFmpeg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ImageMarkAddLayout extends View {

    public enum EMarkLayerType {ETextLayer, EImageLayer, EExternalLayer}

    public enum EMarkClickType {EClickInBounds, EClickButtonLeftTop, EClickButtonRightTop, EClickButtonRightBottom, EClickButtonBottomLeft}

    /** Called on the main thread. */
    public interface OnLayerButtonClickListener {
        void onLayerButtonClicked(int layerID, EMarkLayerType layerType, EMarkClickType clickType);
    }

    /** Called on the main thread. */
    public interface OnProcessStateListener {
        void onProcessFinished(String inputImagePath, String outputImagePath);

        Bitmap onGetExternalLayerCanvasBitmap(String inputImagePath, String outputImagePath, int layerID);

        void onProcessFailed(String inputImagePath, String outputImagePath, String errorReason);
    }

    /** A layer, placed by its centre and width as fractions of the shown picture; text size too. */
    static class Layer {
        int id;
        EMarkLayerType type;
        float cx = 0.5f, cy = 0.5f, width = 0.3f, textSize = 0.06f;
        String text, hint, typeface = "", imagePath;
        int color = Color.WHITE;
        boolean bold;
        Bitmap image;

        Layer copy(int newId) {
            Layer layer = new Layer();
            layer.id = newId;
            layer.type = type;
            layer.cx = Math.min(1, cx + 0.05f);
            layer.cy = Math.min(1, cy + 0.05f);
            layer.width = width;
            layer.textSize = textSize;
            layer.text = text;
            layer.hint = hint;
            layer.typeface = typeface;
            layer.imagePath = imagePath;
            layer.color = color;
            layer.bold = bold;
            layer.image = image;
            return layer;
        }
    }

    protected final List<Layer> mLayers = new ArrayList<>();
    private final Bitmap[] mButtons = new Bitmap[4]; // left-top, right-top, right-bottom, bottom-left
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint();
    protected Bitmap mPreview;
    private String mInputPath, mOutputPath;
    private OnLayerButtonClickListener mButtonListener;
    private OnProcessStateListener mProcessListener;
    private int mNextId = 1;
    private int mFocusId;
    private int mDragMode; // 0 none, 1 move, 2 scale
    private float mLastX, mLastY, mDownX, mDownY;

    public ImageMarkAddLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3);
        mBorderPaint.setColor(Color.WHITE);
    }

    public void setInputImagePath(String path) {
        mInputPath = path;
        mPreview = BitmapFactory.decodeFile(path);
        invalidate();
    }

    public void setOutputImagePath(String path) {
        mOutputPath = path;
    }

    public void setMarkBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setLayerButtonBitmap(Bitmap leftTop, Bitmap rightTop, Bitmap rightBottom, Bitmap bottomLeft) {
        mButtons[0] = leftTop;
        mButtons[1] = rightTop;
        mButtons[2] = rightBottom;
        mButtons[3] = bottomLeft;
    }

    /** The corner handles are drawn from setLayerButtonBitmap; the right-top one scales the layer. */
    public void setEdgeRotateMode(boolean leftTop, boolean rightTop, boolean rightBottom, boolean bottomLeft) {
    }

    public void setEdgeScaleMode(boolean leftTop, boolean rightTop, boolean rightBottom, boolean bottomLeft) {
    }

    public void setEdgeExpandMode(boolean leftTop, boolean rightTop, boolean rightBottom, boolean bottomLeft) {
    }

    public void setOnLayerButtonClickListener(OnLayerButtonClickListener listener) {
        mButtonListener = listener;
    }

    public void setOnProcessStateListener(OnProcessStateListener listener) {
        mProcessListener = listener;
    }

    public int addMark(EMarkLayerType type) {
        Layer layer = new Layer();
        layer.id = mNextId++;
        layer.type = type;
        mLayers.add(layer);
        mFocusId = layer.id;
        invalidate();
        return layer.id;
    }

    public void removeMark(int layerID, EMarkLayerType type) {
        Layer layer = layer(layerID);
        if (layer != null && layer.type == type) {
            mLayers.remove(layer);
            mFocusId = mLayers.isEmpty() ? 0 : mLayers.get(mLayers.size() - 1).id;
            invalidate();
        }
    }

    public int copyAndAddMark(int layerID) {
        Layer layer = layer(layerID);
        if (layer == null) {
            return 0;
        }
        Layer copy = layer.copy(mNextId++);
        mLayers.add(copy);
        mFocusId = copy.id;
        invalidate();
        return copy.id;
    }

    public int getMarkLayerCount() {
        return mLayers.size();
    }

    public int getCurrentFocusLayerID() {
        return mFocusId;
    }

    public EMarkLayerType getLayerType(int layerID) {
        Layer layer = layer(layerID);
        return layer == null ? null : layer.type;
    }

    public String getMarkTextLayerText(int layerID) {
        Layer layer = layer(layerID);
        return layer == null ? null : layer.text;
    }

    public void setMarkTextLayerText(int layerID, String text) {
        Layer layer = layer(layerID);
        if (layer != null) {
            layer.text = text;
            invalidate();
        }
    }

    public void setMarkTextLayerTextHint(int layerID, String hint) {
        Layer layer = layer(layerID);
        if (layer != null) {
            layer.hint = hint;
            invalidate();
        }
    }

    public void setMarkTextLayerTextColor(int layerID, int color) {
        Layer layer = layer(layerID);
        if (layer != null) {
            layer.color = color;
            invalidate();
        }
    }

    public boolean getMarkTextLayerTextBold(int layerID) {
        Layer layer = layer(layerID);
        return layer != null && layer.bold;
    }

    public void setMarkTextLayerTextBold(int layerID, boolean bold) {
        Layer layer = layer(layerID);
        if (layer != null) {
            layer.bold = bold;
            invalidate();
        }
    }

    public String getMarkTextLayerTextTypeface(int layerID) {
        Layer layer = layer(layerID);
        return layer == null ? null : layer.typeface;
    }

    public void setMarkTextLayerTextTypeface(int layerID, String typeface) {
        Layer layer = layer(layerID);
        if (layer != null) {
            layer.typeface = typeface == null ? "" : typeface;
            invalidate();
        }
    }

    public void setMarkImageLayerSource(int layerID, String path) {
        Layer layer = layer(layerID);
        if (layer != null) {
            layer.imagePath = path;
            layer.image = BitmapFactory.decodeFile(path);
            invalidate();
        }
    }

    private Layer layer(int id) {
        for (Layer layer : mLayers) {
            if (layer.id == id) {
                return layer;
            }
        }
        return null;
    }

    /** Where the picture is shown: fitted and centred in the view. */
    protected RectF shownRect() {
        if (mPreview == null || mPreview.getWidth() <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        float scale = Math.min(getWidth() / (float) mPreview.getWidth(), getHeight() / (float) mPreview.getHeight());
        float w = mPreview.getWidth() * scale, h = mPreview.getHeight() * scale;
        return new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /** A layer's box in view coordinates (the external layer covers the whole picture). */
    private RectF bounds(Layer layer, RectF shown) {
        if (layer.type == EMarkLayerType.EExternalLayer) {
            return new RectF(shown);
        }
        float w = layer.width * shown.width();
        float h;
        if (layer.type == EMarkLayerType.ETextLayer) {
            mPaint.setTextSize(layer.textSize * shown.width());
            w = Math.max(mPaint.measureText(label(layer)), mPaint.getTextSize());
            h = mPaint.getTextSize() * 1.2f;
        } else {
            h = layer.image == null ? w : w * layer.image.getHeight() / layer.image.getWidth();
        }
        float x = shown.left + layer.cx * shown.width(), y = shown.top + layer.cy * shown.height();
        return new RectF(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
    }

    private static String label(Layer layer) {
        return TextUtils.isEmpty(layer.text) ? (layer.hint == null ? "" : layer.hint) : layer.text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF shown = shownRect();
        if (mPreview != null) {
            canvas.drawBitmap(mPreview, null, shown, null);
        }
        for (Layer layer : mLayers) {
            RectF box = bounds(layer, shown);
            if (layer.type == EMarkLayerType.ETextLayer) {
                mPaint.setColor(layer.color);
                mPaint.setFakeBoldText(layer.bold);
                mPaint.setTypeface(TextUtils.isEmpty(layer.typeface) ? Typeface.DEFAULT : Typeface.createFromAsset(getContext().getAssets(), layer.typeface));
                canvas.drawText(label(layer), box.left, box.bottom - mPaint.getTextSize() * 0.3f, mPaint);
            } else if (layer.type == EMarkLayerType.EImageLayer && layer.image != null) {
                canvas.drawBitmap(layer.image, null, box, null);
            }
            if (layer.id == mFocusId && layer.type != EMarkLayerType.EExternalLayer) {
                canvas.drawRect(box, mBorderPaint);
                float[][] corners = {{box.left, box.top}, {box.right, box.top}, {box.right, box.bottom}, {box.left, box.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (mButtons[i] != null) {
                        canvas.drawBitmap(mButtons[i], corners[i][0] - mButtons[i].getWidth() / 2f, corners[i][1] - mButtons[i].getHeight() / 2f, null);
                    }
                }
            }
        }
    }

    /** The corner button (0..3) of the focused layer under the point, or -1. */
    private int button(Layer layer, float x, float y) {
        RectF box = bounds(layer, shownRect());
        float[][] corners = {{box.left, box.top}, {box.right, box.top}, {box.right, box.bottom}, {box.left, box.bottom}};
        for (int i = 0; i < 4; i++) {
            float r = mButtons[i] == null ? 30 : Math.max(mButtons[i].getWidth(), mButtons[i].getHeight()) / 2f;
            if (Math.abs(x - corners[i][0]) <= r && Math.abs(y - corners[i][1]) <= r) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        RectF shown = shownRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                Layer focus = layer(mFocusId);
                mDragMode = focus != null && focus.type != EMarkLayerType.EExternalLayer && button(focus, x, y) == 1 ? 2 : 1;
                return true;
            case MotionEvent.ACTION_MOVE:
                Layer moving = layer(mFocusId);
                if (moving != null && moving.type != EMarkLayerType.EExternalLayer && shown.width() > 0) {
                    if (mDragMode == 2) {
                        float factor = 1 + (x - mLastX) / shown.width() * 2;
                        moving.width *= factor;
                        moving.textSize *= factor;
                    } else {
                        moving.cx += (x - mLastX) / shown.width();
                        moving.cy += (y - mLastY) / shown.height();
                    }
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(x - mDownX) < 10 && Math.abs(y - mDownY) < 10) {
                    onTap(x, y, shown);
                }
                mDragMode = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onTap(float x, float y, RectF shown) {
        Layer focus = layer(mFocusId);
        if (focus != null && focus.type != EMarkLayerType.EExternalLayer) {
            int button = button(focus, x, y);
            if (button == 0 || button == 3) {
                if (mButtonListener != null) {
                    mButtonListener.onLayerButtonClicked(focus.id, focus.type, button == 0 ? EMarkClickType.EClickButtonLeftTop : EMarkClickType.EClickButtonBottomLeft);
                }
                invalidate();
                return;
            }
        }
        for (int i = mLayers.size() - 1; i >= 0; i--) {
            Layer layer = mLayers.get(i);
            if (layer.type != EMarkLayerType.EExternalLayer && bounds(layer, shown).contains(x, y)) {
                mFocusId = layer.id;
                invalidate();
                if (mButtonListener != null) {
                    mButtonListener.onLayerButtonClicked(layer.id, layer.type, EMarkClickType.EClickInBounds);
                }
                return;
            }
        }
    }

    public boolean startProcess() {
        if (mInputPath == null || mOutputPath == null) {
            return false;
        }
        final String in = mInputPath, out = mOutputPath;
        List<String> args = composeArgs(in, out, null);
        if (args == null) {
            return false;
        }
        args.addAll(Arrays.asList("-frames:v", "1", "-update", "1", out));
        return new FFmpeg(args, out, 0, null).start(new FFmpeg.Callback() {
            @Override
            public void onProgress(int percent, long outTimeUs) {
            }

            @Override
            public void onEnd(String error) {
                if (mProcessListener == null) {
                    return;
                }
                if (error == null) {
                    mProcessListener.onProcessFinished(in, out);
                } else {
                    mProcessListener.onProcessFailed(in, out, error);
                }
            }
        });
    }

    /** The external layer's bitmap, asked of the caller. */
    protected Bitmap externalBitmap(String in, String out, int layerID, int frameWidth) {
        return mProcessListener == null ? null : mProcessListener.onGetExternalLayerCanvasBitmap(in, out, layerID);
    }

    /**
     * ffmpeg's inputs and filter graph (output label [v]) that draw every layer onto the input,
     * mapped from the shown picture to the input's size; null when the input can't be read.
     */
    protected List<String> composeArgs(String in, String out, FFmpeg.MediaInfo known) {
        FFmpeg.MediaInfo info = known != null ? known : FFmpeg.probe(in, new FFmpeg.MediaInfo());
        if (info == null || !info.hasVideo) {
            return null;
        }
        int W = info.rotation % 180 == 0 ? info.width : info.height;
        int H = info.rotation % 180 == 0 ? info.height : info.width;
        File work = new File(getContext().getCacheDir(), "mark_add");
        work.mkdirs();
        RectF shown = shownRect();
        List<String> inputs = new ArrayList<>(Arrays.asList("-i", in));
        StringBuilder graph = new StringBuilder("[0:v]null[l0]");
        int label = 0;
        try {
            for (Layer layer : mLayers) {
                String from = "[l" + label + "]", to = "[l" + (label + 1) + "]";
                if (layer.type == EMarkLayerType.ETextLayer) {
                    if (TextUtils.isEmpty(label(layer))) {
                        continue;
                    }
                    File textFile = new File(work, "text_" + layer.id + ".txt");
                    Files.write(textFile.toPath(), label(layer).getBytes(StandardCharsets.UTF_8));
                    int size = Math.max(1, Math.round(layer.textSize * W));
                    String color = String.format(Locale.US, "0x%06X%02X", layer.color & 0xFFFFFF, Color.alpha(layer.color));
                    graph.append(';').append(from).append("drawtext=expansion=none:textfile='").append(textFile.getPath())
                            .append("':fontsize=").append(size).append(":fontcolor=").append(color)
                            .append(String.format(Locale.US, ":x=%d-text_w/2:y=%d-text_h/2", Math.round(layer.cx * W), Math.round(layer.cy * H)));
                    if (!TextUtils.isEmpty(layer.typeface)) {
                        graph.append(":fontfile='").append(font(work, layer.typeface)).append('\'');
                    }
                    if (layer.bold) {
                        graph.append(":borderw=").append(Math.max(1, size / 25)).append(":bordercolor=").append(color);
                    }
                    graph.append(to);
                } else if (layer.type == EMarkLayerType.EImageLayer) {
                    if (layer.imagePath == null) {
                        continue;
                    }
                    inputs.addAll(Arrays.asList("-i", layer.imagePath));
                    int index = inputs.size() / 2 - 1;
                    int w = Math.max(2, Math.round(layer.width * W));
                    graph.append(';').append('[').append(index).append(":v]scale=").append(w).append(":-1[i").append(index).append(']')
                            .append(';').append(from).append("[i").append(index).append(']')
                            .append(String.format(Locale.US, "overlay=x=%d-overlay_w/2:y=%d-overlay_h/2", Math.round(layer.cx * W), Math.round(layer.cy * H)))
                            .append(to);
                } else {
                    Bitmap bitmap = externalBitmap(in, out, layer.id, W);
                    if (bitmap == null || bitmap.getWidth() <= 0) {
                        continue;
                    }
                    File png = new File(work, "external_" + layer.id + ".png");
                    try (FileOutputStream stream = new FileOutputStream(png)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                    inputs.addAll(Arrays.asList("-i", png.getPath()));
                    int index = inputs.size() / 2 - 1;
                    float sx = bitmap.getWidth() / (float) Math.max(1, getWidth()), sy = bitmap.getHeight() / (float) Math.max(1, getHeight());
                    graph.append(';').append('[').append(index).append(String.format(Locale.US, ":v]crop=%d:%d:%d:%d,scale=%d:%d[i%d]",
                            Math.max(1, Math.round(shown.width() * sx)), Math.max(1, Math.round(shown.height() * sy)),
                            Math.round(shown.left * sx), Math.round(shown.top * sy), W, H, index))
                            .append(';').append(from).append("[i").append(index).append("]overlay=0:0").append(to);
                }
                label++;
            }
            graph.append(";[l").append(label).append("]format=yuv420p[v]");
            File script = new File(work, "graph.txt");
            Files.write(script.toPath(), graph.toString().getBytes(StandardCharsets.UTF_8));
            inputs.addAll(Arrays.asList("-filter_complex_script", script.getPath(), "-map", "[v]"));
            return inputs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** An asset font copied to a file, for ffmpeg. */
    private String font(File work, String asset) throws Exception {
        File file = new File(work, asset.replace('/', '_'));
        if (!file.exists()) {
            try (InputStream stream = getContext().getAssets().open(asset)) {
                Files.copy(stream, file.toPath());
            }
        }
        return file.getPath();
    }
}
