/*
 * Keeps finished strokes in paths and undone ones in redoPaths, and draws both the finished
 * strokes and the one under the finger with a single black 25 px paint. Touches are consumed only
 * while brush mode is on; with it off, the view is also GONE. A new stroke clears the redo list,
 * and the listener hears of each stroke added or removed.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand strokes drawn with the finger while brush mode is on; strokes can be undone and redone.
 */
public class BrushDrawingView extends View {

    private final List<Path> paths = new ArrayList<>();
    private final List<Path> redoPaths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path currentPath;
    private boolean brushDrawMode;
    private BrushViewChangeListener listener;

    public BrushDrawingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(25);
        paint.setColor(0xff000000);
        setVisibility(GONE);
    }

    void setBrushViewChangeListener(BrushViewChangeListener listener) {
        this.listener = listener;
    }

    void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        setVisibility(brushDrawMode ? VISIBLE : GONE);
    }

    /**
     * Moves the newest stroke onto the redo list; returns whether any strokes are still left to
     * undo, and false on an empty list.
     */
    boolean undo() {
        if (!paths.isEmpty()) {
            redoPaths.add(paths.remove(paths.size() - 1));
            if (listener != null) listener.onViewRemoved(this);
            invalidate();
        }
        return !paths.isEmpty();
    }

    /**
     * Restores the stroke undone last; the return value says whether more remain to redo.
     */
    boolean redo() {
        if (!redoPaths.isEmpty()) {
            paths.add(redoPaths.remove(redoPaths.size() - 1));
            if (listener != null) listener.onViewAdd(this);
            invalidate();
        }
        return !redoPaths.isEmpty();
    }

    /**
     * The listener is not called here, unlike in undo and redo.
     */
    void clearAll() {
        paths.clear();
        redoPaths.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starting a stroke drops the redo history, so redo cannot bring back strokes
                // undone before it.
                redoPaths.clear();
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                if (listener != null) listener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // The finished path is shared, not copied, so undo and redo move this same object
                // between the lists.
                paths.add(currentPath);
                currentPath = null;
                if (listener != null) {
                    listener.onStopDrawing();
                    listener.onViewAdd(this);
                }
                break;
        }
        invalidate();
        return true;
    }
}
