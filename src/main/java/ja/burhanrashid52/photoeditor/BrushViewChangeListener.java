package ja.burhanrashid52.photoeditor;

/**
 * Told when the brush view adds or removes a stroke and when drawing starts and stops.
 */
interface BrushViewChangeListener {
    void onViewAdd(BrushDrawingView brushDrawingView);

    void onViewRemoved(BrushDrawingView brushDrawingView);

    void onStartDrawing();

    void onStopDrawing();
}
