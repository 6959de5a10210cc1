/*
 * Holds the server addresses and request paths that the networking code uses. The two base
 * addresses come from JVM system properties with built-in defaults and are read once, when the
 * class initializes. Each path is a fixed string that HttpUtils.networkRequest appends to URL.
 * RISK_URL is a complete endpoint that is posted to with no path added, and HOME_TITLE is a
 * display string rather than a path.
 */
package com.galdavex.plaqws.contants;

public class Contast {
    /**
     * Read through System.getProperty when the class initializes, so setting the property
     * afterwards changes nothing. Every path below starts with a slash and is concatenated
     * directly after this value, so a trailing slash here would produce a double slash, e.g. base
     * + "/" + "/api/user/loginUser".
     */
    public static final String URL = System.getProperty("plaqws.url", "https://video.service.example");
    /**
     * Unlike URL, no path is ever added to this value. The path-less overload of
     * HttpUtils.networkRequest posts straight to it and sends only the content-type and token
     * headers.
     */
    public static final String RISK_URL = System.getProperty("plaqws.risk.url", "https://risk.service.example/houtai/riskUserIdentification");
    /**
     * 广告激励回调
     */
    public static final String AD_INCENTIVECALLBACK="/api/ad/incentiveCallback";

    /**
     * 广告回调
     */
    public static final String AD_ADCALLBACK="/api/ad/adCallback";
    /**
     * 广告分组
     */
    public static final String AD_GETADGROUPING="/api/ad/getAdGrouping";

    /**
     *获取短信验证码
     */
    public static final String USER_OBTAINVERIFICATIONCODE="/api/user/obtainVerificationCode";

    /**
     * 登陆
     */
    public static final String USER_LOGIN_USER = "/api/user/loginUser";

    /**
     * Posted by AppPresenter.findUserInfo with an empty form body; the reply is parsed into
     * UserInfoBean.
     */
    public static final String USER_FIND_USER_INFO = "/api/user/findUserInfo";

    /**
     * 视频主页
     */
    public static final String VIDEO_VIDEO_HOME = "/api/video/videoHome";


    /**
     * Posted by AppPresenter.pageFilteringResources with type, pageNo and pageSize fields; the
     * reply uses the same HomePageListBean as the video home page.
     */
    public static final String VIDEO_PAGE_FILTER_RESOURCES="/api/video/pageFilteringResources";

    /**
     * 视频主页
     */
    public static final String VIDEO_VIDEO_HOME_PAGE ="/api/video/videoHomePage";

    /**
     * 验证是否能
     * /api/user/determineWhetherTheVideoCanBePlayed
     *
     */
    public static final String DETERMINEWHETHERTHEVIDEOCANBEPLARED="/api/user/determineWhetherTheVideoCanBePlayed";

    /**
     * 发送开始视频
     * /api/video/openPlay
     */
    public static final String PLAY_OPEN_PLAY="/api/video/openPlay";
    /**
     * 发送开始视频结束通知
     *
     * /api/video/endPlay
     *
     */
    public static final String PLAY_END_PLAY="/api/video/endPlay";

    /**
     *生成购买记录
     * /api/video/buyVideos
     *
     */
    public static final String  VIDEO_BUYVIDEOS="/api/video/buyVideos";
    public static final String  VIDEO_VIDEOHOMEPAGEDONGMAN="/api/video/videoHomePageDongMan";

    /**
     *
     * 礼品会员  /api/vip/giftMembership
     */
    public static final String VIP_GIFTMEMBERSHIP="/api/vip/giftMembership";


    //热搜
    public static final String BROWSER_HOT_SEARCH="/api/browser/hotSearch";
    //搜索
    public static final String BROWSER_SEARCH_URL="/api/browser/searchURL";

    /**
     * 关闭APP
     * Url:"/api/system/closeApp"
     */
    public static final String SYSTEM_CLOSE_APP="/api/system/closeApp";
    /**
     * Posted by AppPresenter.openApp with an empty form body, so only the request headers identify
     * the caller; the parsed ResultBean goes to AppView.openApp.
     */
    public static final String SYSTEM_OPEN_APP = "/api/system/openApp";
    /**
     * Posted with an empty body by loadingInitialSystemInfo; the reply is parsed as
     * SystemInfoBean.
     */
    public static final String SYSTEM_LOADING_INITIAL_SYSTEM_INFO = "/api/system/loadingInitialSystemInfo";

    /**
     * Target of AppPresenter.upLoadUserErrorLogs, which sends logContent, versionCode and logLevel
     * as form fields.
     */
    public static final String SYSTEM_ERRORLOG = "/api/system/errorLog";

    /**
     * 解绑手机
     */
    public static final String USER_UNBINDPHONENUMBER = "/api/user/unbindPhoneNumber";
    /**
     * 绑定手机
     */
    public static final String USER_BINDPHONE = "/api/user/bindPhone";
    /**
     * 查询手机号是否已被绑定
     */
    public static final String USER_CHECKPHONENUMBERBOUNDBYOTHERACCOUNT = "/api/user/checkPhoneNumberBoundByOtherAccount";


    /**
     * 收藏
     */
    public static final String VIDEO_ADDCOLLECT = "/api/video/addCollect";
    /**
     * A paged list: favoriteList sends pageNo and pageSize as decimal strings and parses the reply
     * as HistoryListBean, the same bean type the history endpoint returns.
     */
    public static final String VIDEO_FAVORITELIST = "/api/video/favoriteList";

    /**
     * deleteFavorites sends only detailLink, one of the fields that addCollect also sends when it
     * creates the entry.
     */
    public static final String VIDEO_DELETEFAVORITES = "/api/video/deleteFavorites";

    /**
     * 历史记录
     */
    public static final String VIDEO_HISTORICALRECORD = "/api/video/historicalRecords";
    public static final String VIDEO_CLEARHISTORICALDATA = "/api/video/clearHistoricalData";
    /**
     * 标签种类
     */
    public static final String VIDEO_FILTERCRITERIA = "/api/video/filterCriteria";

    /**
     * 视频主页-动漫
     */
    public static final String VIDEO_VIDEOHOMEDONGMAN = "/api/video/videoHomeDongMan";

    /**
     * 综合搜索
     */
    public static final String SEARCHFOR_SEARCHLIST = "/api/searchFor/searchList";
    /**
     * 剧集列表
     */
    public static final String SEARCHFOR_SEARCHEPISODES = "/api/searchFor/searchEpisodes";
    /**
     * 源列表
     */
    public static final String SEARCHFOR_SOURCESITELIST = "/api/searchFor/sourceSiteList";
    /**
     * 播放链接
     */
    public static final String SEARCHFOR_SEARCHPLAY = "/api/searchFor/searchPlay";

    public static final String GAME_GAME_HOME = "/api/game/gameHome"; //游戏首页
    public static final String GAME_GAME_START_RECORDING = "/api/game/gameStartRecording"; //游戏开始记录
    public static final String GAME_GAME_END_RECORD = "/api/game/gameEndRecord"; //游戏结束记录
    public static final String GAME_IVE_BEEN_PLAYING_RECENTLY = "/api/game/iveBeenPlayingRecently";


    /**
     * 首页TITLE
     */
    public static final String HOME_TITLE = "电影";

}
