package com.norbelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the circle menu layout: lays its children out on a circle and reports a tap on
 * a child with its position, id and text (when the child is a CircleImgText).
 */
public class CircleLayout extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(View view, int pos, long id, String msg);
    }

    private OnItemClickListener mOnItemClickListener;

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                String msg = v instanceof CircleImgText ? ((CircleImgText) v).getText() : null;
                mOnItemClickListener.onItemClick(v, indexOfChild(v), v.getId(), msg);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        int radius = Math.min(cx, cy) / 2;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            int x = cx + (int) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = cy + (int) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
