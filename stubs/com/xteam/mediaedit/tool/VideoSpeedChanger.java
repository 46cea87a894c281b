// Stand-in for com.xteam.mediaedit's VideoSpeedChanger: changes the playback rate with ffmpeg (setpts, atempo);
// the frame rate follows the speed, so every frame is kept and none is padded.
package com.xteam.mediaedit.tool;

import com.smit.mediaeditbase.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoSpeedChanger extends MediaTool {

    public boolean start(String inputPath, String outputPath, long startUs, long durationUs, float speed,
                         EComposeQualityType quality, AtomicBoolean cancel, OnComposerStateListener listener) {
        FFmpeg.MediaInfo info = probe(inputPath);
        if (info == null || speed <= 0)
            return false;
        if (!info.hasVideo)
            return fail(inputPath, outputPath, "no video stream: " + inputPath, listener);
        long endUs = durationUs > 0 ? Math.max(0, startUs) + durationUs : -1;
        List<String> args = new ArrayList<>(FFmpeg.range(startUs, endUs));
        args.addAll(Arrays.asList("-i", inputPath, "-filter:v", String.format(Locale.US, "setpts=PTS/%f,fps=source_fps*%f", speed, speed)));
        boolean audio = !info.audioInfoList.isEmpty();
        if (audio)
            args.addAll(Arrays.asList("-filter:a", String.format(Locale.US, "atempo=%f", speed)));
        args.addAll(FFmpeg.mp4(crf(quality), audio));
        args.add(outputPath);
        return run(inputPath, outputPath, args, (long) (window(startUs, endUs, info.duration) / speed), cancel, listener);
    }
}
