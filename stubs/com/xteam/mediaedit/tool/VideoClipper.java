// Stand-in for com.xteam.mediaedit's VideoClipper: cuts a time range and/or crops the frame with ffmpeg.
package com.xteam.mediaedit.tool;

import com.smit.mediaeditbase.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoClipper extends MediaTool {

    public boolean start(String inputPath, String outputPath, float leftRatio, float topRatio, float rightRatio,
                         float bottomRatio, long startUs, long endUs, EComposeQualityType quality,
                         AtomicBoolean cancel, OnComposerStateListener listener) {
        FFmpeg.MediaInfo info = probe(inputPath);
        if (info == null)
            return false;
        if (!info.hasVideo)
            return fail(inputPath, outputPath, "no video stream: " + inputPath, listener);
        float l = Math.max(0, leftRatio), t = Math.max(0, topRatio), r = Math.max(0, rightRatio), b = Math.max(0, bottomRatio);
        List<String> args = new ArrayList<>();
        if (!(startUs <= 0 && endUs <= startUs))
            args.addAll(FFmpeg.range(startUs, endUs));
        args.addAll(Arrays.asList("-i", inputPath));
        if (l + r > 0 || t + b > 0) {
            args.add("-vf");
            args.add(String.format(Locale.US, "crop=trunc(iw*%1$f/2)*2:trunc(ih*%2$f/2)*2:trunc(iw*%3$f):trunc(ih*%4$f)",
                    1 - l - r, 1 - t - b, l, t));
        }
        args.addAll(FFmpeg.mp4(crf(quality), !info.audioInfoList.isEmpty()));
        args.add(outputPath);
        return run(inputPath, outputPath, args, window(startUs, endUs, info.duration), cancel, listener);
    }

    public boolean start(String inputPath, String outputPath, long startUs, long endUs, EComposeQualityType quality,
                         AtomicBoolean cancel, OnComposerStateListener listener) {
        return start(inputPath, outputPath, 0, 0, 0, 0, startUs, endUs, quality, cancel, listener);
    }

    public boolean start(String inputPath, String outputPath, float leftRatio, float topRatio, float rightRatio,
                         float bottomRatio, EComposeQualityType quality, AtomicBoolean cancel,
                         OnComposerStateListener listener) {
        return start(inputPath, outputPath, leftRatio, topRatio, rightRatio, bottomRatio, -1, -1, quality, cancel, listener);
    }
}
