/*
 * Interstitial listener that adds show, play start, play end, manual close and skip events to
 * click and error.
 */
package com.lanvilor.ks.callbacks;

public interface KsInterstitialAdCallback extends KsAdBaseCallback {
    // 广告开始展示
    void onAdShow();

    void onAdPlayEnd();

    void onAdPlayStart();

    // 手动关闭插屏
    void onAdManualClosed();

    void onSkip();
}
