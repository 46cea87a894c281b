// Stand-in for the video editor SDK's exported-media description.
package com.huawei.hms.videoeditor.ui.api;

public class MediaInfo {
    public String mediaPath;
}
