// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad is ever filled.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public static class Builder {
        /**
         * Drops posId and settings, which the real SDK uses for requests.
         */
        public Builder(long posId) {
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder needShowMiniWindow(boolean show) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
