// Stand-in for com.smit.mediaeditbase's MISOMediaPlayer, the multi-track player model behind
// MISOVideoView: its types, its listener and the media info read (ffprobe).
package com.smit.mediaeditbase.mediaplayer;

import com.smit.mediaeditbase.FFmpeg;

public class MISOMediaPlayer {

    public enum EPlayMode {EPlayDefault}

    public enum EVideoScaleType {EFillCrop, EFitCenter}

    public static class MediaInfo extends FFmpeg.MediaInfo {
    }

    /** Callbacks on the main thread; onPlaying gives (total µs, position µs). */
    public interface OnPlayStateListener {
        void onPlayStart();

        void onPlaying(long durationUs, long positionUs);

        void onPlayPaused();

        void onPlayResumed();

        void onInterrupt(Exception e);

        void onPlayFinished();

        void onPlayFinished(int mode);
    }

    public static MediaInfo getMediaInfo(String path) {
        return FFmpeg.probe(path, new MediaInfo());
    }
}
