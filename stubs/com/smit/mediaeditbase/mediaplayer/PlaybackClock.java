// Stand-in helper for the players of com.smit.mediaeditbase (no decoding, no device output): a play
// position that runs on the main looper at a given speed, reporting every 100 ms and at the end.
package com.smit.mediaeditbase.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class PlaybackClock {

    public interface Listener {
        void onTick(long positionUs);

        void onEnd();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Listener mListener;
    private long mDurationUs, mPositionUs, mLastMs;
    private float mSpeed = 1f;
    private boolean mRunning, mPaused;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mPositionUs += (long) ((now - mLastMs) * 1000 * mSpeed);
            mLastMs = now;
            if (mPositionUs >= mDurationUs) {
                mPositionUs = mDurationUs;
                mRunning = false;
                mListener.onTick(mPositionUs);
                mListener.onEnd();
                return;
            }
            mListener.onTick(mPositionUs);
            mHandler.postDelayed(this, 100);
        }
    };

    public PlaybackClock(Listener listener) {
        mListener = listener;
    }

    public void start(long durationUs, long fromUs) {
        mHandler.removeCallbacks(mTick);
        mDurationUs = durationUs;
        mPositionUs = Math.max(0, fromUs);
        mRunning = true;
        mPaused = false;
        mLastMs = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, 100);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
        mPaused = false;
        mPositionUs = 0;
    }

    public boolean pause() {
        if (!mRunning || mPaused)
            return false;
        mHandler.removeCallbacks(mTick);
        mPositionUs += (long) ((SystemClock.uptimeMillis() - mLastMs) * 1000 * mSpeed);
        mPaused = true;
        return true;
    }

    public boolean resume() {
        if (!mRunning || !mPaused)
            return false;
        mPaused = false;
        mLastMs = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, 100);
        return true;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public boolean isPlaying() {
        return mRunning && !mPaused;
    }

    public boolean isPaused() {
        return mRunning && mPaused;
    }

    public long getPositionUs() {
        return mPositionUs;
    }
}
