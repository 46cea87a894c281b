// Stand-in for com.smit.mediaeditbase's MISOVideoView, a GL preview surface (not rebuilt): a plain view
// that reports it is ready once it is attached to a window.
package com.smit.mediaeditbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MISOVideoView extends View {

    public interface OnVideoViewReadyListener {
        void onReady();
    }

    private OnVideoViewReadyListener mReadyListener;
    private boolean mReady;

    public MISOVideoView(Context context) {
        super(context);
    }

    public MISOVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoViewReadyListener(OnVideoViewReadyListener listener) {
        mReadyListener = listener;
        if (isAttachedToWindow())
            post(this::ready);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::ready);
    }

    private void ready() {
        if (!mReady && mReadyListener != null) {
            mReady = true;
            mReadyListener.onReady();
        }
    }
}
