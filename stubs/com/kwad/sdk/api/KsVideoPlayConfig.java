// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad is ever filled.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
