package com.thl.waterframe.bean;

import org.litepal.LitePalSupport;

/**
 * A watermark category: its name, its id (value) and its place in the list (sort).
 */
public class WaterClassfyModel extends LitePalSupport {

    private String name;
    private String value;
    private int sort;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
