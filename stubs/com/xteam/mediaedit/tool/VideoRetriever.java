// Stand-in for com.xteam.mediaedit's VideoRetriever: reports a video's info, then hands over its frames
// (four a second, as ffmpeg decodes them, upright) on the calling thread.
package com.xteam.mediaedit.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.smit.mediaeditbase.FFmpeg;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoRetriever {

    public interface OnExtractorStateListener {
        void onVideoInfoExtract(String mediaPath, long durationUs, int width, int height, int rotation);

        void onFrameExtract(Bitmap frame, long presentationTimeUS, boolean isKeyFrame);

        void onFrameExtractFailed(String error);

        void onFinish();
    }

    private static final int FPS = 4;

    public static void extractMedia(String mediaPath, boolean keyFramesOnly, AtomicBoolean exitFlag,
                                    OnExtractorStateListener listener) throws Exception {
        FFmpeg.MediaInfo info = FFmpeg.probe(mediaPath, new FFmpeg.MediaInfo());
        if (info == null || !info.hasVideo) {
            listener.onFrameExtractFailed("no video stream: " + mediaPath);
            listener.onFinish();
            return;
        }
        listener.onVideoInfoExtract(mediaPath, info.duration, info.width, info.height, info.rotation);
        File dir = File.createTempFile("frames", "");
        dir.delete();
        dir.mkdirs();
        try {
            if (FFmpeg.runSync("ffmpeg", "-v", "error", "-nostdin", "-y", "-i", mediaPath, "-vf",
                    "fps=" + FPS + ",scale='min(1080,iw)':-2", "-q:v", "4", dir + "/%06d.jpg") == null) {
                listener.onFrameExtractFailed("frames could not be decoded: " + mediaPath);
            } else {
                String[] names = dir.list();
                Arrays.sort(names);
                for (int i = 0; i < names.length && (exitFlag == null || !exitFlag.get()); i++) {
                    Bitmap frame = BitmapFactory.decodeFile(dir + "/" + names[i]);
                    if (frame != null)
                        listener.onFrameExtract(frame, i * 1000000L / FPS, i == 0);
                }
            }
        } finally {
            for (File f : dir.listFiles())
                f.delete();
            dir.delete();
        }
        listener.onFinish();
    }
}
