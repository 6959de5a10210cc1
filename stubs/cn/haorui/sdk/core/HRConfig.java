// Stand-in for the Haorui (Meishu) ad SDK: the SDK's init settings (nothing in them changes the stand-in's ads).
package cn.haorui.sdk.core;

public class HRConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            return this;
        }

        public HRConfig build() {
            return new HRConfig();
        }
    }
}
