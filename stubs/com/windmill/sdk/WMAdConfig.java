// Stand-in for the WindMill (ToBid) SDK: the start configuration.
package com.windmill.sdk;

public class WMAdConfig {
    public static class Builder {
        public Builder customController(WMCustomController customController) {
            return this;
        }

        public WMAdConfig build() {
            return new WMAdConfig();
        }
    }
}
