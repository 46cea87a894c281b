// Stand-in for com.smit.mediaeditbase's SimpleCropImageView: an ImageView (fit centre) that keeps crop
// rectangles in view coordinates, drawn over the image; a touch drags the nearest corner of the last one.
package com.smit.mediaeditbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class SimpleCropImageView extends AppCompatImageView {

    private final List<Rect> mCropRects = new ArrayList<>();
    private final Paint mFill = new Paint(), mBorder = new Paint(), mCorner = new Paint();
    private boolean mInitFill = true;
    private int mPendingRects;

    public SimpleCropImageView(Context context) {
        this(context, null);
    }

    public SimpleCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(3);
        mCorner.setStrokeWidth(9);
    }

    public void setCropRectBackgroundColor(int color) {
        mFill.setColor(color);
    }

    public void setCropRectBorderColor(int color) {
        mBorder.setColor(color);
    }

    public void setCornerColor(int color) {
        mCorner.setColor(color);
    }

    public void setInitFillMode(boolean fill) {
        mInitFill = fill;
    }

    /** Adds a rectangle over the image (the whole image in fill mode, its middle half otherwise). */
    public void addCropRect() {
        Rect bounds = getDisplayBounds();
        if (bounds.isEmpty()) {
            mPendingRects++;
            return;
        }
        Rect r = new Rect(bounds);
        if (!mInitFill)
            r.inset(bounds.width() / 4, bounds.height() / 4);
        mCropRects.add(r);
        invalidate();
    }

    public List<Rect> getCropRectList() {
        return mCropRects;
    }

    /** Where the image is drawn, in view coordinates. */
    public Rect getDisplayBounds() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0)
            return new Rect();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        while (mPendingRects > 0 && !getDisplayBounds().isEmpty()) {
            mPendingRects--;
            addCropRect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect r : mCropRects) {
            canvas.drawRect(r, mFill);
            canvas.drawRect(r, mBorder);
            canvas.drawPoint(r.left, r.top, mCorner);
            canvas.drawPoint(r.right, r.top, mCorner);
            canvas.drawPoint(r.left, r.bottom, mCorner);
            canvas.drawPoint(r.right, r.bottom, mCorner);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCropRects.isEmpty())
            return super.onTouchEvent(event);
        Rect r = mCropRects.get(mCropRects.size() - 1);
        Rect b = getDisplayBounds();
        int x = Math.max(b.left, Math.min(b.right, (int) event.getX()));
        int y = Math.max(b.top, Math.min(b.bottom, (int) event.getY()));
        if (Math.abs(x - r.left) < Math.abs(x - r.right)) r.left = Math.min(x, r.right - 1);
        else r.right = Math.max(x, r.left + 1);
        if (Math.abs(y - r.top) < Math.abs(y - r.bottom)) r.top = Math.min(y, r.bottom - 1);
        else r.bottom = Math.max(y, r.top + 1);
        invalidate();
        return true;
    }
}
