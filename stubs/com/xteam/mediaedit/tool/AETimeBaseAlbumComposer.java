// Stand-in for the media library's time-based album composer (com.xteam.mediaedit.tool): makes the
// video of a template without music, with the same ffmpeg timeline as AEAudioBaseVideoComposer.
package com.xteam.mediaedit.tool;

import android.content.Context;

import java.util.Map;

public class AETimeBaseAlbumComposer {
    public enum EAlbumAspectRatioType {
        EAspect16V9(AEAudioBaseVideoComposer.EVideoAspectRatioType.EAspect16V9);

        final AEAudioBaseVideoComposer.EVideoAspectRatioType type;

        EAlbumAspectRatioType(AEAudioBaseVideoComposer.EVideoAspectRatioType type) {
            this.type = type;
        }
    }

    public enum EAlbumComposeQualityType {
        EQualityNormal(AEAudioBaseVideoComposer.EVideoComposeQualityType.EQualityNormal);

        final AEAudioBaseVideoComposer.EVideoComposeQualityType type;

        EAlbumComposeQualityType(AEAudioBaseVideoComposer.EVideoComposeQualityType type) {
            this.type = type;
        }
    }

    public interface OnAlbumComposeStateListener {
        void onInterrupt(String outputPath, Exception e);

        void onProgress(String outputPath, int progress);

        void onFinish(String outputPath, long time);
    }

    private final AEAudioBaseVideoComposer composer;

    public AETimeBaseAlbumComposer(Context context) {
        composer = new AEAudioBaseVideoComposer(context);
    }

    public void configure(String aeJsonPath, Map<String, String> imageMap, Map<String, String> videoMap, String outputPath,
                          EAlbumAspectRatioType aspect, EAlbumComposeQualityType quality) {
        composer.configure(null, aeJsonPath, imageMap, videoMap, outputPath, aspect.type, quality.type);
    }

    public boolean start(OnAlbumComposeStateListener listener) {
        return composer.start(new AEAudioBaseVideoComposer.OnVideoComposeStateListener() {
            @Override
            public void onInterrupt(String sourcePath, String outputPath, Exception e) {
                listener.onInterrupt(outputPath, e);
            }

            @Override
            public void onProgress(String sourcePath, String outputPath, int progress) {
                listener.onProgress(outputPath, progress);
            }

            @Override
            public void onFinish(String sourcePath, String outputPath, long time) {
                listener.onFinish(outputPath, time);
            }
        });
    }
}
