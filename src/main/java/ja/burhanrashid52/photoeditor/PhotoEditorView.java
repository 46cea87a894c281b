package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Transparent layer laid over the picture; PhotoEditor adds each watermark to it as a movable box.
 * Its brush view is kept aside and not added as a child, so the child count is the watermark count.
 */
public class PhotoEditorView extends RelativeLayout {

    private final BrushDrawingView brushDrawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushDrawingView = new BrushDrawingView(context);
    }

    BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }
}
