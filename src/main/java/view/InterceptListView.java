/*
 * A ListView that takes no touch input and, while drawing, widens itself to fit its widest row, up
 * to the parent's width.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class InterceptListView extends ListView {
    // 不处理任何触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false hands every touch back to the parent, so rows can't be tapped or
        // scrolled.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public InterceptListView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 测量每个item的宽度，若大于当前宽度则把listview加宽到该宽度（不超过父布局宽度）
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            ViewGroup parent = ((ViewGroup) getParent());
            int w = parent.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            for (int i = 0; i < adapter.getCount(); i++) {
                // On every draw, each row is built fresh with no recycled view, so the cost grows
                // with the item count.
                View contentView = adapter.getView(i, null, InterceptListView.this);
                // A MeasureSpec of 0 is UNSPECIFIED, which gives the row's natural width.
                contentView.measure(0, 0);//测量
                int width = contentView.getMeasuredWidth();
                // Width only grows: WRAP_CONTENT (-2) loses to any positive width, and a 300px row
                // in a 250px parent sets the width to 250.
                if (Math.min(width, w) > layoutParams.width) {
                    if (width > w)
                        width = w;
                    layoutParams.width = width;
                    setLayoutParams(layoutParams);
                }
            }
        }
        super.onDraw(canvas);
    }
}
