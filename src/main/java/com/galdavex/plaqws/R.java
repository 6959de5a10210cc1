package com.galdavex.plaqws;

public final class R {
    private R() {
    }

    public static final class style {
        public static int FullScreenDialog = 2131951960;
        public static int InitProgressBar = 2131951961;
        public static int RatingBar_CustomColor = 2131952003;
        public static int Theme_Tangram = 2131952316;
        public static int UpdataDialog = 2131952433;
        public static int homeLabel = 2131952818;
        public static int homeLabelSelect = 2131952819;
        public static int top_text1 = 2131952846;
        public static int top_text2 = 2131952847;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082692;
        public static int file_paths = 2132082693;
        public static int gdt_file_path = 2132082694;
        public static int network_security_config = 2132082700;

        private xml() {
        }
    }

    public static final class mipmap {
        public static int game_blue_bg = 2131689472;
        public static int game_label_blue = 2131689473;
        public static int game_label_red = 2131689474;
        public static int game_red_bg = 2131689475;
        public static int home_rank_bg = 2131689476;
        public static int home_rank_title = 2131689477;
        public static int ic_black_next = 2131689478;
        public static int ic_close = 2131689479;
        public static int ic_collect = 2131689480;
        public static int ic_collect_true = 2131689481;
        public static int ic_delete_grey = 2131689482;
        public static int ic_down = 2131689483;
        public static int ic_down_grey = 2131689484;
        public static int ic_edit = 2131689485;
        public static int ic_filter = 2131689486;
        public static int ic_fullscreen = 2131689487;
        public static int ic_game_history_label = 2131689488;
        public static int ic_game_hot = 2131689489;
        public static int ic_game_logo = 2131689490;
        public static int ic_game_new = 2131689491;
        public static int ic_game_search = 2131689492;
        public static int ic_gray_next = 2131689493;
        public static int ic_history = 2131689494;
        public static int ic_launcher = 2131689495;
        public static int ic_launcher_1 = 2131689496;
        public static int ic_login_select_true = 2131689497;
        public static int ic_menu_game_false = 2131689498;
        public static int ic_menu_game_true = 2131689499;
        public static int ic_menu_home_false = 2131689500;
        public static int ic_menu_home_true = 2131689501;
        public static int ic_menu_mine_false = 2131689502;
        public static int ic_menu_mine_true = 2131689503;
        public static int ic_menu_search_false = 2131689504;
        public static int ic_menu_search_true = 2131689505;
        public static int ic_menu_select_false = 2131689506;
        public static int ic_menu_select_true = 2131689507;
        public static int ic_menu_video_false = 2131689508;
        public static int ic_menu_video_true = 2131689509;
        public static int ic_mine_collect = 2131689510;
        public static int ic_mine_customer = 2131689511;
        public static int ic_mine_download = 2131689512;
        public static int ic_mine_history = 2131689513;
        public static int ic_mine_set = 2131689514;
        public static int ic_phone = 2131689515;
        public static int ic_play_source = 2131689516;
        public static int ic_player_pause = 2131689517;
        public static int ic_player_play = 2131689518;
        public static int ic_recommend = 2131689519;
        public static int ic_search = 2131689520;
        public static int ic_search_book = 2131689521;
        public static int ic_search_doctor = 2131689522;
        public static int ic_search_map = 2131689523;
        public static int ic_search_more = 2131689524;
        public static int ic_search_navigation = 2131689525;
        public static int ic_search_new = 2131689526;
        public static int ic_short_fullscreen = 2131689527;
        public static int ic_tab_bg = 2131689528;
        public static int ic_tip_select = 2131689529;
        public static int ic_tip_select_false = 2131689530;
        public static int ic_up = 2131689531;
        public static int ic_up_black = 2131689532;
        public static int ic_video_next = 2131689533;
        public static int ic_vip_lock = 2131689534;
        public static int ic_voice = 2131689535;
        public static int launch_bg = 2131689536;
        public static int loading_bg = 2131689539;
        public static int loading_bottom = 2131689540;
        public static int loading_logo = 2131689541;
        public static int lock_false = 2131689542;
        public static int lock_true = 2131689543;
        public static int logo = 2131689544;
        public static int look_ads_bg = 2131689545;
        public static int search_rank_blue_bg = 2131689547;
        public static int search_rank_pink_bg = 2131689548;
        public static int tip_top = 2131689549;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_ads1 = 2131558429;
        public static int activity_ads12 = 2131558430;
        public static int activity_ads2 = 2131558431;
        public static int activity_ads3 = 2131558432;
        public static int activity_bind_info = 2131558433;
        public static int activity_bind_phone = 2131558434;
        public static int activity_collect = 2131558435;
        public static int activity_error = 2131558436;
        public static int activity_feedback = 2131558437;
        public static int activity_game_detais = 2131558438;
        public static int activity_loading = 2131558439;
        public static int activity_login = 2131558440;
        public static int activity_main = 2131558441;
        public static int activity_ranking = 2131558442;
        public static int activity_search = 2131558443;
        public static int activity_set = 2131558444;
        public static int activity_short_video_play_details = 2131558445;
        public static int activity_user_info = 2131558446;
        public static int activity_video_play_details = 2131558447;
        public static int activity_video_select = 2131558448;
        public static int activity_web = 2131558449;
        public static int custom_toast = 2131558452;
        public static int dialog_ads = 2131558468;
        public static int dialog_introduction = 2131558469;
        public static int dialog_loading = 2131558470;
        public static int dialog_look_ads = 2131558471;
        public static int dialog_select_episode = 2131558472;
        public static int dialog_select_episode2 = 2131558473;
        public static int dialog_tip = 2131558474;
        public static int dialog_tip2 = 2131558475;
        public static int dialog_video_source = 2131558476;
        public static int dialog_video_tip = 2131558477;
        public static int dialog_video_tip2 = 2131558478;
        public static int fragment_filter = 2131558491;
        public static int fragment_game = 2131558492;
        public static int fragment_home = 2131558493;
        public static int fragment_home_item1 = 2131558494;
        public static int fragment_home_label = 2131558495;
        public static int fragment_mine = 2131558496;
        public static int fragment_search = 2131558497;
        public static int fragment_short_video_play_details = 2131558498;
        public static int fragment_video = 2131558499;
        public static int fragment_video_play = 2131558500;
        public static int item_browser = 2131558501;
        public static int item_collect = 2131558502;
        public static int item_game_history = 2131558503;
        public static int item_game_new = 2131558504;
        public static int item_home = 2131558505;
        public static int item_home_hot_title = 2131558506;
        public static int item_home_rank = 2131558507;
        public static int item_home_reaommend = 2131558508;
        public static int item_home_select = 2131558509;
        public static int item_home_select_label = 2131558510;
        public static int item_home_top = 2131558511;
        public static int item_mine_history = 2131558512;
        public static int item_rank = 2131558513;
        public static int item_ranking_label = 2131558514;
        public static int item_reaommend = 2131558515;
        public static int item_search = 2131558516;
        public static int item_search_label = 2131558517;
        public static int item_search_rank = 2131558518;
        public static int item_select_episode2 = 2131558519;
        public static int item_short_video_source = 2131558520;
        public static int item_video_level = 2131558521;
        public static int item_video_recommend = 2131558522;
        public static int item_video_source = 2131558523;
        public static int view_banner = 2131558900;
        public static int view_play_controller = 2131558901;
        public static int view_short_play_controller = 2131558902;
        public static int view_title = 2131558903;
        public static int view_top = 2131558904;

