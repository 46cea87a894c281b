// Stand-in for com.xteam.mediaedit's Video2GifConverter: encodes a time range as an animated GIF with
// ffmpeg (palettegen/paletteuse). The per-frame drawing hook is not called.
package com.xteam.mediaedit.tool;

import android.graphics.Canvas;

import com.smit.mediaeditbase.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Video2GifConverter extends MediaTool {

    public interface OnComposerStateListener extends MediaTool.OnComposerStateListener {
        boolean onFrameBitmapProcess(String inputPath, String outputPath, Canvas frameBitmapCanvas,
                                     long presentationTimeUS, Object userData);
    }

    public boolean start(String inputPath, String outputPath, long startUs, long endUs, EComposeQualityType quality,
                         AtomicBoolean cancel, OnComposerStateListener listener) {
        FFmpeg.MediaInfo info = probe(inputPath);
        if (info == null)
            return false;
        if (!info.hasVideo)
            return fail(inputPath, outputPath, "no video stream: " + inputPath, listener);
        int fps = quality == EComposeQualityType.EQualityHigh ? 15 : quality == EComposeQualityType.EQualityLow ? 10 : 12;
        int width = quality == EComposeQualityType.EQualityHigh ? 640 : quality == EComposeQualityType.EQualityLow ? 320 : 480;
        List<String> args = new ArrayList<>(FFmpeg.range(startUs, endUs));
        args.addAll(Arrays.asList("-i", inputPath, "-filter_complex", "fps=" + fps + ",scale=" + width
                        + ":-1:flags=lanczos,split[a][b];[a]palettegen=stats_mode=diff[p];[b][p]paletteuse=dither=bayer:bayer_scale=5",
                "-loop", "0", "-f", "gif", outputPath));
        return run(inputPath, outputPath, args, window(startUs, endUs, info.duration), cancel, listener);
    }
}
