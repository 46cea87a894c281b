package com.cynera.record.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to a file on a worker thread. The listener is called on that thread; callers
 * switch to the UI thread themselves. The parent folder of the file is created when missing.
 */
public class DownloadMgr {
    public interface OnDownloadListener {
        void onDownloading(int progress);

        void onDownloadFailed(String message);

        void onDownloadSuccess(String path);
    }

    private static DownloadMgr instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadMgr getInstance() {
        if (instance == null) {
            instance = new DownloadMgr();
        }
        return instance;
    }

    /**
     * @return false when the url or the path is empty; otherwise the download has started and the
     * outcome arrives through the listener.
     */
    public boolean download(String url, String filePath, OnDownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            return false;
        }
        new Thread(() -> {
            File file = new File(filePath);
            File temp = new File(filePath + ".download");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new Exception("HTTP " + response.code());
                }
                file.getParentFile().mkdirs();
                long total = response.body().contentLength();
                long done = 0;
                int lastProgress = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                        done += length;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onDownloading(progress);
                        }
                    }
                }
                if (file.exists()) {
                    file.delete();
                }
                if (!temp.renameTo(file)) {
                    throw new Exception("rename failed: " + file);
                }
            } catch (Exception e) {
                temp.delete();
                listener.onDownloadFailed(e.getMessage());
                return;
            }
            listener.onDownloadSuccess(filePath);
        }).start();
        return true;
    }
}
