package com.lanmelor;

public final class R {
    private R() {}

    public static final class anim {
        public static int bottom_sheet_in = 2130771980;
        public static int bottom_sheet_out = 2130771981;

        private anim() {}
    }

    public static final class attr {
        public static int ksad_innerCirclePadding = 2130969244;
        public static int ksad_innerCircleStrokeColor = 2130969245;
        public static int ksad_innerCircleStrokeWidth = 2130969246;
        public static int ksad_outerStrokeColor = 2130969264;
        public static int ksad_outerStrokeWidth = 2130969265;
        public static int ksad_shakeIcon = 2130969301;
        public static int ksad_shakeViewStyle = 2130969302;
        public static int ksad_solidColor = 2130969305;

        private attr() {}
    }

    public static final class color {
        public static int black = 2131099688;
        public static int black_qian = 2131099694;
        public static int purple_200 = 2131100460;
        public static int purple_500 = 2131100461;
        public static int purple_700 = 2131100462;
        public static int teal_200 = 2131100476;
        public static int teal_700 = 2131100477;
        public static int white = 2131100554;

        private color() {}
    }

    public static final class drawable {
        public static int close_white = 2131230955;
        public static int custom_progress_bar = 2131230956;
        public static int feed_down_logo = 2131231045;
        public static int mg_about = 2131231352;
        public static int mg_ad_pop_close = 2131231353;
        public static int mg_back = 2131231354;
        public static int mg_banner_close = 2131231355;
        public static int mg_chaping_bg = 2131231356;
        public static int mg_chaping_bg_a = 2131231357;
        public static int mg_chaping_close_bg = 2131231358;
        public static int mg_chaping_cta = 2131231359;
        public static int mg_chaping_cta_a_bg = 2131231360;
        public static int mg_close = 2131231361;
        public static int mg_countdown_shape = 2131231362;
        public static int mg_detial_install = 2131231363;
        public static int mg_feed_big_bg = 2131231364;
        public static int mg_feed_big_bg_bottom = 2131231365;
        public static int mg_feed_big_bg_top = 2131231366;
        public static int mg_feed_down_bg = 2131231367;
        public static int mg_install_shape = 2131231368;
        public static int mg_mobi_review = 2131231369;
        public static int mg_next_right = 2131231370;
        public static int mg_reward_video_djs_land = 2131231371;
        public static int mg_shape = 2131231372;
        public static int mg_shape_btn = 2131231373;
        public static int mg_shape_reward_btn = 2131231374;
        public static int mg_shape_reward_video = 2131231375;
        public static int mg_splash_djs_shape = 2131231376;
        public static int mg_splash_shake_down = 2131231377;
        public static int mg_text_stroke_shape = 2131231378;
        public static int mg_text_stroke_shape_a = 2131231379;
        public static int mg_under_line_shape = 2131231380;
        public static int mg_video_confim = 2131231381;
        public static int mg_video_confim_back = 2131231382;
        public static int mg_video_confim_continue = 2131231383;
        public static int mg_video_land_info = 2131231384;
        public static int mg_video_no_sund = 2131231385;
        public static int mg_video_sound = 2131231386;
        public static int mg_video_timer_back = 2131231387;
        public static int mg_wjx = 2131231388;
        public static int mg_wjx_border = 2131231389;
        public static int mgad_ic_rotate_line = 2131231390;
        public static int mgad_ic_rotate_phone = 2131231391;
        public static int mgad_ic_shake_hand = 2131231392;
        public static int mgad_ic_shake_phone = 2131231393;
        public static int lanmelor = 2131231394;
        public static int lanmelor_review_a = 2131231395;

        private drawable() {}
    }

