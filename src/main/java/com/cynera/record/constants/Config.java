/*
 * Storage paths built once at class load from the external storage root plus a subfolder, each
 * ending in a slash so file names can be appended.
 */
package com.cynera.record.constants;

import android.os.Environment;

/**
 * 设置类
 */

public class Config {
    //素材视频下载保存位置
    public final static String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/videoedit/";
    public final static String PHOTO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/DCIM/";
}
