/*
 * Single feed listener; FeedSingleAdv calls onAdShow on exposure and onAdDislikeClicked on
 * dislike.
 */
package com.lanvilor.ks.callbacks;

public interface KsSingleFeedCallback extends KsAdBaseCallback{
    void onAdShow();

    void onAdDislikeClicked();
}
