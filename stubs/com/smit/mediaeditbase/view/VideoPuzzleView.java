// Stand-in for com.smit.mediaeditbase's VideoPuzzleView (a GL multi-track preview, not rebuilt): keeps the
// tracks callers lay on the timeline (source window, target window, volume), plays them on a clock,
// and composes the timeline for real with ffmpeg.
package com.smit.mediaeditbase.view;

import android.content.Context;
import android.util.AttributeSet;

import com.smit.mediaeditbase.FFmpeg;
import com.smit.mediaeditbase.MediaComposer;
import com.smit.mediaeditbase.mediaplayer.MISOMediaPlayer;
import com.smit.mediaeditbase.mediaplayer.PlaybackClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoPuzzleView extends MISOVideoView {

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
        List<Track> tracks = new ArrayList<>();
        for (Track t : mTracks)
            if (t.info != null && t.info.hasVideo)
                tracks.add(t);
        if (tracks.isEmpty()) {
            mComposerError = "no video track";
            return false;
        }
        long[] total = new long[1];
        List<String> args = concatArgs(tracks, outputPath, total);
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
}
