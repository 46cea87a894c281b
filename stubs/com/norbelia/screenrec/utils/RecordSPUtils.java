package com.norbelia.screenrec.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the screen recorder library's settings store: the recording resolution ("WxH"),
 * bit rate (kbps), frame rate (fps), audio on/off and orientation ("0" landscape, "1" portrait),
 * kept in SharedPreferences.
 */
public class RecordSPUtils {
    private static final String NAME = "screen_record_setting";
    private static final String KEY_RESOLUTION = "video_resolution";
    private static final String KEY_BITRATE = "video_bitrate";
    private static final String KEY_FRAMERATE = "video_framerate";
    private static final String KEY_AUDIO = "open_audio_record";
    private static final String KEY_ORIENTATION = "orientation";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores the defaults for every setting not chosen yet. */
    public static void initRecordSPUtils(Context context) {
        SharedPreferences sp = sp(context);
        SharedPreferences.Editor editor = sp.edit();
        if (!sp.contains(KEY_RESOLUTION)) editor.putString(KEY_RESOLUTION, "1280x720");
        if (!sp.contains(KEY_BITRATE)) editor.putInt(KEY_BITRATE, 4000);
        if (!sp.contains(KEY_FRAMERATE)) editor.putInt(KEY_FRAMERATE, 30);
        if (!sp.contains(KEY_AUDIO)) editor.putBoolean(KEY_AUDIO, true);
        if (!sp.contains(KEY_ORIENTATION)) editor.putString(KEY_ORIENTATION, "0");
        editor.apply();
    }

    public static String getVideoResolution(Context context) {
        return sp(context).getString(KEY_RESOLUTION, "1280x720");
    }

    public static void setVideoResolution(Context context, String resolution) {
        sp(context).edit().putString(KEY_RESOLUTION, resolution).apply();
    }

    public static int getVideoBitrate(Context context) {
        return sp(context).getInt(KEY_BITRATE, 4000);
    }

    public static void setVideoBitrate(Context context, int bitrate) {
        sp(context).edit().putInt(KEY_BITRATE, bitrate).apply();
    }

    public static int getVideoFramerate(Context context) {
        return sp(context).getInt(KEY_FRAMERATE, 30);
    }

    public static void setVideoFramerate(Context context, int framerate) {
        sp(context).edit().putInt(KEY_FRAMERATE, framerate).apply();
    }

    public static boolean isOpenAudioRecord(Context context) {
        return sp(context).getBoolean(KEY_AUDIO, true);
    }

    public static void setOpenAudioRecord(Context context, boolean open) {
        sp(context).edit().putBoolean(KEY_AUDIO, open).apply();
    }

    public static int getOrientation(Context context) {
        return Integer.parseInt(sp(context).getString(KEY_ORIENTATION, "0"));
    }

    public static void setOrientation(Context context, String orientation) {
        sp(context).edit().putString(KEY_ORIENTATION, orientation).apply();
    }
}
