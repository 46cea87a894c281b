package com.thl.waterframe.config;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Folders of the watermark files: the user's own watermark pictures and the downloaded templates.
 */
public class AppFileConfig {

    public static String getMediaFile() {
        return dir("water/media");
    }

    public static String getDownloadFile() {
        return dir("water/download");
    }

    private static String dir(String name) {
        File dir = new File(Utils.getApp().getFilesDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }
}
