/*
 * Callbacks for one download: start, progress, the finished file, or the failure.
 */
package com.green.mainlibrary.retrofit.http.download;

import java.io.File;

public interface DownloadListener {
    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(Throwable errorInfo);
}
