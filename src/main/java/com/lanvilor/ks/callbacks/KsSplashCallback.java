/*
 * Splash listener that adds hiding and showing of the ad view, plus skip and manualSkip events.
 */
package com.lanvilor.ks.callbacks;

public interface KsSplashCallback extends KsAdBaseCallback{
    void hideAdvView();

    void showAdvView();

    void skip();

    void manualSkip();
}
