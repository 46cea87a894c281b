// Stand-in for com.xteam.mediaedit's VideoRetriever: reports a video's info, then hands over every frame
// ffmpeg decodes (only the key frames when asked), upright, with its time, on the calling thread.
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
        String skip = keyFramesOnly ? "nokey" : "default";
        try {
            // each decoded frame's key flag and time, then the frames themselves in the same order
            String frames = FFmpeg.runSync("ffprobe", "-v", "error", "-skip_frame", skip, "-select_streams", "v:0",
                    "-show_entries", "frame=key_frame,best_effort_timestamp_time", "-of", "csv=p=0", mediaPath);
            if (frames == null || FFmpeg.runSync("ffmpeg", "-v", "error", "-nostdin", "-y", "-skip_frame", skip, "-i", mediaPath,
                    "-map", "0:v:0", "-fps_mode", "passthrough", "-vf", "scale='min(1080,iw)':-2", "-q:v", "4", dir + "/%06d.jpg") == null) {
                listener.onFrameExtractFailed("frames could not be decoded: " + mediaPath);
            } else {
                String[] names = dir.list();
                Arrays.sort(names);
                String[] lines = frames.trim().split("\\s*\\n+\\s*");
                for (int i = 0; i < names.length && i < lines.length && (exitFlag == null || !exitFlag.get()); i++) {
                    String[] frame = lines[i].split(",");
                    Bitmap bitmap = BitmapFactory.decodeFile(dir + "/" + names[i]);
                    if (bitmap != null)
                        listener.onFrameExtract(bitmap, (long) (Double.parseDouble(frame[1]) * 1000000), "1".equals(frame[0]));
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
