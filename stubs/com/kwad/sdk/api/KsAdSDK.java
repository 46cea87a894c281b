// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad is ever filled.
// Every load answers its listener's onError at once.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static final int ERROR_NO_FILL = 40003;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        private static final String NO_FILL = "no ad filled";

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            listener.onError(ERROR_NO_FILL, NO_FILL);
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            listener.onError(ERROR_NO_FILL, NO_FILL);
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            listener.onError(ERROR_NO_FILL, NO_FILL);
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            listener.onError(ERROR_NO_FILL, NO_FILL);
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            listener.onError(ERROR_NO_FILL, NO_FILL);
        }
    };

    /**
     * Ignores context and config, unlike the real SDK, whose init sets it up with the config's app
     * id.
     */
    public static void init(Context context, SdkConfig config) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