    public static final class id {
        public static int adwin_about_web = 2131361880;
        public static int adwin_reward_video = 2131361881;
        public static int circular_bar_daojishi = 2131361941;
        public static int circular_reward_close = 2131361942;
        public static int iv_adwin_ad_datial_about = 2131362177;
        public static int iv_adwin_ad_detial_bg = 2131362178;
        public static int iv_adwin_ad_detial_close = 2131362179;
        public static int iv_adwin_ad_detial_icon = 2131362180;
        public static int iv_adwin_ad_detial_info = 2131362181;
        public static int iv_adwin_banner_close = 2131362182;
        public static int iv_adwin_banner_view = 2131362183;
        public static int iv_chaping_logo = 2131362190;
        public static int iv_chaping_u_max_logo = 2131362191;
        public static int iv_com_score_a = 2131362196;
        public static int iv_com_score_b = 2131362197;
        public static int iv_com_score_c = 2131362198;
        public static int iv_com_score_d = 2131362199;
        public static int iv_com_score_e = 2131362200;
        public static int iv_mg_ad_logo = 2131362206;
        public static int iv_mg_chaping_ad = 2131362207;
        public static int iv_mg_chaping_close = 2131362208;
        public static int iv_mg_chaping_splash_d = 2131362209;
        public static int iv_mg_feed = 2131362210;
        public static int iv_mg_feed_down_logo = 2131362211;
        public static int iv_mg_feed_logo = 2131362212;
        public static int iv_mg_logo = 2131362213;
        public static int iv_mg_mobi_review_logo = 2131362214;
        public static int iv_mg_reward_pop_close = 2131362215;
        public static int iv_mg_splash = 2131362216;
        public static int iv_mg_splash_d = 2131362217;
        public static int iv_mg_splash_shake_c = 2131362218;
        public static int iv_reward_ad_land_logo = 2131362220;
        public static int iv_reward_app_logo = 2131362221;
        public static int iv_reward_app_logo_land = 2131362222;
        public static int iv_reward_app_logo_pop = 2131362223;
        public static int iv_reward_com_app_logo = 2131362224;
        public static int iv_reward_video_cover = 2131362225;
        public static int iv_score_a = 2131362226;
        public static int iv_score_a_land = 2131362227;
        public static int iv_score_a_pop = 2131362228;
        public static int iv_score_b = 2131362229;
        public static int iv_score_b_land = 2131362230;
        public static int iv_score_b_pop = 2131362231;
        public static int iv_score_c = 2131362232;
        public static int iv_score_c_land = 2131362233;
        public static int iv_score_c_pop = 2131362234;
        public static int iv_score_d = 2131362235;
        public static int iv_score_d_land = 2131362236;
        public static int iv_score_d_pop = 2131362237;
        public static int iv_score_e = 2131362238;
        public static int iv_score_e_land = 2131362239;
        public static int iv_score_e_pop = 2131362240;
        public static int iv_video_close = 2131362242;
        public static int iv_video_sound = 2131362243;
        public static int iv_video_sound_land = 2131362244;
        public static int ll_ad_info_detial_wjx = 2131362964;
        public static int rk_reward_ad_source_logo = 2131363382;
        public static int rl_ad_video_logo = 2131363384;
        public static int rl_adwin_action_info = 2131363385;
        public static int rl_adwin_ad_detial = 2131363386;
        public static int rl_adwin_confim_bg = 2131363387;
        public static int rl_confim_btn = 2131363389;
        public static int rl_confim_close = 2131363390;
        public static int rl_confim_continue = 2131363391;
        public static int rl_left_count_down = 2131363392;
        public static int rl_left_count_down_close = 2131363393;
        public static int rl_mg_chaping_ad_adress = 2131363395;
        public static int rl_mg_chaping_ad_info = 2131363396;
        public static int rl_mg_chaping_base = 2131363397;
        public static int rl_mg_chaping_cta = 2131363398;
        public static int rl_mg_chaping_cta_a = 2131363399;
        public static int rl_mg_chaping_info = 2131363400;
        public static int rl_mg_chaping_other_setting = 2131363401;
        public static int rl_mg_chaping_wjx = 2131363402;
        public static int rl_mg_chaping_yao = 2131363403;
        public static int rl_mg_com_reward_app_cta = 2131363404;
        public static int rl_mg_com_reward_extends = 2131363405;
        public static int rl_mg_feed_cta = 2131363406;
        public static int rl_mg_geed_info = 2131363407;
        public static int rl_mg_mobi_review = 2131363408;
        public static int rl_mg_reward_app_cta = 2131363409;
        public static int rl_mg_reward_app_cta_pop = 2131363410;
        public static int rl_mg_reward_app_info = 2131363411;
        public static int rl_mg_reward_app_info_pop = 2131363412;
        public static int rl_mg_reward_extends = 2131363413;
        public static int rl_mg_reward_extends_pop = 2131363414;
        public static int rl_mg_reward_video_base = 2131363415;
        public static int rl_mg_shake = 2131363416;
        public static int rl_mg_shake_info = 2131363417;
        public static int rl_mg_splash_shake_down = 2131363418;
        public static int rl_rewad_app_com_info_desc_b = 2131363419;
        public static int rl_rewad_app_com_info_desc_c = 2131363420;
        public static int rl_rewad_app_info_desc = 2131363421;
        public static int rl_rewad_app_info_desc_a = 2131363422;
        public static int rl_rewad_app_info_desc_a_pop = 2131363423;
        public static int rl_rewad_app_info_desc_b = 2131363424;
        public static int rl_rewad_app_info_desc_b_pop = 2131363425;
        public static int rl_rewad_app_info_desc_c = 2131363426;
        public static int rl_rewad_app_info_desc_c_pop = 2131363427;
        public static int rl_rewad_app_info_desc_pop = 2131363428;
        public static int rl_reward_app_com_gongneng = 2131363429;
        public static int rl_reward_app_com_quanxian = 2131363430;
        public static int rl_reward_app_com_yinsi = 2131363431;
        public static int rl_reward_app_gongneng = 2131363432;
        public static int rl_reward_app_gongneng_pop = 2131363433;
        public static int rl_reward_app_quanxian = 2131363434;
        public static int rl_reward_app_quanxian_pop = 2131363435;
        public static int rl_reward_app_yinsi = 2131363436;
        public static int rl_reward_app_yinsi_pop = 2131363437;
        public static int rl_reward_com_app_name = 2131363438;
        public static int rl_reward_complete_info = 2131363439;
        public static int rl_reward_video_wjx_land = 2131363440;
        public static int rl_right_count_down = 2131363441;
        public static int rl_video_countdown = 2131363443;
        public static int rl_video_countdown_close = 2131363444;
        public static int rl_video_countdown_land = 2131363445;
        public static int rl_video_detial_info = 2131363446;
        public static int rl_video_detial_info_land = 2131363447;
        public static int rl_video_detial_info_pop = 2131363448;
        public static int tv_adwin_ad_detial_count = 2131363807;
        public static int tv_adwin_ad_detial_cta = 2131363808;
        public static int tv_adwin_ad_detial_desc = 2131363809;
        public static int tv_adwin_ad_detial_title = 2131363810;
        public static int tv_chaping_cta_a = 2131363818;
        public static int tv_click_tiaoguo = 2131363819;
        public static int tv_close_text = 2131363820;
        public static int tv_com_reward_adresss = 2131363821;
        public static int tv_com_reward_score_desc = 2131363822;
        public static int tv_confim_desc = 2131363823;
        public static int tv_confim_title = 2131363824;
        public static int tv_continue_text = 2131363825;
        public static int tv_mg_chaping_ad_name = 2131363832;
        public static int tv_mg_chaping_ad_version = 2131363833;
        public static int tv_mg_chaping_cta = 2131363834;
        public static int tv_mg_chaping_gongneng = 2131363835;
        public static int tv_mg_chaping_quanxian = 2131363836;
        public static int tv_mg_chaping_xieyi = 2131363837;
        public static int tv_mg_com_reward_app_cta = 2131363838;
        public static int tv_mg_down_desc = 2131363839;
        public static int tv_mg_feed_ad_desc = 2131363840;
        public static int tv_mg_feed_ad_info = 2131363841;
        public static int tv_mg_feed_cta = 2131363842;
        public static int tv_mg_feed_name = 2131363843;
        public static int tv_mg_reward_app_com_gongneng = 2131363844;
        public static int tv_mg_reward_app_com_quanxian = 2131363845;
        public static int tv_mg_reward_app_com_yinsi = 2131363846;
        public static int tv_mg_reward_app_cta = 2131363847;
        public static int tv_mg_reward_app_cta_pop = 2131363848;
        public static int tv_mg_reward_app_gongneng = 2131363849;
        public static int tv_mg_reward_app_gongneng_pop = 2131363850;
        public static int tv_mg_reward_app_name = 2131363851;
        public static int tv_mg_reward_app_name_pop = 2131363852;
        public static int tv_mg_reward_app_quanxian = 2131363853;
        public static int tv_mg_reward_app_quanxian_pop = 2131363854;
        public static int tv_mg_reward_app_version = 2131363855;
        public static int tv_mg_reward_app_version_pop = 2131363856;
        public static int tv_mg_reward_app_yinsi = 2131363857;
        public static int tv_mg_reward_app_yinsi_pop = 2131363858;
        public static int tv_mg_reward_com_app_version = 2131363859;
        public static int tv_mg_splash_a = 2131363860;
        public static int tv_mg_splash_b = 2131363861;
        public static int tv_lanmelor_review_text = 2131363862;
        public static int tv_reward_adresss = 2131363867;
        public static int tv_reward_adresss_pop = 2131363868;
        public static int tv_reward_com_app_name = 2131363869;
        public static int tv_reward_score_desc = 2131363870;
        public static int tv_reward_score_desc_pop = 2131363871;
        public static int tv_reward_video_desc_land = 2131363872;
        public static int tv_reward_video_djs = 2131363873;
        public static int tv_reward_video_land_action = 2131363874;
        public static int tv_reward_video_pingfen_land = 2131363875;
        public static int tv_reward_video_title_land = 2131363876;
        public static int tv_text_adress = 2131363880;
        public static int tv_text_time = 2131363881;
        public static int tv_video_countdown = 2131363883;
        public static int tv_video_countdown_text = 2131363884;
        public static int view_line = 2131364029;

