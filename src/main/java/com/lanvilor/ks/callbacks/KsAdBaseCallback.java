/*
 * Base listener for every ad kind: a click event, and an error event with a code and a message.
 */
package com.lanvilor.ks.callbacks;

public interface KsAdBaseCallback {
    // 广告位点击
    void onAdClick();

    void onError(int code,String errorMsg);
}
