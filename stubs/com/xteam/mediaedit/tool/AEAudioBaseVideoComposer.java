// Stand-in for the media library's After-Effects template composer (com.xteam.mediaedit.tool):
// reads a template's data.json and makes the video with Debian's ffmpeg, over the template's music.
package com.xteam.mediaedit.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A template's data.json is a Lottie-style description: canvas "w"/"h", frame rate "fr", assets
 * ({"id", "p" = file name = key}; a name with a video extension is a video asset) and layers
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

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String songPath, aeJsonPath, outputPath;
    private Map<String, String> imageMap, videoMap;
    private int outWidth, outHeight, crf;
    private boolean running;

    public AEAudioBaseVideoComposer(Context context) {
    }

    /** Reads the template on a worker thread; false when the json file is missing. */
    public boolean fetchAEInfo(String aeJsonPath, String aeAssetsPath, OnFetchAEInfoStateListener listener) {
        if (aeJsonPath == null || !new File(aeJsonPath).isFile()) return false;
        new Thread(() -> {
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
                mainHandler.post(() -> listener.onGetAEInfoSuccess(aeJsonPath, json.optInt("w"), json.optInt("h"), duration, images, videos));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onGetAEInfoFailed(aeJsonPath, e));
            }
        }).start();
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

    /** Returns false when not configured, the json is missing or a job runs; else callbacks follow on the main thread. */
    public boolean start(OnVideoComposeStateListener listener) {
        if (running || aeJsonPath == null || outputPath == null || !new File(aeJsonPath).isFile()) return false;
        running = true;
        new Thread(() -> {
            try {
                List<String> cmd = new ArrayList<>();
                long totalUs = buildCommand(cmd);
                run(cmd, totalUs, p -> mainHandler.post(() -> listener.onProgress(aeJsonPath, outputPath, p)));
                mainHandler.post(() -> listener.onProgress(aeJsonPath, outputPath, 100));
                mainHandler.post(() -> listener.onFinish(aeJsonPath, outputPath, totalUs));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onInterrupt(aeJsonPath, outputPath, e));
            } finally {
                running = false;
            }
        }).start();
        return true;
    }

    /** Fills the ffmpeg command for the configured template and returns the video's length in µs. */
    private long buildCommand(List<String> cmd) throws Exception {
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

        Collections.addAll(cmd, "ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1");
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
            Collections.addAll(cmd, isVideo ? "-stream_loop" : "-loop", isVideo ? "-1" : "1", "-t", String.valueOf(seconds), "-i", path);
            filter.append(String.format("[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%s,format=yuv420p[v%d];",
                    i, outWidth, outHeight, outWidth, outHeight, fr, i));
            concat.append("[v").append(i).append("]");
        }
        filter.append(concat).append("concat=n=").append(layers.size()).append(":v=1:a=0[v]");
        boolean hasSong = songPath != null && new File(songPath).isFile();
        if (hasSong) Collections.addAll(cmd, "-i", songPath);
        Collections.addAll(cmd, "-filter_complex", filter.toString(), "-map", "[v]");
        if (hasSong) Collections.addAll(cmd, "-map", layers.size() + ":a", "-c:a", "aac");
        new File(outputPath).getAbsoluteFile().getParentFile().mkdirs();
        Collections.addAll(cmd, "-t", String.valueOf(total), "-c:v", "libx264", "-preset", "veryfast", "-crf", String.valueOf(crf), outputPath);
        return Math.round(total * 1000000);
    }

    interface ProgressSink {
        void progress(int percent);
    }

    /** Runs ffmpeg, reporting out_time_us against the expected length; throws with ffmpeg's last error lines. */
    static void run(List<String> cmd, long totalUs, ProgressSink sink) throws Exception {
        File log = File.createTempFile("ffmpeg", ".log");
        try {
            Process process = new ProcessBuilder(cmd).redirectError(log).start();
            int last = -1;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.startsWith("out_time_us=") || totalUs <= 0) continue;
                    try {
                        int p = (int) Math.max(0, Math.min(99, Long.parseLong(line.substring(12)) * 100 / totalUs));
                        if (p != last) sink.progress(last = p);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            if (process.waitFor() != 0) {
                List<String> lines = Files.readAllLines(log.toPath());
                throw new Exception(String.join("\n", lines.subList(Math.max(0, lines.size() - 3), lines.size())));
            }
        } finally {
            log.delete();
        }
    }

    private static JSONObject read(String path) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }
}
