// Stand-in for the camera library's collage view: draws each slot of a template with its photo
// (centre-cropped, clipped to the slot's outline), optional help lines on the outlines, and reports
// a long press on a slot.
package com.newwatermarker.camera.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.svg.library.svgmarkloader.cell.CellGroup;
import com.svg.library.svgmarkloader.cell.CellPath;

import java.util.ArrayList;
import java.util.List;

public class MyMixView extends View {
    private final List<CellPath> cells = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint emptyPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelpLine = true;
    private LongClick longClick;
    private final GestureDetector gestureDetector;

    public MyMixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.DKGRAY);
        linePaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                CellPath cell = cellAt((int) e.getX(), (int) e.getY());
                if (cell != null && longClick != null)
                    longClick.longClick(cell);
            }
        });
    }

    public void setLongClick(LongClick longClick) {
        this.longClick = longClick;
    }

    public void setShowHelpLine(boolean showHelpLine) {
        this.showHelpLine = showHelpLine;
        invalidate();
    }

    public void clear() {
        cells.clear();
    }

    /** Slot i gets photo i; slots without a photo stay grey. */
    public void initCellGroup(CellGroup cellGroup, List<Bitmap> bitmapList) {
        cells.clear();
        cells.addAll(cellGroup.getCells());
        for (int i = 0; i < cells.size() && bitmapList != null && i < bitmapList.size(); i++)
            cells.get(i).setBitmap(bitmapList.get(i));
    }

    CellPath cellAt(int x, int y) {
        for (CellPath cell : cells) {
            RectF bounds = new RectF();
            cell.getPath().computeBounds(bounds, true);
            Region region = new Region();
            region.setPath(cell.getPath(), new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            if (region.contains(x, y) || (region.isEmpty() && bounds.contains(x, y)))
                return cell;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (CellPath cell : cells) {
            RectF bounds = new RectF();
            cell.getPath().computeBounds(bounds, true);
            canvas.save();
            canvas.clipPath(cell.getPath());
            Bitmap bitmap = cell.getBitmap();
            if (bitmap == null) {
                canvas.drawPath(cell.getPath(), emptyPaint);
            } else {
                float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
                int w = (int) (bounds.width() / scale), h = (int) (bounds.height() / scale);
                int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
                canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h), bounds, bitmapPaint);
            }
            canvas.restore();
            if (showHelpLine)
                canvas.drawPath(cell.getPath(), linePaint);
        }
    }

    public interface LongClick {
        void longClick(CellPath cellPath);
    }
}
