// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad is ever filled.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
