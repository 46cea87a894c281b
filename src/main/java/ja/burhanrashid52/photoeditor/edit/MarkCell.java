/*
 * Base of every template cell: its size, layer order, whether the user may edit it, and the move,
 * turn and scale applied to its view. Being Serializable lets a template go through Java
 * serialization, and clone gives a field-by-field copy that subclasses deepen for their own lists
 * and cells.
 */
package ja.burhanrashid52.photoeditor.edit;

import java.io.Serializable;

/**
 * One element of a watermark template. Width and height: 0 = wrap content, 1 = match parent, else
 * px. The deltas place the cell's view relative to the centre of its parent.
 */
public class MarkCell implements Serializable, Cloneable {

    private int width;
    private int height;
    private int layer;
    private boolean editAble = true;
    private float deltaX;
    private float deltaY;
    private float deltaAngle;
    /**
     * Starts at 1 so a new cell is shown at its own size; 0 would shrink it to nothing.
     */
    private float deltaScale = 1f;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public boolean isEditAble() {
        return editAble;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    public float getDeltaX() {
        return deltaX;
    }

    public void setDeltaX(float deltaX) {
        this.deltaX = deltaX;
    }

    public float getDeltaY() {
        return deltaY;
    }

    public void setDeltaY(float deltaY) {
        this.deltaY = deltaY;
    }

    public float getDeltaAngle() {
        return deltaAngle;
    }

    public void setDeltaAngle(float deltaAngle) {
        this.deltaAngle = deltaAngle;
    }

    public float getDeltaScale() {
        return deltaScale;
    }

    public void setDeltaScale(float deltaScale) {
        this.deltaScale = deltaScale;
    }

    @Override
    public MarkCell clone() {
        try {
            // Cloneable is implemented, so Object.clone never throws here; the catch exists only
            // because the exception is checked.
            return (MarkCell) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
