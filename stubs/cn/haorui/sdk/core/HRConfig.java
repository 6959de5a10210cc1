// Stand-in for the Haorui (Meishu) ad SDK: the SDK's init settings.
package cn.haorui.sdk.core;

public class HRConfig {
    final String appId;
    final boolean debug;
    final int downloadConfirm;

    private HRConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
        downloadConfirm = builder.downloadConfirm;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private int downloadConfirm;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            this.downloadConfirm = downloadConfirm;
            return this;
        }

        public HRConfig build() {
            return new HRConfig(this);
        }
    }
}
