package com.thl.waterframe.bean.event;

/**
 * A chosen watermark file, sent to the screen (by class name) that opened the template dialog.
 */
public class WaterEvent {

    public String waterPath;
    public String receiverClass;

    public WaterEvent(String waterPath, String receiverClass) {
        this.waterPath = waterPath;
        this.receiverClass = receiverClass;
    }
}
