// Stand-in for com.smit.mediaeditbase's MediaComposer: its mode and quality types and the media info read.
package com.smit.mediaeditbase;

public class MediaComposer {

    public enum EComposeMode {EComposeDefault}

    public enum EComposeQualityType {EQualityLow, EQualityNormal, EQualityHigh}

    public static class MediaInfo extends FFmpeg.MediaInfo {
    }

    public static MediaInfo getMediaInfo(String path) {
        return FFmpeg.probe(path, new MediaInfo());
    }
}
