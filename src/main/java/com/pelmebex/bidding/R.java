package com.pelmebex.bidding;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ad_close = 2131230839;
        public static int ad_logo = 2131230840;
        public static int btn_bg_creative = 2131230946;
        public static int sig_logo = 2131231569;
        public static int tt_dislike = 2131231642;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_info_container = 2131361875;
        public static int btn_cta = 2131361910;
        public static int btn_pause = 2131361912;
        public static int btn_play = 2131361913;
        public static int btn_stop = 2131361915;
        public static int channel_ad_choice = 2131361933;
        public static int channel_ad_logo = 2131361934;
        public static int custom_container = 2131361983;
        public static int img_1 = 2131362163;
        public static int img_2 = 2131362164;
        public static int img_3 = 2131362165;
        public static int img_logo = 2131362166;
        public static int img_poster = 2131362167;
        public static int iv_dislike = 2131362202;
        public static int media_layout = 2131363010;
        public static int native_3img_ad_container = 2131363278;
        public static int taku_at_native = 2131363676;
        public static int text_desc = 2131363684;
        public static int text_title = 2131363689;
        public static int video_btn_container = 2131364022;

        private id() {
        }
    }

    public static final class layout {
        public static int native_ad_item_normal = 2131558808;
        public static int native_ad_item_small = 2131558809;
        public static int taku_native_feed = 2131558867;

        private layout() {
        }
    }

    public static final class xml {
        public static int network_config = 2132082699;

        private xml() {
        }
    }
}
