// Stand-in for the YD SaaS SDK (com.yd.saas): privacy switches given at init.
package com.yd.saas.ydsdk.manager;

public class YdParamConfig {
    private boolean canUseAndroid;
    private boolean canUseIMEI;
    private boolean canUseLocation;

    public static class Builder {
        private final YdParamConfig config = new YdParamConfig();

        public Builder setCanUseAndroid(boolean canUseAndroid) {
            config.canUseAndroid = canUseAndroid;
            return this;
        }

        public Builder setCanUseIMEI(boolean canUseIMEI) {
            config.canUseIMEI = canUseIMEI;
            return this;
        }

        public Builder setCanUseLocation(boolean canUseLocation) {
            config.canUseLocation = canUseLocation;
            return this;
        }

        public YdParamConfig build() {
            return config;
        }
    }
}
