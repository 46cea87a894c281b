// Stand-in for the common part of com.xteam.mediaedit's tools: the quality type, the state listener and
// the error text; each tool builds its ffmpeg command and runs it through com.smit.mediaeditbase.FFmpeg.
package com.xteam.mediaedit.tool;

import com.smit.mediaeditbase.FFmpeg;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediaTool {

    public enum EComposeQualityType {EQualityLow, EQualityNormal, EQualityHigh}

    /** Every callback arrives on the main thread, after start() has returned. */
    public interface OnComposerStateListener {
        void onProgress(String inputPath, String outputPath, int progress);

        void onInterrupt(String inputPath, String outputPath);

        void onFinish(String inputPath, String outputPath, long totalDurationUs);
    }

    private final Map<String, String> mErrors = new HashMap<>();

    public String getError(String inputPath) {
        return mErrors.get(inputPath);
    }

    protected static int crf(EComposeQualityType quality) {
        return quality == EComposeQualityType.EQualityHigh ? 18 : quality == EComposeQualityType.EQualityLow ? 28 : 23;
    }

    /** The input's info, or null (with the error kept) when it can't be read as media. */
    protected FFmpeg.MediaInfo probe(String inputPath) {
        FFmpeg.MediaInfo info = FFmpeg.probe(inputPath, new FFmpeg.MediaInfo());
        if (info == null)
            mErrors.put(inputPath, "cannot read media: " + inputPath);
        return info;
    }

    /** A job that can't be done on this input: it is started, and ends at once with the error. */
    protected boolean fail(final String inputPath, final String outputPath, String error, final OnComposerStateListener listener) {
        mErrors.put(inputPath, error);
        FFmpeg.post(() -> {
            if (listener != null)
                listener.onInterrupt(inputPath, outputPath);
        });
        return true;
    }

    /** Expected output length of [startUs, endUs] of a source of durationUs. */
    protected static long window(long startUs, long endUs, long durationUs) {
        long end = endUs > 0 && endUs > startUs && endUs < durationUs ? endUs : durationUs;
        return Math.max(0, end - Math.max(0, startUs));
    }

    protected boolean run(final String inputPath, final String outputPath, List<String> args, long expectedUs,
                          AtomicBoolean cancel, final OnComposerStateListener listener) {
        mErrors.remove(inputPath);
        return new FFmpeg(args, outputPath, expectedUs, cancel).start(new FFmpeg.Callback() {
            @Override
            public void onProgress(int percent, long outTimeUs) {
                if (listener != null)
                    listener.onProgress(inputPath, outputPath, percent);
            }

            @Override
            public void onEnd(String error) {
                if (error == null) {
                    FFmpeg.MediaInfo out = FFmpeg.probe(outputPath, new FFmpeg.MediaInfo());
                    if (listener != null)
                        listener.onFinish(inputPath, outputPath, out == null ? 0 : out.duration);
                } else {
                    mErrors.put(inputPath, error);
                    if (listener != null)
                        listener.onInterrupt(inputPath, outputPath);
                }
            }
        });
    }

    protected static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }
}
