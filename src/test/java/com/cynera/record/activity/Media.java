package com.cynera.record.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Test media made with ffmpeg, and waiting for the app's background work. */
public class Media {

    /** A test-pattern video of the given seconds, 320x240, with a sine tone when audio is true. */
    public static String video(File dir, String name, int seconds, boolean audio) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=320x240:rate=25"));
        if (audio)
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds, "-c:a", "aac"));
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-shortest"));
        return run(cmd, new File(dir, name));
    }

    /** A sine-tone audio file of the given seconds. */
    public static String audio(File dir, String name, int seconds) {
        return run(new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=880:duration=" + seconds, "-c:a", "aac")), new File(dir, name));
    }

    /** A file made by ffmpeg from the given arguments. */
    public static String make(File dir, String name, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        return run(cmd, new File(dir, name));
    }

    /** The mean brightness (0..255) of the first video frame. */
    public static double firstFrameBrightness(String path) {
        String out = probe("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + path + ",signalstats",
                "-read_intervals", "%+#1", "-show_entries", "frame_tags=lavfi.signalstats.YAVG", "-of", "csv=p=0");
        return Double.parseDouble(out.split("\n")[0]);
    }

    /** The loudest sample (dB) of the audio between two times (s). */
    public static double maxVolume(String path, double from, double to) {
        String out = probe("ffmpeg", "-hide_banner", "-nostats", "-ss", "" + from, "-to", "" + to, "-i", path,
                "-af", "volumedetect", "-vn", "-f", "null", "-");
        String v = out.substring(out.indexOf("max_volume:") + 11);
        return Double.parseDouble(v.substring(0, v.indexOf("dB")).trim());
    }

    private static String run(List<String> cmd, File out) {
        cmd.add(out.getPath());
        probe(cmd.toArray(new String[0]));
        if (!out.isFile())
            throw new AssertionError("ffmpeg made no " + out);
        return out.getPath();
    }

    private static String probe(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            StringBuilder sb = new StringBuilder();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null)
                    sb.append(line).append('\n');
            }
            p.waitFor();
            return sb.toString().trim();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** ffprobe's value of one entry (e.g. "format=duration", "stream=width"), of the first stream of a type ("v", "a"). */
    public static String entry(String path, String streams, String entry) {
        return probe("ffprobe", "-v", "error", "-select_streams", streams, "-show_entries", entry,
                "-of", "default=noprint_wrappers=1:nokey=1", path);
    }

    public static double duration(String path) {
        return Double.parseDouble(entry(path, "v:0", "format=duration").split("\n")[0]);
    }

    /** Runs the main looper until the condition holds (at most 60 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** FileProvider keeps, for the whole run, the roots of the first test's app folders; a test that shares files forgets them. */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The Intent a screen's actionStart builds, started from a plain activity. */
    public static Intent intentOf(Consumer<Activity> actionStart) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        actionStart.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Drags a thumb of a RangeSeekBar (thumbs 10 dp wide) from one fraction of its length to another. */
    public static void drag(View bar, double from, double to) {
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        float y = bar.getHeight() / 2f, x0 = (float) (thumb / 2 + (bar.getWidth() - thumb) * from);
        float x1 = (float) (thumb / 2 + (bar.getWidth() - thumb) * to);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Waits for the activity to start the next screen, and returns its Intent. */
    public static Intent awaitNext(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }
}
