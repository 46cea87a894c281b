/*
 * Reward video listener that adds close, play start, play end and reward verification to click and
 * error.
 */
package com.lanvilor.ks.callbacks;

public interface KsRewardVideoCallback  extends KsAdBaseCallback{
    /**
     * 点击了关闭，，
     */
    public void onClose();

    public void onAdPlayEnd();

    public void onAdPlayStart();

    public void onRewardVerify();
}