        private id() {}
    }

    public static final class layout {
        public static int activity_ad_win_about = 2131558428;
        public static int mg_ad_info_detial = 2131558731;
        public static int mg_banner_view = 2131558732;
        public static int mg_chaping_info = 2131558733;
        public static int mg_confim_close = 2131558734;
        public static int mg_feed_big = 2131558735;
        public static int mg_reward_complete = 2131558736;
        public static int mg_reward_video = 2131558737;
        public static int mg_splash = 2131558738;
        public static int your_bottom_sheet_layout = 2131558934;

        private layout() {}
    }

    public static final class raw {
        public static int keep = 2131820544;

        private raw() {}
    }

    public static final class string {
        public static int _1_85_0 = 2131886080;
        public static int _25 = 2131886081;
        public static int _4_639 = 2131886082;
        public static int adwin_confim_video_close = 2131886111;
        public static int adwin_confim_video_continue = 2131886112;
        public static int adwin_confim_video_desc = 2131886113;
        public static int adwin_confim_video_title = 2131886114;
        public static int mg_reward_video_desc = 2131886282;

        private string() {}
    }

    public static final class style {
        public static int Animation = 2131951619;
        public static int BottomSheetAnimation = 2131951906;
        public static int FullScreenDialog = 2131951960;
        public static int MgChapingBg = 2131951986;
        public static int Transparent = 2131952431;
        public static int dialogActivityTheme = 2131952816;

