package com.cynera.record.activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Measures of a video's first frame by ffmpeg's signalstats; crop is an ffmpeg crop ("iw/2:ih:0:0"). */
class Colour {

    /** The mean colour saturation (0 = grey). */
    static double saturation(String path, String crop) {
        return stat("movie=" + path + ",crop=" + crop + ",signalstats", "SATAVG");
    }

    /** The mean brightness difference between two videos' first frames. */
    static double difference(String a, String b, String crop) {
        return stat("movie=" + a + ",crop=" + crop + "[a];movie=" + b + ",crop=" + crop
                + "[b];[a][b]blend=all_mode=difference,signalstats", "YAVG");
    }

    private static double stat(String graph, String key) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-f", "lavfi", "-i", graph, "-read_intervals", "%+#1",
                    "-show_entries", "frame_tags=lavfi.signalstats." + key, "-of", "csv=p=0").start();
            String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            p.waitFor();
            return Double.parseDouble(line.trim());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
