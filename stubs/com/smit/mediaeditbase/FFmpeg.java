// Stand-in helper for the media libraries (com.smit.mediaeditbase, com.xteam.mediaedit): runs Debian's
// ffmpeg/ffprobe through ProcessBuilder. A job starts on its own thread, reads progress from
// -progress pipe:1, stops when its cancel flag is set, and reports on the main thread.
package com.smit.mediaeditbase;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FFmpeg {

    /** Reports of a job, each delivered on the main thread. */
    public interface Callback {
        void onProgress(int percent, long outTimeUs);

        /** error is null when ffmpeg wrote the output. */
        void onEnd(String error);
    }

    /** What ffprobe tells of a file; the libraries' MediaInfo classes extend it. */
    public static class MediaInfo {
        public long duration;           // µs
        public int width, height, rotation;
        public boolean hasVideo;
        public List<String> audioInfoList = new ArrayList<>();
    }

    private final List<String> mArgs;
    private final long mExpectedUs;
    private final String mOutput;
    private final AtomicBoolean mCancel;

    /** args are ffmpeg's arguments after "-y"; expectedUs is the output's planned duration (for the percentage). */
    public FFmpeg(List<String> args, String output, long expectedUs, AtomicBoolean cancel) {
        mArgs = args;
        mOutput = output;
        mExpectedUs = expectedUs;
        mCancel = cancel != null ? cancel : new AtomicBoolean(false);
    }

    public void cancel() {
        mCancel.set(true);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Launches the job and returns; callbacks follow on the main thread. */
    public boolean start(final Callback callback) {
        if (mOutput != null) {
            File parent = new File(mOutput).getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs())
                return false;
        }
        new Thread(() -> {
            String error = execute(callback);
            post(() -> callback.onEnd(error));
        }, "ffmpeg").start();
        return true;
    }

    private String execute(final Callback callback) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-nostats", "-y", "-progress", "pipe:1"));
        cmd.addAll(mArgs);
        Process process;
        try {
            process = new ProcessBuilder(cmd).start();
        } catch (Exception e) {
            return "ffmpeg: " + e.getMessage();
        }
        final ByteArrayOutputStream stderr = drain(process.getErrorStream());
        final Process p = process;
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                int last = -1;
                while ((line = r.readLine()) != null) {
                    if (!line.startsWith("out_time_us=") || callback == null)
                        continue;
                    long us;
                    try {
                        us = Long.parseLong(line.substring(12).trim());
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    int percent = mExpectedUs > 0 ? (int) Math.max(0, Math.min(99, us * 100 / mExpectedUs)) : 0;
                    if (percent != last) {
                        last = percent;
                        final int pc = percent;
                        post(() -> callback.onProgress(pc, us));
                    }
                }
            } catch (Exception ignored) {
            }
        });
        reader.start();
        try {
            while (!process.waitFor(100, TimeUnit.MILLISECONDS)) {
                if (mCancel.get()) {
                    process.destroy();
                    process.waitFor();
                    deleteOutput();
                    return "interrupted";
                }
            }
            reader.join(1000);
        } catch (InterruptedException e) {
            process.destroy();
            deleteOutput();
            return "interrupted";
        }
        if (process.exitValue() != 0) {
            deleteOutput();
            return tail(stderr.toString(), 6);
        }
        if (callback != null)
            post(() -> callback.onProgress(100, mExpectedUs));
        return null;
    }

    private void deleteOutput() {
        if (mOutput != null)
            new File(mOutput).delete();
    }

    private static ByteArrayOutputStream drain(final InputStream in) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Thread t = new Thread(() -> {
            byte[] buf = new byte[4096];
            int n;
            try {
                while ((n = in.read(buf)) > 0)
                    synchronized (out) {
                        out.write(buf, 0, n);
                    }
            } catch (Exception ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
        return out;
    }

    private static String tail(String text, int lines) {
        String[] all = text.trim().split("\n");
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, all.length - lines); i < all.length; i++)
            sb.append(all[i].trim()).append('\n');
        return sb.toString().trim();
    }

    /** Runs a tool (ffmpeg, ffprobe) on this thread; returns its output, or null when it fails. */
    public static String runSync(String... cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(false).start();
            drain(process.getErrorStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0)
                    out.write(buf, 0, n);
            }
            return process.waitFor() == 0 ? out.toString("UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Fills info from ffprobe; null when the file can't be read as media. */
    public static <T extends MediaInfo> T probe(String path, T info) {
        if (path == null || !new File(path).isFile())
            return null;
        String json = runSync("ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type,width,height:stream_tags=rotate:stream_side_data=rotation",
                "-of", "json", path);
        if (json == null)
            return null;
        try {
            JSONObject root = new JSONObject(json);
            JSONArray streams = root.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                if ("audio".equals(s.optString("codec_type"))) {
                    info.audioInfoList.add("audio#" + i);
                } else if ("video".equals(s.optString("codec_type")) && !info.hasVideo) {
                    info.hasVideo = true;
                    info.width = s.optInt("width");
                    info.height = s.optInt("height");
                    JSONObject tags = s.optJSONObject("tags");
                    if (tags != null)
                        info.rotation = tags.optInt("rotate");
                    JSONArray side = s.optJSONArray("side_data_list");
                    for (int j = 0; side != null && j < side.length(); j++)
                        if (side.getJSONObject(j).has("rotation"))
                            info.rotation = (360 - side.getJSONObject(j).optInt("rotation")) % 360;
                }
            }
            JSONObject format = root.optJSONObject("format");
            info.duration = format == null ? 0 : (long) (format.optDouble("duration", 0) * 1000000);
            if (!info.hasVideo && info.audioInfoList.isEmpty())
                return null;
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /** "-ss S -to E" for an input, in seconds; a start <= 0 or an end <= start is left out. */
    public static List<String> range(long startUs, long endUs) {
        List<String> args = new ArrayList<>();
        if (startUs > 0)
            args.addAll(Arrays.asList("-ss", seconds(startUs)));
        if (endUs > 0 && endUs > startUs)
            args.addAll(Arrays.asList("-to", seconds(endUs)));
        return args;
    }

    public static String seconds(long us) {
        return String.format(java.util.Locale.US, "%.3f", us / 1e6);
    }

    /** H.264/AAC mp4 output options; crf 28, 23 or 18 for low, normal and high quality. */
    public static List<String> mp4(int crf, boolean audio) {
        List<String> args = new ArrayList<>(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-crf", "" + crf,
                "-pix_fmt", "yuv420p", "-movflags", "+faststart"));
        args.addAll(audio ? Arrays.asList("-c:a", "aac", "-b:a", "128k") : Arrays.asList("-an"));
        return args;
    }
}
