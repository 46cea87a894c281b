// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad is ever filled.
package com.kwad.sdk.api;

public class SdkConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder nightThemeStyleAssetsFileName(String fileName) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
