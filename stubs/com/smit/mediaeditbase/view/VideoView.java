// Stand-in for com.smit.mediaeditbase's VideoView, a single-file player view (not rebuilt): a plain view
// over the MediaPlayer stand-in, keeping the file and speed it is given and sending its play callbacks.
package com.smit.mediaeditbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.smit.mediaeditbase.mediaplayer.MediaPlayer;

public class VideoView extends View {

    private final MediaPlayer mPlayer = new MediaPlayer();

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) {
        mPlayer.setDataSource(path);
    }

    public void setPlayStateListener(MediaPlayer.OnPlayStateListener listener) {
        mPlayer.setPlayStateListener(listener);
    }

    public boolean start() {
        return mPlayer.start();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void resume() {
        mPlayer.resume();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public boolean canPause() {
        return mPlayer.isPlaying();
    }

    public boolean canResume() {
        return mPlayer.isPaused();
    }

    public void setPlaySpeed(float speed) {
        mPlayer.setSpeed(speed);
    }

    public void setVolume(float volume) {
        mPlayer.setVolume(volume);
    }

    public void destroy() {
        mPlayer.stop();
        mPlayer.setPlayStateListener(null);
    }
}