        private layout() {
        }
    }

    public static final class id {
        public static int AccountCancellation = 2131361793;
        public static int aboutRecyclerView = 2131361818;
        public static int adsView = 2131361877;
        public static int adsView2 = 2131361878;
        public static int adsView3 = 2131361879;
        public static int all = 2131361884;
        public static int back = 2131361895;
        public static int banner = 2131361896;
        public static int button = 2131361916;
        public static int button1 = 2131361917;
        public static int button2 = 2131361918;
        public static int button3 = 2131361919;
        public static int cancel = 2131361922;
        public static int checkUpdates = 2131361935;
        public static int classicsHeader = 2131361943;
        public static int clean = 2131361944;
        public static int clear = 2131361945;
        public static int close = 2131361950;
        public static int code = 2131361951;
        public static int collect = 2131361953;
        public static int collect_img = 2131361954;
        public static int collect_img1 = 2131361955;
        public static int collect_img2 = 2131361956;
        public static int collect_ll = 2131361957;
        public static int collect_ll1 = 2131361958;
        public static int collect_ll2 = 2131361959;
        public static int collect_tv = 2131361960;
        public static int collection = 2131361961;
        public static int colse = 2131361962;
        public static int content = 2131361967;
        public static int content_tv = 2131361972;
        public static int controller = 2131361974;
        public static int controllerBottom = 2131361975;
        public static int controllerTop = 2131361976;
        public static int delete = 2131361991;
        public static int detail = 2131362000;
        public static int detailL = 2131362001;
        public static int director_tv = 2131362007;
        public static int download = 2131362012;
        public static int edit = 2131362032;
        public static int exo_duration = 2131362054;
        public static int exo_pause = 2131362069;
        public static int exo_play = 2131362070;
        public static int exo_position = 2131362073;
        public static int exo_progress = 2131362075;
        public static int feedback = 2131362094;
        public static int filter = 2131362100;
        public static int filter_ll = 2131362101;
        public static int fragment_rl = 2131362120;
        public static int frame = 2131362121;
        public static int fullScreen = 2131362122;
        public static int fullScreen2 = 2131362123;
        public static int game_ic = 2131362125;
        public static int game_ll = 2131362126;
        public static int game_txt = 2131362127;
        public static int getCode = 2131362128;
        public static int gourl = 2131362133;
        public static int history = 2131362140;
        public static int history_small = 2131362141;
        public static int home_ic = 2131362144;
        public static int home_ll = 2131362145;
        public static int home_txt = 2131362146;
        public static int hot = 2131362149;
        public static int hotRecyclerView = 2131362150;
        public static int hotTitleLabel = 2131362151;
        public static int hot_ll = 2131362152;
        public static int icon = 2131362153;
        public static int icon_img = 2131362155;
        public static int img = 2131362160;
        public static int img1 = 2131362161;
        public static int img2 = 2131362162;
        public static int introduction = 2131362170;
        public static int label = 2131362936;
        public static int labelRecyclerView = 2131362937;
        public static int label_ll = 2131362938;
        public static int labelsView = 2131362940;
        public static int last = 2131362941;
        public static int level = 2131362953;
        public static int levelL = 2131362954;
        public static int levelRecyclerView = 2131362955;
        public static int lock = 2131362973;
        public static int logOut = 2131362974;
        public static int mTitle = 2131362979;
        public static int mainPlay = 2131362980;
        public static int mainSearch = 2131362981;
        public static int main_ll = 2131362982;
        public static int menu_ll = 2131363011;
        public static int mineTop = 2131363015;
        public static int mine_ic = 2131363016;
        public static int mine_ll = 2131363017;
        public static int mine_txt = 2131363018;
        public static int more = 2131363027;
        public static int name = 2131363274;
        public static int name1 = 2131363275;
        public static int name2 = 2131363276;
        public static int name_tv = 2131363277;
        public static int next = 2131363287;
        public static int nickname = 2131363288;
        public static int noTip = 2131363290;
        public static int noTipImg = 2131363291;
        public static int open = 2131363305;
        public static int performer = 2131363334;
        public static int performer_tv = 2131363335;
        public static int phone = 2131363337;
        public static int phoneTxt = 2131363338;
        public static int play = 2131363340;
        public static int playR = 2131363341;
        public static int privacyAgreement = 2131363345;
        public static int progressBar = 2131363348;
        public static int rank = 2131363357;
        public static int rankRecyclerView = 2131363358;
        public static int rankRecyclerView1 = 2131363359;
        public static int rankRecyclerView2 = 2131363360;
        public static int rank_ll = 2131363361;
        public static int recommendRecyclerView = 2131363364;
        public static int record = 2131363365;
        public static int record_name = 2131363366;
        public static int recyclerView = 2131363368;
        public static int recyclerView1 = 2131363369;
        public static int recyclerView2 = 2131363370;
        public static int recyclerView3 = 2131363371;
        public static int recyclerView4 = 2131363372;
        public static int recyclerView5 = 2131363373;
        public static int refreshLayout = 2131363374;
        public static int retract = 2131363376;
        public static int rl = 2131363383;
        public static int rootView = 2131363454;
        public static int score = 2131363498;
        public static int scrollView = 2131363503;
        public static int search = 2131363505;
        public static int search_et = 2131363511;
        public static int search_ic = 2131363513;
        public static int search_ll = 2131363514;
        public static int search_txt = 2131363518;
        public static int seekBar = 2131363520;
        public static int select = 2131363521;
        public static int selectEpisode = 2131363522;
        public static int selectSource = 2131363523;
        public static int selections_ll = 2131363527;
        public static int set = 2131363529;
        public static int shantui = 2131363530;
        public static int showSearch = 2131363534;
        public static int sourceRecyclerView = 2131363613;
        public static int speed = 2131363616;
        public static int speed1 = 2131363617;
        public static int speed2 = 2131363618;
        public static int speed3 = 2131363619;
        public static int speed4 = 2131363620;
        public static int speed5 = 2131363621;
        public static int speed6 = 2131363622;
        public static int speedClose = 2131363623;
        public static int speed_ll = 2131363624;
        public static int start = 2131363645;
        public static int sure = 2131363657;
        public static int tabLayout = 2131363659;
        public static int text = 2131363677;
        public static int tipTxt = 2131363698;
        public static int title = 2131363700;
        public static int title1 = 2131363701;
        public static int title_ll = 2131363704;
        public static int top = 2131363769;
        public static int txt = 2131363911;
        public static int type = 2131363912;
        public static int type1 = 2131363913;
        public static int type2 = 2131363914;
        public static int type_tv = 2131363915;
        public static int url = 2131364008;
        public static int userAgreement = 2131364010;
        public static int user_id = 2131364011;
        public static int version = 2131364018;
        public static int videoList = 2131364020;
        public static int videoView = 2131364021;
        public static int video_ic = 2131364025;
        public static int video_ll = 2131364026;
        public static int video_txt = 2131364027;
        public static int viewPager = 2131364028;
        public static int vip = 2131364037;
        public static int vipNum = 2131364038;
        public static int vipTime = 2131364039;
        public static int voice = 2131364042;
        public static int webView = 2131364043;

