// Stand-in for com.smit.mediaeditbase's VideoPuzzleView (a GL multi-track preview, not rebuilt): keeps the
// tracks callers lay on the timeline (source window, target window, volume), plays them on a clock,
// and composes the timeline for real with ffmpeg: one after another, or tiled in one frame once tracks
// are placed with offsets. The camera track is a device: a recording writes an ffmpeg test pattern
// (with a tone for the microphone) for the time recorded, and composes as that file.
package com.smit.mediaeditbase.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.smit.mediaeditbase.FFmpeg;
import com.smit.mediaeditbase.MediaComposer;
import com.smit.mediaeditbase.RenderFilter;
import com.smit.mediaeditbase.mediaplayer.MISOMediaPlayer;
import com.smit.mediaeditbase.mediaplayer.PlaybackClock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoPuzzleView extends MISOVideoView {

    public enum ECameraRecordQuality {EQualityNormal, EQualityHigh}

    public enum ECameraFlashLightMode {EOff, ETorch}

    /** Callbacks on the main thread. */
    public interface OnComposerStateListener {
        void onStart(String outputFile);

        void onStart(int status);

        void onProgress(String outputFile, long presentationUS, int percent);

        void onInterrupt(String outputFile);

        void onStop(int status);

        void onFinish(String outputFile, long durationUs);
    }

    /** One track: a source window of a file, placed at a target window of the timeline. */
    public static class Track {
        public final int id;
        public final String path;
        public final MISOMediaPlayer.MediaInfo info;
        public long sourceStartUs, sourceEndUs, targetStartUs, targetEndUs;
        public float volume = 1f;
        /** Insets from the output frame's edges as fractions; placed once an offset is set. */
        public float left, top, right, bottom;
        public boolean placed;
        public MISOMediaPlayer.EVideoScaleType scaleType = MISOMediaPlayer.EVideoScaleType.EFitCenter;
        public RenderFilter filter;

        Track(int id, String path) {
            this.id = id;
            this.path = path;
            this.info = MISOMediaPlayer.getMediaInfo(path);
            this.sourceEndUs = info == null ? 0 : info.duration;
            this.targetEndUs = sourceEndUs;
        }
    }

    protected final List<Track> mTracks = new ArrayList<>();
    private MISOMediaPlayer.OnPlayStateListener mPlayStateListener;
    private long mPlayDurationUs;
    protected int mOutputWidth = 1080, mOutputHeight = 1920, mOutputFps = 30;
    protected MediaComposer.EComposeQualityType mOutputQuality = MediaComposer.EComposeQualityType.EQualityNormal;
    private String mComposerError;
    private final PlaybackClock mClock = new PlaybackClock(new PlaybackClock.Listener() {
        @Override
        public void onTick(long positionUs) {
            if (mPlayStateListener != null)
                mPlayStateListener.onPlaying(mPlayDurationUs, positionUs);
        }

        @Override
        public void onEnd() {
            if (mPlayStateListener != null)
                mPlayStateListener.onPlayFinished();
        }
    });

    private boolean mClearScreenAfterPlayEnd = true;
    private int mCameraTrackId = -1;
    private boolean mFrontCamera, mRecordAudio;
    private String mCameraRecordPath;
    private long mCameraRecordStartMs = -1;
    private Thread mCameraRecordThread;

    public VideoPuzzleView(Context context) {
        super(context);
    }

    public VideoPuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int addMediaFileTrack(String path, MISOMediaPlayer.EPlayMode playMode) {
        Track track = new Track(mTracks.size() + 1, path);
        mTracks.add(track);
        return track.id;
    }

    protected Track track(int id) {
        for (Track t : mTracks)
            if (t.id == id)
                return t;
        return null;
    }

    public void setIsDrawBackgroundColor(boolean draw) {
        setBackgroundColor(draw ? 0xFF000000 : 0);
    }

    /** false: a track that ends before the others keeps its last frame in the composed video. */
    public void setIsClearScreenAfterPlayEnd(boolean clear) {
        mClearScreenAfterPlayEnd = clear;
    }

    public void setVideoTrackOffset(int id, float left, float top, float right, float bottom) {
        Track t = track(id);
        if (t != null) {
            t.left = left;
            t.top = top;
            t.right = right;
            t.bottom = bottom;
            t.placed = true;
        }
    }

    public void setVideoTrackScaleType(int id, MISOMediaPlayer.EVideoScaleType scaleType) {
        Track t = track(id);
        if (t != null)
            t.scaleType = scaleType;
    }

    /** The preview filter isn't drawn (no GL preview); the compose filter is applied when composing. */
    public void setVideoTrackFilter(int id, RenderFilter previewFilter, RenderFilter composeFilter) {
        Track t = track(id);
        if (t != null)
            t.filter = composeFilter;
    }

    public int addCameraTrack(boolean frontCamera, boolean recordAudio, ECameraRecordQuality quality) {
        mFrontCamera = frontCamera;
        mRecordAudio = recordAudio;
        Track track = new Track(mTracks.size() + 1, null);
        mTracks.add(track);
        mCameraTrackId = track.id;
        return track.id;
    }

    public void setCameraTrackOffset(float left, float top, float right, float bottom) {
        setVideoTrackOffset(mCameraTrackId, left, top, right, bottom);
    }

    public boolean setFlashLightMode(ECameraFlashLightMode mode) {
        return mCameraTrackId > 0;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    /** Starts recording the camera and plays the other tracks alongside. */
    public boolean startCameraRecord(String path, boolean recordVideo, boolean recordAudio) {
        File parent = new File(path).getAbsoluteFile().getParentFile();
        if (mCameraTrackId < 0 || mCameraRecordStartMs >= 0 || (!parent.isDirectory() && !parent.mkdirs()))
            return false;
        mCameraRecordPath = path;
        mRecordAudio = recordAudio;
        mCameraRecordStartMs = SystemClock.elapsedRealtime();
        play();
        return true;
    }

    /** Ends the recording: the file is written in the background for the time recorded. */
    public void finishCameraRecord() {
        if (mCameraRecordStartMs < 0)
            return;
        String seconds = FFmpeg.seconds(Math.max(500, SystemClock.elapsedRealtime() - mCameraRecordStartMs) * 1000);
        mCameraRecordStartMs = -1;
        final List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-f", "lavfi", "-i",
                "testsrc2=s=480x640:r=30:d=" + seconds + (mFrontCamera ? ",hflip" : "")));
        if (mRecordAudio)
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:d=" + seconds, "-c:a", "aac"));
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", mCameraRecordPath));
        stop();
        mCameraRecordThread = new Thread(() -> FFmpeg.runSync(cmd.toArray(new String[0])), "camera");
        mCameraRecordThread.start();
    }

    /** The microphone is recorded into the camera's file, which finishCameraRecord ends. */
    public void finishMicRecord() {
    }

    public void setTrackTargetDuration(int id, long targetStartUs, long targetEndUs) {
        Track t = track(id);
        if (t != null) {
            t.targetStartUs = targetStartUs;
            t.targetEndUs = targetEndUs;
        }
    }

    public void setMediaFileTrackSourceDuration(int id, long sourceStartUs, long sourceEndUs) {
        Track t = track(id);
        if (t != null) {
            t.sourceStartUs = sourceStartUs;
            t.sourceEndUs = sourceEndUs;
        }
    }

    public void setAudioTrackVolume(int id, float volume) {
        Track t = track(id);
        if (t != null)
            t.volume = volume;
    }

    public void setPlayStateListener(MISOMediaPlayer.OnPlayStateListener listener) {
        mPlayStateListener = listener;
    }

    /** Plays the whole timeline. */
    public boolean play() {
        long end = 0;
        for (Track t : mTracks)
            end = Math.max(end, t.targetEndUs);
        return play(end);
    }

    /** Plays one track alone. */
    public boolean play(int id) {
        Track t = track(id);
        return t != null && play(t.targetEndUs - t.targetStartUs);
    }

    private boolean play(long durationUs) {
        if (durationUs <= 0)
            return false;
        mPlayDurationUs = durationUs;
        mClock.start(durationUs, 0);
        if (mPlayStateListener != null)
            mPlayStateListener.onPlayStart();
        return true;
    }

    public void stop() {
        mClock.stop();
    }

    public void pause() {
        if (mClock.pause() && mPlayStateListener != null)
            mPlayStateListener.onPlayPaused();
    }

    public void resume() {
        if (mClock.resume() && mPlayStateListener != null)
            mPlayStateListener.onPlayResumed();
    }

    public void createComposer(MediaComposer.EComposeMode mode) {
        mComposerError = null;
    }

    public void setVideoOutputParams(int width, int height, int fps, MediaComposer.EComposeQualityType quality) {
        mOutputWidth = width;
        mOutputHeight = height;
        mOutputFps = fps;
        mOutputQuality = quality;
    }

    public String getComposerError() {
        return mComposerError;
    }

    /** Renders the timeline to outputPath; the flag, when given, cancels. */
    public boolean startProcess(final String outputPath, AtomicBoolean cancel, final OnComposerStateListener listener) {
        useCameraRecording();
        List<Track> tracks = new ArrayList<>();
        for (Track t : mTracks)
            if (t.info != null && t.info.hasVideo)
                tracks.add(t);
        if (tracks.isEmpty()) {
            mComposerError = "no video track";
            return false;
        }
        long[] total = new long[1];
        boolean placed = false;
        for (Track t : tracks)
            placed |= t.placed;
        List<String> args = placed ? gridArgs(tracks, outputPath, total) : concatArgs(tracks, outputPath, total);
        mComposerError = null;
        boolean started = new FFmpeg(args, outputPath, total[0], cancel).start(new FFmpeg.Callback() {
            @Override
            public void onProgress(int percent, long outTimeUs) {
                listener.onProgress(outputPath, outTimeUs, percent);
            }

            @Override
            public void onEnd(String error) {
                if (error == null) {
                    MediaComposer.MediaInfo out = MediaComposer.getMediaInfo(outputPath);
                    listener.onFinish(outputPath, out == null ? 0 : out.duration);
                } else if ("interrupted".equals(error)) {
                    mComposerError = error;
                    listener.onStop(0);
                } else {
                    mComposerError = error;
                    listener.onInterrupt(outputPath);
                }
            }
        });
        if (started)
            FFmpeg.post(() -> listener.onStart(outputPath));
        return started;
    }

    /** The tracks one after another in target order, each fitted into the output frame. */
    protected List<String> concatArgs(List<Track> tracks, String outputPath, long[] totalUs) {
        Collections.sort(tracks, (a, b) -> Long.compare(a.targetStartUs, b.targetStartUs));
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder pairs = new StringBuilder();
        for (int i = 0; i < tracks.size(); i++) {
            Track t = tracks.get(i);
            long end = t.sourceEndUs > t.sourceStartUs ? Math.min(t.sourceEndUs, t.info.duration) : t.info.duration;
            long length = end - Math.max(0, t.sourceStartUs);
            totalUs[0] += length;
            args.addAll(FFmpeg.range(t.sourceStartUs, end));
            args.addAll(Arrays.asList("-i", t.path));
            graph.append(String.format(Locale.US, "[%1$d:v]scale=%2$d:%3$d:force_original_aspect_ratio=decrease,"
                            + "pad=%2$d:%3$d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%4$d,format=yuv420p[v%1$d];",
                    i, mOutputWidth, mOutputHeight, mOutputFps));
            if (t.info.audioInfoList.isEmpty())
                graph.append(String.format(Locale.US, "anullsrc=r=44100:cl=stereo,atrim=0:%s,volume=%f[a%d];",
                        FFmpeg.seconds(length), t.volume, i));
            else
                graph.append(String.format(Locale.US, "[%d:a]volume=%f,aresample=44100,aformat=channel_layouts=stereo[a%d];",
                        i, t.volume, i));
            pairs.append("[v").append(i).append("][a").append(i).append("]");
        }
        graph.append(pairs).append("concat=n=").append(tracks.size()).append(":v=1:a=1[v][a]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]"));
        args.addAll(FFmpeg.mp4(mOutputQuality == MediaComposer.EComposeQualityType.EQualityHigh ? 18
                : mOutputQuality == MediaComposer.EComposeQualityType.EQualityLow ? 28 : 23, true));
        args.add(outputPath);
        return args;
    }

    /** Once the camera's file is written, the camera track composes from it. */
    private void useCameraRecording() {
        Track camera = track(mCameraTrackId);
        if (camera == null || mCameraRecordThread == null)
            return;
        try {
            mCameraRecordThread.join();
        } catch (InterruptedException e) {
            return;
        }
        Track recorded = new Track(camera.id, mCameraRecordPath);
        recorded.left = camera.left;
        recorded.top = camera.top;
        recorded.right = camera.right;
        recorded.bottom = camera.bottom;
        recorded.placed = camera.placed;
        recorded.scaleType = camera.scaleType;
        recorded.filter = camera.filter;
        recorded.volume = camera.volume;
        mTracks.set(mTracks.indexOf(camera), recorded);
    }

    /** The tracks tiled in one frame over a black background, each in its inset rectangle. */
    protected List<String> gridArgs(List<Track> tracks, String outputPath, long[] totalUs) {
        List<String> args = new ArrayList<>();
        StringBuilder graph = new StringBuilder();
        StringBuilder audio = new StringBuilder();
        int audioCount = 0;
        for (Track t : tracks) {
            long end = t.sourceEndUs > t.sourceStartUs ? Math.min(t.sourceEndUs, t.info.duration) : t.info.duration;
            totalUs[0] = Math.max(totalUs[0], Math.max(0, t.targetStartUs) + end - Math.max(0, t.sourceStartUs));
        }
        String total = FFmpeg.seconds(totalUs[0]);
        graph.append(String.format(Locale.US, "color=c=black:s=%dx%d:r=%d:d=%s[base];", mOutputWidth, mOutputHeight, mOutputFps, total));
        String last = "base";
        for (int i = 0; i < tracks.size(); i++) {
            Track t = tracks.get(i);
            long end = t.sourceEndUs > t.sourceStartUs ? Math.min(t.sourceEndUs, t.info.duration) : t.info.duration;
            args.addAll(FFmpeg.range(t.sourceStartUs, end));
            args.addAll(Arrays.asList("-i", t.path));
            int x = even(t.left * mOutputWidth), y = even(t.top * mOutputHeight);
            int w = even((1 - t.left - t.right) * mOutputWidth), h = even((1 - t.top - t.bottom) * mOutputHeight);
            String fit = t.scaleType == MISOMediaPlayer.EVideoScaleType.EFillCrop
                    ? String.format(Locale.US, "scale=%1$d:%2$d:force_original_aspect_ratio=increase,crop=%1$d:%2$d", w, h)
                    : String.format(Locale.US, "scale=%1$d:%2$d:force_original_aspect_ratio=decrease,pad=%1$d:%2$d:(ow-iw)/2:(oh-ih)/2", w, h);
            graph.append(String.format(Locale.US, "[%d:v]%s%s,setsar=1,fps=%d,setpts=PTS-STARTPTS+%s/TB,tpad=stop_mode=%s:stop_duration=%s[v%d];",
                    i, t.filter == null ? "" : t.filter.getFFmpegFilter() + ",", fit, mOutputFps,
                    FFmpeg.seconds(Math.max(0, t.targetStartUs)), mClearScreenAfterPlayEnd ? "add" : "clone", total, i));
            graph.append(String.format(Locale.US, "[%s][v%d]overlay=%d:%d:eof_action=pass[o%d];", last, i, x, y, i));
            last = "o" + i;
            if (!t.info.audioInfoList.isEmpty()) {
                graph.append(String.format(Locale.US, "[%d:a]volume=%f,adelay=%d:all=1,aresample=44100,aformat=channel_layouts=stereo[a%d];",
                        i, t.volume, Math.max(0, t.targetStartUs) / 1000, i));
                audio.append("[a").append(i).append("]");
                audioCount++;
            }
        }
        graph.append("[").append(last).append("]format=yuv420p[v]");
        if (audioCount > 0)
            graph.append(";").append(audio).append("amix=inputs=").append(audioCount).append(":duration=longest:normalize=0[a]");
        args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (audioCount > 0)
            args.addAll(Arrays.asList("-map", "[a]"));
        args.addAll(Arrays.asList("-t", total));
        args.addAll(FFmpeg.mp4(mOutputQuality == MediaComposer.EComposeQualityType.EQualityHigh ? 18
                : mOutputQuality == MediaComposer.EComposeQualityType.EQualityLow ? 28 : 23, audioCount > 0));
        args.add(outputPath);
        return args;
    }

    private static int even(float value) {
        return Math.round(value / 2) * 2;
    }
}
