// Stand-in for com.xteam.mediaedit's VideoMarkAddLayout (a GL editor, not rebuilt): the layer editor of
// ImageMarkAddLayout over a still frame of the video; composing draws the layers onto every frame
// with ffmpeg, keeping the audio.
package com.xteam.mediaedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.smit.mediaeditbase.FFmpeg;

import java.util.List;

public class VideoMarkAddLayout extends ImageMarkAddLayout {

    /** Called on the main thread. */
    public interface OnProcessStateListener {
        void onProgress(String inputVideoPath, String outputVideoPath, int progress);

        void onProcessFailed(String inputVideoPath, String outputVideoPath, String error);

        Bitmap onGetExternalLayerCanvasBitmap(String inputVideoPath, String outputVideoPath, int renderingVideoFrameWidth);

        void onProcessFinished(String inputVideoPath, String outputVideoPath);
    }

    private String mInputVideoPath, mOutputVideoPath;
    private OnProcessStateListener mVideoListener;

    public VideoMarkAddLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewImageSource(Bitmap bitmap) {
        mPreview = bitmap;
        invalidate();
    }

    public void setInputVideoPath(String path) {
        mInputVideoPath = path;
    }

    public void setOutputVideoPath(String path) {
        mOutputVideoPath = path;
    }

    public void setOnProcessStateListener(OnProcessStateListener listener) {
        mVideoListener = listener;
    }

    /** Picture layers show their first frame, so there is no animation to start or stop. */
    public void startGifPlay() {
    }

    public void stopGifPlay() {
    }

    @Override
    protected Bitmap externalBitmap(String in, String out, int layerID, int frameWidth) {
        return mVideoListener == null ? null : mVideoListener.onGetExternalLayerCanvasBitmap(in, out, frameWidth);
    }

    @Override
    public boolean startProcess() {
        if (mInputVideoPath == null || mOutputVideoPath == null) {
            return false;
        }
        final String in = mInputVideoPath, out = mOutputVideoPath;
        FFmpeg.MediaInfo info = FFmpeg.probe(in, new FFmpeg.MediaInfo());
        List<String> args = composeArgs(in, out, info);
        if (args == null) {
            return false;
        }
        args.addAll(java.util.Arrays.asList("-map", "0:a?"));
        args.addAll(FFmpeg.mp4(23, !info.audioInfoList.isEmpty()));
        args.add(out);
        return new FFmpeg(args, out, info.duration, null).start(new FFmpeg.Callback() {
            @Override
            public void onProgress(int percent, long outTimeUs) {
                if (mVideoListener != null) {
                    mVideoListener.onProgress(in, out, percent);
                }
            }

            @Override
            public void onEnd(String error) {
                if (mVideoListener == null) {
                    return;
                }
                if (error == null) {
                    mVideoListener.onProcessFinished(in, out);
                } else {
                    mVideoListener.onProcessFailed(in, out, error);
                }
            }
        });
    }
}