        private id() {
        }
    }

    public static final class drawable {
        public static int ads_bg1 = 2131230841;
        public static int ads_bg12 = 2131230842;
        public static int ads_bg2 = 2131230843;
        public static int ads_bg3 = 2131230844;
        public static int ads_bg4 = 2131230845;
        public static int ads_bg5 = 2131230846;
        public static int ads_bg6 = 2131230847;
        public static int bg_ads_button1 = 2131230942;
        public static int bg_ads_button2 = 2131230943;
        public static int go_app_gif = 2131231048;
        public static int gold = 2131231049;
        public static int home_bg = 2131231051;
        public static int ic_ads_ad = 2131231052;
        public static int ic_ads_app = 2131231053;
        public static int ic_ads_diqiu = 2131231054;
        public static int ic_back_black = 2131231056;
        public static int ic_back_white = 2131231057;
        public static int ic_clear = 2131231058;
        public static int ic_colse = 2131231061;
        public static int ic_down_white = 2131231062;
        public static int ic_fullscreen2 = 2131231064;
        public static int ic_history = 2131231065;
        public static int ic_more = 2131231070;
        public static int ic_white_next = 2131231077;
        public static int labelsview_bg = 2131231323;
        public static int labelsview_text_color = 2131231324;
        public static int loading = 2131231328;
        public static int main_bg = 2131231341;
        public static int radius_100_black_bg_apha5 = 2131231495;
        public static int radius_100_black_right_bg = 2131231496;
        public static int radius_100_c5_b3_button = 2131231497;
        public static int radius_100_colors_button = 2131231498;
        public static int radius_100_dark_pink_bg = 2131231499;
        public static int radius_100_edit_bg = 2131231500;
        public static int radius_100_gray_right_bg = 2131231501;
        public static int radius_100_gray_white_bg = 2131231502;
        public static int radius_100_light_blue_bg = 2131231503;
        public static int radius_100_light_pink_bg = 2131231504;
        public static int radius_100_light_pink_bg2 = 2131231505;
        public static int radius_100_main_bg = 2131231506;
        public static int radius_100_main_button = 2131231507;
        public static int radius_100_main_right_bg = 2131231508;
        public static int radius_100_pink2_bg2 = 2131231509;
        public static int radius_100_stroke_1_black9_edit_bg = 2131231510;
        public static int radius_100_white_apha0a_bg = 2131231511;
        public static int radius_100_white_apha4_bg = 2131231512;
        public static int radius_100_white_bg = 2131231513;
        public static int radius_100_white_bg_apha1 = 2131231514;
        public static int radius_100_white_bg_apha26 = 2131231515;
        public static int radius_100_white_bg_apha5 = 2131231516;
        public static int radius_100_yellow_main_button = 2131231517;
        public static int radius_10_black2_bg = 2131231518;
        public static int radius_10_dark_pink_top_bottom_bg = 2131231519;
        public static int radius_10_edit_bg = 2131231520;
        public static int radius_10_edit_bottom_bg = 2131231521;
        public static int radius_10_edit_top_bottom_bg = 2131231522;
        public static int radius_10_gold_bg = 2131231523;
        public static int radius_10_light_pink2_bg = 2131231524;
        public static int radius_10_light_pink2_bottom_top_bg = 2131231525;
        public static int radius_10_main2_top_bg = 2131231526;
        public static int radius_10_main_top_bottom_bg = 2131231527;
        public static int radius_10_white_apha0a_bg = 2131231528;
        public static int radius_10_white_bg = 2131231529;
        public static int radius_10_white_bg_apha14 = 2131231530;
        public static int radius_10_white_left_bg = 2131231531;
        public static int radius_10_white_top_bg = 2131231532;
        public static int radius_10_yellow2_top_bottom_bg = 2131231533;
        public static int radius_5_gary_bg = 2131231534;
        public static int radius_5_light_edit_bg = 2131231535;
        public static int radius_5_light_pink_bg = 2131231536;
        public static int radius_5_main_bg = 2131231537;
        public static int radius_5_pink2_bg = 2131231538;
        public static int radius_5_white_apha0a_bg = 2131231539;
        public static int shadow_bottom = 2131231545;
        public static int shadow_img_bottom_10 = 2131231546;
        public static int shadow_img_bottom_5 = 2131231547;
        public static int shouzhi = 2131231548;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int dp_100 = 2131165331;