        private style() {}
    }

    public static final class styleable {
        public static int ksad_KsShakeView_ksad_innerCirclePadding = 0;
        public static int ksad_KsShakeView_ksad_innerCircleStrokeColor = 1;
        public static int ksad_KsShakeView_ksad_innerCircleStrokeWidth = 2;
        public static int ksad_KsShakeView_ksad_outerStrokeColor = 3;
        public static int ksad_KsShakeView_ksad_outerStrokeWidth = 4;
        public static int ksad_KsShakeView_ksad_shakeIcon = 5;
        public static int ksad_KsShakeView_ksad_shakeViewStyle = 6;
        public static int ksad_KsShakeView_ksad_solidColor = 7;
        public static int[] ksad_KsShakeView = new int[]{2130969244, 2130969245, 2130969246,
                                                         2130969264, 2130969265, 2130969301,
                                                         2130969302, 2130969305};

        private styleable() {}
    }

    public static final class xml {
        public static int bd_file_paths = 2132082689;
        public static int beizi_file_path = 2132082690;
        public static int file_paths = 2132082693;
        public static int gdt_file_path = 2132082694;
        public static int hr_file_path = 2132082695;
        public static int mb_provider_paths = 2132082697;
        public static int network_config = 2132082699;
        public static int sigmob_provider_paths = 2132082701;

        private xml() {}
    }
}
