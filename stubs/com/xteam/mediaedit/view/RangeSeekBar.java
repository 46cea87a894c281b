// Stand-in for com.xteam.mediaedit's RangeSeekBar: a two-thumb range bar. Progress is set as 0..100 and
// reported, when the user drags a thumb, as fractions 0..1.
package com.xteam.mediaedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(RangeSeekBar seekBar, double low, double high);

        void onProgressAfter();
    }

    private Drawable mTrack, mSelected, mLowThumb, mHighThumb;
    private int mTrackThickness = 4, mThumbWidth = 20, mThumbHeight = 40;
    private float mLow = 0, mHigh = 100;
    private boolean mDraggingLow;
    private OnSeekBarChangeListener mListener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(Drawable track, Drawable selectedTrack, Drawable lowThumb, Drawable highThumb) {
        mTrack = track;
        mSelected = selectedTrack;
        mLowThumb = lowThumb;
        mHighThumb = highThumb;
        invalidate();
    }

    public void setTrackThickness(int px) {
        mTrackThickness = px;
    }

    public void setThumbSize(int width, int height) {
        mThumbWidth = width;
        mThumbHeight = height;
        requestLayout();
    }

    public void setProgressLow(float progress) {
        mLow = Math.max(0, Math.min(mHigh, progress));
        invalidate();
    }

    public void setProgressHigh(float progress) {
        mHigh = Math.max(mLow, Math.min(100, progress));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mThumbHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float xOf(float progress) {
        return mThumbWidth / 2f + (getWidth() - mThumbWidth) * progress / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cy = getHeight() / 2, half = mThumbWidth / 2;
        int low = (int) xOf(mLow), high = (int) xOf(mHigh);
        draw(canvas, mTrack, half, cy - mTrackThickness / 2, getWidth() - half, cy + mTrackThickness / 2);
        draw(canvas, mSelected, low, cy - mTrackThickness / 2, high, cy + mTrackThickness / 2);
        draw(canvas, mLowThumb, low - half, cy - mThumbHeight / 2, low + half, cy + mThumbHeight / 2);
        draw(canvas, mHighThumb, high - half, cy - mThumbHeight / 2, high + half, cy + mThumbHeight / 2);
    }

    private static void draw(Canvas canvas, Drawable d, int l, int t, int r, int b) {
        if (d != null) {
            d.setBounds(l, t, r, b);
            d.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - mThumbWidth;
        if (!isEnabled() || width <= 0)
            return false;
        float progress = Math.max(0, Math.min(100, (event.getX() - mThumbWidth / 2f) * 100 / width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraggingLow = Math.abs(progress - mLow) < Math.abs(progress - mHigh) || (mLow == mHigh && progress < mLow);
                if (mListener != null)
                    mListener.onProgressBefore();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingLow) setProgressLow(progress);
                else setProgressHigh(progress);
                if (mListener != null)
                    mListener.onProgressChanged(this, mLow / 100.0, mHigh / 100.0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null)
                    mListener.onProgressAfter();
                break;
        }
        return true;
    }
}