        private dimen() {
        }
    }

    public static final class color {
        public static int black = 2131099688;
        public static int black2 = 2131099689;
        public static int black3 = 2131099690;
        public static int black6 = 2131099691;
        public static int black9 = 2131099692;
        public static int black_apha5 = 2131099693;
        public static int blue = 2131099695;
        public static int blue2 = 2131099696;
        public static int dark_pink = 2131099709;
        public static int edit_bg = 2131099753;
        public static int gold = 2131099766;
        public static int gold2 = 2131099767;
        public static int gray = 2131099768;
        public static int gray_white = 2131099769;
        public static int green = 2131099770;
        public static int light_blue = 2131099809;
        public static int light_gray = 2131099810;
        public static int light_pink = 2131099811;
        public static int light_pink2 = 2131099812;
        public static int main = 2131100226;
        public static int main2 = 2131100227;
        public static int menu_txt_color = 2131100384;
        public static int orange = 2131100449;
        public static int pink = 2131100450;
        public static int pink2 = 2131100451;
        public static int purple_200 = 2131100460;
        public static int purple_500 = 2131100461;
        public static int purple_700 = 2131100462;
        public static int red = 2131100463;
        public static int teal_200 = 2131100476;
        public static int teal_700 = 2131100477;
        public static int white = 2131100554;
        public static int white_apha0a = 2131100555;
        public static int white_apha14 = 2131100556;
        public static int white_apha26 = 2131100557;
        public static int white_apha40 = 2131100558;
        public static int white_apha73 = 2131100559;
        public static int white_apha80 = 2131100560;
        public static int white_aphabf = 2131100561;
        public static int yellow = 2131100562;
        public static int yellow2 = 2131100563;

