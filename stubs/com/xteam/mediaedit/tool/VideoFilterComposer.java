// Stand-in for com.xteam.mediaedit's VideoFilterComposer: re-encodes a video through the render
// filter's ffmpeg filter (its colour matrix). The per-frame drawing hook is not called.
package com.xteam.mediaedit.tool;

import android.graphics.Canvas;

import com.smit.mediaeditbase.FFmpeg;
import com.smit.mediaeditbase.RenderFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoFilterComposer extends MediaTool {

    public interface OnComposerStateListener extends MediaTool.OnComposerStateListener {
        boolean onFrameBitmapProcess(String inputPath, String outputPath, Canvas outputFrameCanvas,
                                     long presentationTimeUs, Object processListenerData);
    }

    public boolean start(String inputPath, String outputPath, RenderFilter filter, Object processListenerData,
                         EComposeQualityType quality, AtomicBoolean cancel, OnComposerStateListener listener) {
        FFmpeg.MediaInfo info = probe(inputPath);
        if (info == null)
            return false;
        if (!info.hasVideo)
            return fail(inputPath, outputPath, "no video stream: " + inputPath, listener);
        String vf = (filter == null ? "null" : filter.getFFmpegFilter()) + ",format=yuv420p";
        List<String> args = new ArrayList<>(Arrays.asList("-i", inputPath, "-vf", vf));
        args.addAll(FFmpeg.mp4(crf(quality), !info.audioInfoList.isEmpty()));
        args.add(outputPath);
        return run(inputPath, outputPath, args, info.duration, cancel, listener);
    }
}
