// Stand-in for the video editor SDK's export callback.
package com.huawei.hms.videoeditor.ui.api;

public interface MediaExportCallBack {
    void onMediaExportSuccess(MediaInfo mediaInfo);

    void onMediaExportFailed(int code);
}