        private color() {
        }
    }

    public static final class attr {
        public static int defaultColor = 2130968947;
        public static int rating = 2130969667;
        public static int selectedColor = 2130969700;
        public static int starCount = 2130969817;

        private attr() {
        }
    }

    public static final class string {
        public static int about_us = 2131886110;
        public static int aliyun_appkey = 2131886115;
        public static int app_name = 2131886117;
        public static int bookshelf = 2131886124;
        public static int change_password = 2131886131;
        public static int changename = 2131886132;
        public static int collect = 2131886137;
        public static int consumption = 2131886138;
        public static int contact = 2131886139;
        public static int login = 2131886243;
        public static int order = 2131886352;
        public static int pay = 2131886358;
        public static int prompt1 = 2131886359;
        public static int prompt10 = 2131886360;
        public static int prompt2 = 2131886361;
        public static int prompt3 = 2131886362;
        public static int prompt4 = 2131886363;
        public static int prompt5 = 2131886364;
        public static int prompt6 = 2131886365;
        public static int prompt7 = 2131886366;
        public static int prompt8 = 2131886367;
        public static int prompt9 = 2131886368;
        public static int ranking = 2131886369;
        public static int reading_history = 2131886370;
        public static int retrieve_password = 2131886371;
        public static int reward = 2131886372;
        public static int search = 2131886373;
        public static int service_key = 2131886378;
        public static int set = 2131886379;
        public static int task = 2131886411;
        public static int um_appkey = 2131886583;
        public static int unbind_phone = 2131886616;
        public static int user_center = 2131886617;
        public static int videolist = 2131886618;
        public static int vip_center = 2131886619;
        public static int weixin = 2131886620;

        private string() {
        }
    }

    public static final class styleable {
        public static int StarRatingView_defaultColor = 0;
        public static int StarRatingView_rating = 1;
        public static int StarRatingView_selectedColor = 2;
        public static int StarRatingView_starCount = 3;
        public static int[] StarRatingView = {R.attr.defaultColor, R.attr.rating, R.attr.selectedColor, R.attr.starCount};

        private styleable() {
        }
    }
}
