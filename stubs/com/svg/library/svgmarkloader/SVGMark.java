// Stand-in for the SVG template library's parsed template: the root size and each slot's path data.
package com.svg.library.svgmarkloader;

import android.graphics.Path;

import com.svg.library.svgmarkloader.cell.CellGroup;
import com.svg.library.svgmarkloader.cell.CellPath;

import java.util.ArrayList;
import java.util.List;

public class SVGMark {
    final int width;
    final int height;
    final List<String> pathData = new ArrayList<>();

    SVGMark(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A new group each call, one slot per path, in document order. */
    public CellGroup toCellGroup() {
        CellGroup group = new CellGroup(width, height);
        for (String d : pathData)
            group.getCells().add(new CellPath(toPath(d)));
        return group;
    }

    /** Path data with the commands M, L, H, V and Z (upper case: absolute; lower case: relative). */
    static Path toPath(String d) {
        Path path = new Path();
        String[] tokens = d.replaceAll("([MLHVZmlhvz])", " $1 ").trim().split("[\\s,]+");
        float x = 0, y = 0;
        char cmd = 'M';
        for (int i = 0; i < tokens.length; ) {
            String t = tokens[i];
            if (Character.isLetter(t.charAt(0))) {
                cmd = t.charAt(0);
                i++;
                if (cmd == 'Z' || cmd == 'z') {
                    path.close();
                    continue;
                }
                t = tokens[i];
            }
            boolean rel = Character.isLowerCase(cmd);
            float a = Float.parseFloat(t);
            switch (Character.toUpperCase(cmd)) {
                case 'H':
                    x = rel ? x + a : a;
                    i++;
                    break;
                case 'V':
                    y = rel ? y + a : a;
                    i++;
                    break;
                default:
                    float b = Float.parseFloat(tokens[i + 1]);
                    x = rel ? x + a : a;
                    y = rel ? y + b : b;
                    i += 2;
            }
            if (Character.toUpperCase(cmd) == 'M') {
                path.moveTo(x, y);
                cmd = rel ? 'l' : 'L';
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }
}
