// Stand-in for the SVG template library's photo slot: an outline (android Path) and the photo put in it.
package com.svg.library.svgmarkloader.cell;

import android.graphics.Bitmap;
import android.graphics.Path;

public class CellPath {
    private final Path path;
    private Bitmap bitmap;
    private boolean clicked;

    public CellPath(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isClicked() {
        return clicked;
    }

    /** Marks the slot as filled by the user. */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
