// Stand-in for the YD SaaS SDK (com.yd.saas): privacy switches given at init.
package com.yd.saas.ydsdk.manager;

public class YdParamConfig {
    public static class Builder {
        public Builder setCanUseAndroid(boolean canUseAndroid) {
            return this;
        }

        public Builder setCanUseIMEI(boolean canUseIMEI) {
            return this;
        }

        public Builder setCanUseLocation(boolean canUseLocation) {
            return this;
        }

        public YdParamConfig build() {
            return new YdParamConfig();
        }
    }
}
