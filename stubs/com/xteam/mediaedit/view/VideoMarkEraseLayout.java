// Stand-in for com.xteam.mediaedit's VideoMarkEraseLayout (a GL editor, not rebuilt): shows the preview
// frame with the erase rectangles the user places, moves and resizes, reports their button and blank
// taps, and erases those regions over the chosen time window with ffmpeg's delogo.
package com.xteam.mediaedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.smit.mediaeditbase.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class VideoMarkEraseLayout extends View {

    public enum EMarkClickType {EClickInBounds, EClickButtonTopLeft, EClickButtonTopRight, EClickButtonBottomLeft, EClickButtonBottomRight, EClickBlank}

    /** Callbacks on the main thread. */
    public interface OnLayerButtonClickListener {
        void onLayerButtonClicked(int index, EMarkClickType clickType);

        void onBlankClicked(float touchX, float touchY);
    }

    /** Callbacks on the main thread. */
    public interface OnProcessStateListener {
        void onProgress(String inputPath, String outputPath, int progress);

        void onProcessFailed(String inputPath, String outputPath, String error);

        void onProcessFinished(String inputPath, String outputPath);
    }

    /** Layers are kept as fractions (0..1) of the shown frame, so they map straight onto the video. */
    private final List<RectF> mLayers = new ArrayList<>();
    private final Bitmap[] mButtons = new Bitmap[4]; // top-left, top-right, bottom-left, bottom-right
    private final Paint mMarkPaint = new Paint();
    private final Paint mLinePaint = new Paint();
    private Bitmap mPreview;
    private OnLayerButtonClickListener mButtonListener;
    private OnProcessStateListener mProcessListener;
    private String mInputPath, mOutputPath;
    private long mStartUs, mEndUs = -1;
    private int mDragLayer = -1;
    private boolean mResizing;
    private float mLastX, mLastY, mDownX, mDownY;

    public VideoMarkEraseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkPaint.setColor(0x80FFFFFF);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(3);
    }

    public void setMarkBackgroundColor(int color) {
        mMarkPaint.setColor(color);
        invalidate();
    }

    public void setMarkCornerLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setLayerButtonBitmap(Bitmap topLeft, Bitmap topRight, Bitmap bottomLeft, Bitmap bottomRight) {
        mButtons[0] = topLeft;
        mButtons[1] = topRight;
        mButtons[2] = bottomLeft;
        mButtons[3] = bottomRight;
        invalidate();
    }

    public void setPreviewImageSource(Bitmap bitmap) {
        mPreview = bitmap;
        invalidate();
    }

    public void setOnLayerButtonClickListener(OnLayerButtonClickListener listener) {
        mButtonListener = listener;
    }

    public int getMarkLayerCount() {
        return mLayers.size();
    }

    public void addEraseLayer() {
        RectF frame = frameRect();
        addEraseLayer(frame.centerX(), frame.centerY());
    }

    /** Adds a rectangle of a third of the frame's width and a fifth of its height around a view point. */
    public void addEraseLayer(float x, float y) {
        RectF frame = frameRect();
        float cx = (x - frame.left) / frame.width(), cy = (y - frame.top) / frame.height();
        RectF layer = new RectF(cx - 1 / 6f, cy - 0.1f, cx + 1 / 6f, cy + 0.1f);
        layer.offset(Math.max(0, -layer.left) - Math.max(0, layer.right - 1), Math.max(0, -layer.top) - Math.max(0, layer.bottom - 1));
        mLayers.add(layer);
        invalidate();
    }

    public void removeEraseLayer(int index) {
        if (index >= 0 && index < mLayers.size()) {
            mLayers.remove(index);
            invalidate();
        }
    }

    /** Where the preview frame is drawn (fit centre), in view coordinates. */
    private RectF frameRect() {
        float w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        if (mPreview == null)
            return new RectF(0, 0, w, h);
        float scale = Math.min(w / mPreview.getWidth(), h / mPreview.getHeight());
        float bw = mPreview.getWidth() * scale, bh = mPreview.getHeight() * scale;
        return new RectF((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
    }

    private RectF toView(RectF layer, RectF frame) {
        return new RectF(frame.left + layer.left * frame.width(), frame.top + layer.top * frame.height(),
                frame.left + layer.right * frame.width(), frame.top + layer.bottom * frame.height());
    }

    private int buttonSize() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    /** The corner button (0..3) of the layer under a point, or -1. */
    private int buttonAt(RectF r, float x, float y) {
        float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.left, r.bottom}, {r.right, r.bottom}};
        float half = buttonSize() / 2f;
        for (int i = 0; i < 4; i++)
            if (mButtons[i] != null && Math.abs(x - corners[i][0]) <= half && Math.abs(y - corners[i][1]) <= half)
                return i;
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = frameRect();
        if (mPreview != null)
            canvas.drawBitmap(mPreview, null, frame, null);
        float half = buttonSize() / 2f;
        for (RectF layer : mLayers) {
            RectF r = toView(layer, frame);
            canvas.drawRect(r, mMarkPaint);
            canvas.drawRect(r, mLinePaint);
            float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.left, r.bottom}, {r.right, r.bottom}};
            for (int i = 0; i < 4; i++)
                if (mButtons[i] != null)
                    canvas.drawBitmap(mButtons[i], null, new RectF(corners[i][0] - half, corners[i][1] - half,
                            corners[i][0] + half, corners[i][1] + half), null);
        }
    }

    /** A tap on a layer's button reports it; dragging a layer moves it, dragging its bottom-left button resizes it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF frame = frameRect();
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDragLayer = -1;
                mResizing = false;
                for (int i = mLayers.size() - 1; i >= 0; i--) {
                    RectF r = toView(mLayers.get(i), frame);
                    int button = buttonAt(r, x, y);
                    if (button == 2 || r.contains(x, y)) {
                        mDragLayer = i;
                        mResizing = button == 2;
                        break;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragLayer >= 0) {
                    RectF layer = mLayers.get(mDragLayer);
                    float dx = (x - mLastX) / frame.width(), dy = (y - mLastY) / frame.height();
                    if (mResizing) {
                        layer.left = Math.max(0, Math.min(layer.right - 0.05f, layer.left + dx));
                        layer.bottom = Math.min(1, Math.max(layer.top + 0.05f, layer.bottom + dy));
                    } else {
                        dx = Math.max(-layer.left, Math.min(1 - layer.right, dx));
                        dy = Math.max(-layer.top, Math.min(1 - layer.bottom, dy));
                        layer.offset(dx, dy);
                    }
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                float slop = buttonSize() / 4f;
                if (Math.abs(x - mDownX) > slop || Math.abs(y - mDownY) > slop || mButtonListener == null)
                    return true;
                for (int i = mLayers.size() - 1; i >= 0; i--) {
                    RectF r = toView(mLayers.get(i), frame);
                    int button = buttonAt(r, x, y);
                    if (button >= 0) {
                        mButtonListener.onLayerButtonClicked(i, EMarkClickType.values()[button + 1]);
                        return true;
                    }
                    if (r.contains(x, y)) {
                        mButtonListener.onLayerButtonClicked(i, EMarkClickType.EClickInBounds);
                        return true;
                    }
                }
                mButtonListener.onBlankClicked(x, y);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setInputVideoPath(String path) {
        mInputPath = path;
    }

    public void setOutputVideoPath(String path) {
        mOutputPath = path;
    }

    /** The time window of the erase in µs; an end of 0 or less means the end of the video. */
    public void setMarkFrameStartFrame(long startUs, long endUs) {
        mStartUs = startUs;
        mEndUs = endUs;
    }

    public void setOnProcessStateListener(OnProcessStateListener listener) {
        mProcessListener = listener;
    }

    public boolean startProcess() {
        FFmpeg.MediaInfo info = FFmpeg.probe(mInputPath, new FFmpeg.MediaInfo());
        if (info == null || !info.hasVideo || mLayers.isEmpty() || mOutputPath == null)
            return false;
        boolean turned = info.rotation == 90 || info.rotation == 270;
        int w = turned ? info.height : info.width, h = turned ? info.width : info.height;
        long end = mEndUs > 0 ? Math.min(mEndUs, info.duration) : info.duration;
        StringBuilder vf = new StringBuilder();
        for (RectF layer : mLayers) {
            // delogo needs the region inside the frame with a 1 px border
            int x = Math.max(1, Math.round(layer.left * w)), y = Math.max(1, Math.round(layer.top * h));
            int rw = Math.min(w - 1 - x, Math.round(layer.width() * w)), rh = Math.min(h - 1 - y, Math.round(layer.height() * h));
            if (rw < 1 || rh < 1)
                continue;
            vf.append(vf.length() > 0 ? "," : "").append(String.format(Locale.US,
                    "delogo=x=%d:y=%d:w=%d:h=%d:enable='between(t,%s,%s)'", x, y, rw, rh,
                    FFmpeg.seconds(Math.max(0, mStartUs)), FFmpeg.seconds(end)));
        }
        if (vf.length() == 0)
            return false;
        final String input = mInputPath, output = mOutputPath;
        final OnProcessStateListener listener = mProcessListener;
        List<String> args = new ArrayList<>(Arrays.asList("-i", input, "-vf", vf + ",format=yuv420p"));
        args.addAll(FFmpeg.mp4(23, !info.audioInfoList.isEmpty()));
        args.add(output);
        return new FFmpeg(args, output, info.duration, null).start(new FFmpeg.Callback() {
            @Override
            public void onProgress(int percent, long outTimeUs) {
                if (listener != null)
                    listener.onProgress(input, output, percent);
            }

            @Override
            public void onEnd(String error) {
                if (listener == null)
                    return;
                if (error == null)
                    listener.onProcessFinished(input, output);
                else
                    listener.onProcessFailed(input, output, error);
            }
        });
    }
}
