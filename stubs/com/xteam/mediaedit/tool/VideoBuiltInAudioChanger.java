// Stand-in for com.xteam.mediaedit's VideoBuiltInAudioChanger: mixes a range of another file's sound into
// a video (or replaces its sound, at source volume 0) with ffmpeg; the video stream is copied.
package com.xteam.mediaedit.tool;

import com.smit.mediaeditbase.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoBuiltInAudioChanger extends MediaTool {

    /** sourceStart/End: where the music lies in the video; targetStart/End: the part of the music used. */
    public boolean start(String videoPath, String audioPath, String outputPath, float sourceVolume, float targetVolume,
                         long sourceStartUs, long sourceEndUs, long targetStartUs, long targetEndUs,
                         AtomicBoolean cancel, OnComposerStateListener listener) {
        FFmpeg.MediaInfo video = probe(videoPath);
        FFmpeg.MediaInfo audio = probe(audioPath);
        if (video == null || audio == null)
            return false;
        if (!video.hasVideo || audio.audioInfoList.isEmpty())
            return fail(videoPath, outputPath, (video.hasVideo ? "no audio stream: " + audioPath : "no video stream: " + videoPath), listener);
        long srcStart = Math.max(0, sourceStartUs);
        long srcEnd = sourceEndUs > srcStart ? sourceEndUs : video.duration;
        long width = Math.min(window(targetStartUs, targetEndUs, audio.duration), srcEnd - srcStart);
        String music = String.format(Locale.US, "[1:a]volume=%f,atrim=0:%s,asetpts=PTS-STARTPTS,adelay=%d:all=1",
                targetVolume, FFmpeg.seconds(width), srcStart / 1000);
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath));
        args.addAll(FFmpeg.range(targetStartUs, targetEndUs));
        args.addAll(Arrays.asList("-i", audioPath, "-filter_complex"));
        if (video.audioInfoList.isEmpty())
            args.addAll(Arrays.asList(music + ",apad[aout]", "-shortest"));
        else
            args.add(String.format(Locale.US, "[0:a]volume=%f[a0];%s[a1];[a0][a1]amix=inputs=2:duration=first:normalize=0[aout]",
                    sourceVolume, music));
        args.addAll(Arrays.asList("-map", "0:v", "-map", "[aout]", "-c:v", "copy", "-c:a", "aac", "-b:a", "128k", outputPath));
        return run(videoPath, outputPath, args, video.duration, cancel, listener);
    }
}
