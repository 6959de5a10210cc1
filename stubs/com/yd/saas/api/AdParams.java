// Stand-in for the YD SaaS SDK (com.yd.saas): request parameters of a mixed native ad.
package com.yd.saas.api;

public class AdParams {
    private final String key;

    private AdParams(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static class Builder {
        private final String key;

        public Builder(String key) {
            this.key = key;
        }

        public Builder setExpressWidth(int width) {
            return this;
        }

        public Builder setExpressHeight(int height) {
            return this;
        }

        public Builder setExpressAutoHeight() {
            return this;
        }

        public Builder setExpressFullWidth() {
            return this;
        }

        public AdParams build() {
            return new AdParams(key);
        }
    }
}
