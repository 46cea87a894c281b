package com.thl.waterframe;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

/**
 * The colours and fonts offered for watermark text. A font is an asset path; "" is the default.
 */
public class ColorConfig {

    public static List<Integer> colorColors = Arrays.asList(
            Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), Color.rgb(255, 0, 0), Color.rgb(255, 152, 0),
            Color.rgb(255, 235, 59), Color.rgb(76, 175, 80), Color.rgb(33, 150, 243), Color.rgb(156, 39, 176),
            Color.rgb(233, 30, 99), Color.rgb(121, 85, 72), Color.rgb(158, 158, 158), Color.rgb(0, 188, 212),
            Color.rgb(139, 195, 74), Color.rgb(63, 81, 181));

    public static List<String> textStyles = Arrays.asList("fonts/DejaVuSansMono-Oblique.ttf");
}
