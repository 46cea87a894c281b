// Stand-in for the SVG template library's template: its size in px and its photo slots.
package com.svg.library.svgmarkloader.cell;

import java.util.ArrayList;
import java.util.List;

public class CellGroup {
    private final int width;
    private final int height;
    private final List<CellPath> cells = new ArrayList<>();

    public CellGroup(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<CellPath> getCells() {
        return cells;
    }
}
