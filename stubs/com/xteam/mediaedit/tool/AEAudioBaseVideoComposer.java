// Stand-in for the media library's After-Effects template composer (com.xteam.mediaedit.tool):
// reads a template's data.json and makes the video with Debian's ffmpeg (com.smit.mediaeditbase.FFmpeg),
// over the template's music.
package com.xteam.mediaedit.tool;

import android.content.Context;

import com.smit.mediaeditbase.FFmpeg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A template's data.json is a Lottie-style description: canvas "w"/"h", frame rate "fr", assets
 * ({"id", "p" = file name = key}; a name with a video extension is a video asset; listed last used
 * first, the order in which the template screen hands picked photos back) and layers
 * ({"refId", "ip", "op"} in frames). The layers are shown one after another in order of their
 * in-point, each for its own length, fitted into the output frame with black bars.
 */
public class AEAudioBaseVideoComposer {
    public enum EVideoAspectRatioType {
        EAspect16V9(16, 9);

        final int width, height;

        EVideoAspectRatioType(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum EVideoComposeQualityType {
        EQualityNormal(720, 23);

        final int height, crf;

        EVideoComposeQualityType(int height, int crf) {
            this.height = height;
            this.crf = crf;
        }
    }

    public static class AssetInfo {
        public String key;
    }

    public interface OnFetchAEInfoStateListener {
        void onGetAEInfoSuccess(String sourceAeJsonPath, int width, int height, long duration, List<AssetInfo> imageAssetInfoList, List<AssetInfo> videoAssetInfoList);

        void onGetAEInfoFailed(String sourceAeJsonPath, Exception e);
    }

    public interface OnVideoComposeStateListener {
        void onInterrupt(String sourcePath, String outputPath, Exception e);

        void onProgress(String sourcePath, String outputPath, int progress);

        void onFinish(String sourcePath, String outputPath, long time);
    }

    private static final String VIDEO_EXTENSION = "(?i).+\\.(mp4|mov|3gp|mkv|webm)$";

    private String songPath, aeJsonPath, outputPath;
    private Map<String, String> imageMap, videoMap;
    private int outWidth, outHeight, crf;

    public AEAudioBaseVideoComposer(Context context) {
    }

    /** Reads the template; false when the json file is missing, else the result follows on the main thread. */
    public boolean fetchAEInfo(String aeJsonPath, String aeAssetsPath, OnFetchAEInfoStateListener listener) {
        if (aeJsonPath == null || !new File(aeJsonPath).isFile()) return false;
        try {
            JSONObject json = read(aeJsonPath);
            List<AssetInfo> images = new ArrayList<>(), videos = new ArrayList<>();
            JSONArray assets = json.optJSONArray("assets");
            for (int i = 0; assets != null && i < assets.length(); i++) {
                AssetInfo info = new AssetInfo();
                info.key = assets.getJSONObject(i).getString("p");
                (info.key.matches(VIDEO_EXTENSION) ? videos : images).add(info);
            }
            long duration = Math.round((json.getDouble("op") - json.optDouble("ip", 0)) * 1000000 / json.optDouble("fr", 25));
            FFmpeg.post(() -> listener.onGetAEInfoSuccess(aeJsonPath, json.optInt("w"), json.optInt("h"), duration, images, videos));
        } catch (Exception e) {
            FFmpeg.post(() -> listener.onGetAEInfoFailed(aeJsonPath, e));
        }
        return true;
    }

    public void configure(String songPath, String aeJsonPath, Map<String, String> imageMap, Map<String, String> videoMap, String outputPath,
                          EVideoAspectRatioType aspect, EVideoComposeQualityType quality) {
        this.songPath = songPath;
        this.aeJsonPath = aeJsonPath;
        this.imageMap = imageMap;
        this.videoMap = videoMap;
        this.outputPath = outputPath;
        this.outHeight = quality.height;
        this.outWidth = quality.height * aspect.width / aspect.height / 2 * 2;
        this.crf = quality.crf;
    }

    /** Returns false when not configured or the json is missing; else every callback follows on the main thread. */
    public boolean start(OnVideoComposeStateListener listener) {
        if (aeJsonPath == null || outputPath == null || !new File(aeJsonPath).isFile()) return false;
        List<String> args = new ArrayList<>();
        long totalUs;
        try {
            totalUs = buildArguments(args);
        } catch (Exception e) {
            FFmpeg.post(() -> listener.onInterrupt(aeJsonPath, outputPath, e));
            return true;
        }
        return new FFmpeg(args, outputPath, totalUs, null).start(new FFmpeg.Callback() {
            @Override
            public void onProgress(int percent, long outTimeUs) {
                listener.onProgress(aeJsonPath, outputPath, percent);
            }

            @Override
            public void onEnd(String error) {
                if (error == null) {
                    listener.onFinish(aeJsonPath, outputPath, totalUs);
                } else {
                    listener.onInterrupt(aeJsonPath, outputPath, new Exception(error));
                }
            }
        });
    }

    /** Fills ffmpeg's arguments for the configured template and returns the video's length in µs. */
    private long buildArguments(List<String> args) throws Exception {
        JSONObject json = read(aeJsonPath);
        double fr = json.optDouble("fr", 25);
        JSONArray assets = json.optJSONArray("assets");
        JSONArray layerArray = json.optJSONArray("layers");
        List<JSONObject> layers = new ArrayList<>();
        for (int i = 0; layerArray != null && i < layerArray.length(); i++) {
            if (layerArray.getJSONObject(i).has("refId")) layers.add(layerArray.getJSONObject(i));
        }
        if (layers.isEmpty()) throw new Exception("模板没有可用的图层");
        Collections.sort(layers, (a, b) -> Double.compare(a.optDouble("ip"), b.optDouble("ip")));

        StringBuilder filter = new StringBuilder(), concat = new StringBuilder();
        double total = 0;
        for (int i = 0; i < layers.size(); i++) {
            JSONObject layer = layers.get(i);
            String key = null;
            for (int j = 0; assets != null && j < assets.length(); j++) {
                if (assets.getJSONObject(j).optString("id").equals(layer.getString("refId"))) key = assets.getJSONObject(j).getString("p");
            }
            boolean isVideo = key != null && key.matches(VIDEO_EXTENSION);
            Map<String, String> map = isVideo ? videoMap : imageMap;
            String path = key == null || map == null ? null : map.get(key);
            if (path == null || !new File(path).isFile()) throw new Exception("缺少模板素材：" + (key == null ? layer.getString("refId") : key));
            double seconds = (layer.getDouble("op") - layer.getDouble("ip")) / fr;
            total += seconds;
            Collections.addAll(args, isVideo ? "-stream_loop" : "-loop", isVideo ? "-1" : "1", "-t", FFmpeg.seconds(Math.round(seconds * 1000000)), "-i", path);
            filter.append(String.format(Locale.US, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%.3f[v%d];",
                    i, outWidth, outHeight, outWidth, outHeight, fr, i));
            concat.append("[v").append(i).append("]");
        }
        filter.append(concat).append("concat=n=").append(layers.size()).append(":v=1:a=0[v]");
        long totalUs = Math.round(total * 1000000);
        boolean hasSong = songPath != null && new File(songPath).isFile();
        if (hasSong) Collections.addAll(args, "-i", songPath);
        Collections.addAll(args, "-filter_complex", filter.toString(), "-map", "[v]");
        if (hasSong) Collections.addAll(args, "-map", layers.size() + ":a");
        Collections.addAll(args, "-t", FFmpeg.seconds(totalUs));
        args.addAll(FFmpeg.mp4(crf, hasSong));
        args.add(outputPath);
        return totalUs;
    }

    private static JSONObject read(String path) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }
}
