/*
 * Full-screen video listener that adds play start, play end and skip events; FullScreenVideoAdv
 * forwards the matching SDK events to it.
 */
package com.lanvilor.ks.callbacks;

public interface KsFullScreenVideoCallback extends KsAdBaseCallback {

    /**
     * 广告播放结束。。
     */
    public void onAdPlayEnd();

    /**
     * 广告播放开始
     */
    public void onAdPlayStart();

    void onSkippedVideo();
}
