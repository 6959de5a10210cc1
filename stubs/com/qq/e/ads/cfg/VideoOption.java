// Stand-in for the GDT (Tencent) SDK: video playing options (the stand-in's video does not read them).
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {

        /**
         * This stub ignores every option, unlike GDT.
         */
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public Builder setNeedCoverImage(boolean needCoverImage) {
            return this;
        }

        public Builder setNeedProgressBar(boolean needProgressBar) {
            return this;
        }

        public Builder setEnableUserControl(boolean enableUserControl) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
