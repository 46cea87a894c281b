/*
 * Downloads a file with chained setters, since each setter returns this; start runs one blocking
 * OkHttp request on a new thread. The body is streamed into the folder given to setUrl, replacing
 * any file of the same name, and the outcome is posted to the activity's UI thread. setActivity
 * and setUrl must be called before start.
 */
package com.thl.waterframe.dialog;

import android.app.Activity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file into a folder, under the last part of its URL, on a worker thread; the result
 * comes back on the activity's main thread.
 */
public class DownloadManager {

    private Activity activity;
    private boolean isNeedShowView;
    private DownloadResultListener listener;
    private String titleStr;
    private String url;
    private String dir;

    public DownloadManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Whether a progress view titled titleStr is wanted; only false is asked for.
     */
    public DownloadManager setIsNeedShowView(boolean isNeedShowView) {
        this.isNeedShowView = isNeedShowView;
        return this;
    }

    public DownloadManager setDownloadResultListener(DownloadResultListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadManager setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public DownloadManager setUrl(String url, String dir) {
        this.url = url;
        this.dir = dir;
        return this;
    }

    public void start() {
        new Thread(() -> {
            // The name is the text after the last slash, so a URL ending in /a/b.png saves as
            // dir/b.png; a query string would stay in the name.
            File target = new File(dir, url.substring(url.lastIndexOf('/') + 1));
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    // Creates the folder when it is missing; a non-2xx reply leaves ok false and
                    // writes nothing.
                    target.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream()) {
                        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    ok = true;
                }
            } catch (Exception e) {
                // Network and file errors are only logged; they end as onError below.
                e.printStackTrace();
            }
            final boolean success = ok;
            // The listener is read when the posted task runs, so one set or cleared in the
            // meantime is the one told.
            activity.runOnUiThread(() -> {
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onSuccess(target.getPath());
                } else {
                    listener.onError();
                }
            });
        }).start();
    }

    public interface DownloadResultListener {
        void onSuccess(String localUrl);

        void onError();
    }
}
