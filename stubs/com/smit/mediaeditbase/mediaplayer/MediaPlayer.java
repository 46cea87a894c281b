// Stand-in for com.smit.mediaeditbase's MediaPlayer (a device player, not rebuilt): keeps the file it is
// given, reads its length with ffprobe and runs a play clock with the callbacks its callers wait for.
package com.smit.mediaeditbase.mediaplayer;

import com.smit.mediaeditbase.FFmpeg;

public class MediaPlayer {

    public enum EPlayMode {EPlayDefault, EPlayOnyAudio}

    public enum EPlayState {EIdle, EPlaying, EPaused}

    public static class MediaInfo extends FFmpeg.MediaInfo {
    }

    /** Callbacks on the main thread; onPlaying gives (path, total µs, position µs). */
    public interface OnPlayStateListener {
        void onPlayStart(String path);

        void onPlaying(String path, long durationUs, long positionUs);

        void onPlayPaused(String path);

        void onPlayResumed(String path);

        void onInterrupt(String path, Exception e);

        void onPlayFinished(String path);
    }

    public static MediaInfo getMediaInfo(String path) {
        return FFmpeg.probe(path, new MediaInfo());
    }

    private String mPath;
    private MediaInfo mInfo;
    private OnPlayStateListener mListener;
    private EPlayMode mPlayMode = EPlayMode.EPlayDefault;
    private float mVolume = 1f;
    private final PlaybackClock mClock = new PlaybackClock(new PlaybackClock.Listener() {
        @Override
        public void onTick(long positionUs) {
            if (mListener != null)
                mListener.onPlaying(mPath, mInfo.duration, positionUs);
        }

        @Override
        public void onEnd() {
            if (mListener != null)
                mListener.onPlayFinished(mPath);
        }
    });

    public void setDataSource(String path) {
        stop();
        mPath = path;
        mInfo = path == null ? null : getMediaInfo(path);
    }

    public void setPlayMode(EPlayMode mode) {
        mPlayMode = mode;
    }

    public void setPlayStateListener(OnPlayStateListener listener) {
        mListener = listener;
    }

    public void setVolume(float volume) {
        mVolume = volume;
    }

    public void setSpeed(float speed) {
        mClock.setSpeed(speed);
    }

    public EPlayState getPlayState() {
        return mClock.isPlaying() ? EPlayState.EPlaying : mClock.isPaused() ? EPlayState.EPaused : EPlayState.EIdle;
    }

    public boolean start() {
        return startAt(0);
    }

    public boolean startAt(long presentationTimeUs) {
        if (mInfo == null)
            return false;
        mClock.start(mInfo.duration, presentationTimeUs);
        if (mListener != null)
            mListener.onPlayStart(mPath);
        return true;
    }

    public void stop() {
        mClock.stop();
    }

    public void pause() {
        if (mClock.pause() && mListener != null)
            mListener.onPlayPaused(mPath);
    }

    public void resume() {
        if (mClock.resume() && mListener != null)
            mListener.onPlayResumed(mPath);
    }

    public boolean isPlaying() {
        return mClock.isPlaying();
    }

    public boolean isPaused() {
        return mClock.isPaused();
    }
}
