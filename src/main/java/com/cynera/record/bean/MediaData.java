package com.cynera.record.bean;

import org.litepal.LitePalSupport;

/** A saved work, one row of the works list. */
public class MediaData extends LitePalSupport {
    public String fileName;
    public String filePath;
    public boolean isVideo;
    /** In milliseconds. */
    public long duration;
    public long timeMillis;
    public int mediaHashcode;
    public boolean isVip;
    public boolean isSelected;
}
