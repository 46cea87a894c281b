package com.norbelia.screenrec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import apache.rio.kluas_base.utils.PathUtils;

import com.norbelia.screenrec.evt.EvtScreenStart;
import com.norbelia.screenrec.evt.EvtScreenStop;
import com.norbelia.screenrec.utils.RecordSPUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the screen recorder library's capture service (a device, not rebuilt). start()
 * notes the time and the chosen settings; stop() writes, with ffmpeg, a test-pattern video of the
 * recorded length at those settings, then posts EvtScreenStop with its path on the main thread.
 */
public class ScreenRecorder {
    private static final String TAG = "ScreenRecorder";
    private static long startTime;
    private static boolean recording;
    private static String size;
    private static int bitrate;
    private static int framerate;
    private static boolean audio;
    private static File output;

    public static boolean isRecording() {
        return recording;
    }

    public static void start(Context context) {
        if (recording) return;
        String[] wh = RecordSPUtils.getVideoResolution(context).split("x");
        // orientation "1" records portrait: the stored "WxH" turned upright
        size = RecordSPUtils.getOrientation(context) == 1 ? wh[1] + "x" + wh[0] : wh[0] + "x" + wh[1];
        bitrate = RecordSPUtils.getVideoBitrate(context);
        framerate = RecordSPUtils.getVideoFramerate(context);
        audio = RecordSPUtils.isOpenAudioRecord(context);
        File dir = new File(PathUtils.PATH_RECORD_VIDEO);
        dir.mkdirs();
        output = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        EventBus.getDefault().post(new EvtScreenStart());
    }

    public static void stop() {
        if (!recording) return;
        recording = false;
        // at least one frame
        long millis = Math.max(SystemClock.elapsedRealtime() - startTime, 1000 / framerate);
        String seconds = String.format(Locale.US, "%.3f", millis / 1000.0);
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-y");
        cmd.add("-loglevel");
        cmd.add("error");
        cmd.add("-f");
        cmd.add("lavfi");
        cmd.add("-i");
        cmd.add("testsrc=size=" + size + ":rate=" + framerate);
        if (audio) {
            cmd.add("-f");
            cmd.add("lavfi");
            cmd.add("-i");
            cmd.add("sine=frequency=440:sample_rate=44100");
        }
        cmd.add("-t");
        cmd.add(seconds);
        cmd.add("-c:v");
        cmd.add("libx264");
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add("-pix_fmt");
        cmd.add("yuv420p");
        cmd.add("-b:v");
        cmd.add(bitrate + "k");
        if (audio) {
            cmd.add("-c:a");
            cmd.add("aac");
        }
        cmd.add(output.getAbsolutePath());
        String path = output.getAbsolutePath();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                String log = new String(process.getInputStream().readAllBytes());
                if (process.waitFor() != 0) Log.e(TAG, log);
            } catch (Exception e) {
                Log.e(TAG, "ffmpeg", e);
            }
            main.post(() -> EventBus.getDefault().post(new EvtScreenStop(path)));
        }).start();
    }
}
