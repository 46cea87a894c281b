/*
 * Declares load(long adId), the call that starts an ad request for the given id.
 */
package com.lanvilor.ks.factory;

public interface KsAdvInterface {
    void load(long adId);
}
