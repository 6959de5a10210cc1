/*
 * Turns app features into form-encoded POSTs and routes each answer to an AppView. Most public
 * methods follow the same path: build a FormBody, hand it to HttpUtils, parse the raw text with
 * Gson into that endpoint's bean, and call the matching view method only when the bean's code is
 * 200. A non-200 code goes to fail with the server's own code and message. A parse error or a
 * missing bean goes to fail(500, "数据解析失败"), and a transport or HTTP failure goes to fail(500,
 * "网络请求失败"). Every view call happens on an OkHttp callback thread, and the presenter keeps no
 * state between requests, so calls may overlap and finish in any order.
 */
package com.galdavex.plaqws.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.galdavex.plaqws.bean.FilterCriteriaBean;
import com.galdavex.plaqws.bean.GroupingBean;
import com.galdavex.plaqws.bean.HistoryListBean;
import com.galdavex.plaqws.bean.HomePageListBean;
import com.galdavex.plaqws.bean.HtmlDataBean;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.bean.SourceListBean;
import com.galdavex.plaqws.bean.SystemInfoBean;
import com.galdavex.plaqws.bean.TokenBean;
import com.galdavex.plaqws.bean.UserInfoBean;
import com.galdavex.plaqws.bean.UserPlayPermissionBean;
import com.galdavex.plaqws.bean.VideoDetailsBean;
import com.galdavex.plaqws.contants.Contast;
import com.galdavex.plaqws.net.HttpUtils;
import com.galdavex.plaqws.utils.StringUtils;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AppPresenter {


    /**
     * The one receiver of all results and errors; it is called from background threads, never from
     * the thread that started the request.
     */
    AppView mainView;
    Context context;
    /**
     * Created per presenter. Constructing it rebuilds the shared static OkHttp client, but all
     * presenters still send through that one client.
     */
    HttpUtils httpUtils;

    public AppPresenter(AppView mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
        httpUtils = new HttpUtils();
    }

    /**
     * View contract. Failures always arrive through BaseView.fail, and each success arrives
     * through the method named after the request.
     */
    public interface AppView extends BaseView {

        /**
         * openApp, closeApp, adInfo and upLoadUserErrorLogs have no default, so every view must
         * implement these four.
         */
        void openApp(ResultBean bean);
        void closeApp(ResultBean bean);
        void adInfo(ResultBean bean);
        void upLoadUserErrorLogs(ResultBean bean);//错误日志
        /**
         * The methods from here down default to empty bodies. A view that does not override one
         * silently drops that success result, while errors from the same request still reach fail.
         */
        default void loginUser(TokenBean bean) {}//登录
        default void videoHomePage(HomePageListBean bean) {}//视频主页
        default void loadingInitialSystemInfo(SystemInfoBean bean) {}//系统信息
        default void findUserInfo(UserInfoBean bean) {}//用户信息
        /**
         * id is the value that was passed to getAdGrouping, handed back so the view knows which
         * grouping the reply belongs to.
         */
        default void getAdGrouping(GroupingBean bean, String id) {}//广告分组
        default void getRisk(ResultBean bean) {}//风险识别
        default void giftMembership(ResultBean bean) {}//礼品会员
        default void incentiveCallback(ResultBean bean) {}//广告激励回调
        default void sourceSiteList(SourceListBean bean) {}//源列表
        /**
         * type is the value given to AppPresenter.getHtml, returned untouched alongside the page
         * text.
         */
        default void getHtml(String html, int type) {}//源页面
        default void htmlData(HtmlDataBean bean) {}//综合搜索
        default void searchEpisodes(VideoDetailsBean bean) {}//剧集列表
        default void searchPlay(ResultBean bean) {}//播放链接
        default void determineWhetherTheVideoCanBePlayed(UserPlayPermissionBean bean) {}//验证是否能播放
        default void buyVideos(ResultBean bean) {}//生成购买记录
        default void openPlay(ResultBean bean) {}//开始播放
        default void endPlay(ResultBean bean) {}//结束播放
        default void addCollect(ResultBean bean) {}//收藏
        default void deleteFavorites(ResultBean bean) {}//取消收藏
        default void favoriteList(HistoryListBean bean) {}//收藏列表
        default void historicalRecords(HistoryListBean bean) {}//历史记录
        default void obtainVerificationCode(ResultBean bean) {}//获取短信验证码
        default void unbindPhoneNumber(ResultBean bean) {}//解绑手机
        default void bindPhone(ResultBean bean) {}//绑定手机
        default void filterCriteria(FilterCriteriaBean bean) {}//标签种类
        default void pageFilteringResources(HomePageListBean bean) {}//筛选资源

    }

    /**
     * 错误日志
     *
     */
    public void upLoadUserErrorLogs(String logContent,String logLevel,String versionCode) {
        // Uploads one log entry as three form fields. A failed upload is reported through fail
        // like any other request, so a view that uploads from its fail handler can start a chain
        // of repeated reports.
        RequestBody body = new FormBody.Builder()
                .add("logContent", StringUtils.cleanEmpty(logContent))
                .add("versionCode", StringUtils.cleanEmpty(versionCode))
                .add("logLevel", StringUtils.cleanEmpty(logLevel))
                .build();
        // Goes to the main server through HttpUtils. The anonymous callback runs later on an
        // OkHttp thread, after this method has already returned.
        httpUtils.networkRequest(Contast.SYSTEM_ERRORLOG,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    // The text is parsed again here because HttpUtils passes on only the string; a
                    // new Gson instance is created for each response.
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    // HttpUtils has already accepted this body, so the code tested here is the
                    // server's own payload code. For example, a reply carrying code 403 and a
                    // message becomes fail(403, message).
                    if (resultBean.getCode()==200) {
                        mainView.upLoadUserErrorLogs(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                // Code 500 here is assigned locally, so by code alone it cannot be told apart from
                // a server reply of 500; only the message differs.
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 广告信息
     *
     */
    public void adInfo(String placementId, String networkPlacementId,
                       String networkId, String networkName,
                       String groupId, String abFlag,
                       String loadPriority, String playPriority,
                       String ecpm, String currency,
                       String isHeaderBidding, String loadId,
                       String userId, String adType,
                       String networkAdType, String scene,
                       String pecpm, String options,
                       String bidType, String adSourceIndex,
                       String channelObject, String channelId) {
        RequestBody body = new FormBody.Builder()
                .add("placementId", placementId)
                .add("networkPlacementId", networkPlacementId)
                .add("networkId", networkId)
                .add("networkName", networkName)
                .add("groupId", groupId)
                .add("abFlag", abFlag)
                .add("loadPriority", loadPriority)
                .add("playPriority", playPriority)
                .add("ecpm", ecpm)
                .add("currency", currency)
                .add("isHeaderBidding", isHeaderBidding)
                .add("loadId", loadId)
                .add("userId", userId)
                .add("adType", adType)
                .add("networkAdType", networkAdType)
                .add("scene", scene)
                .add("pecpm", pecpm)
                .add("options", options)
                .add("bidType", bidType)
                .add("adSourceIndex", adSourceIndex)
                .add("channelObject", channelObject)
                .add("channelId", channelId)
                .build();
    }

    /**
     * 开启apk
     *
     */
    public void openApp() {
        // The body is empty, so the only data sent is the headers HttpUtils adds: the version
        // code, package and device fields, and the stored token.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.SYSTEM_OPEN_APP,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.openApp(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 关闭apk
     *
     */
    public void closeApp(String recordsId) {
        // Sends the single recordsId field; a ResultBean with code 200 reaches AppView.closeApp,
        // which every view must implement.
        RequestBody body = new FormBody.Builder()
                .add("recordsId", StringUtils.cleanEmpty(recordsId))
                .build();
        httpUtils.networkRequest(Contast.SYSTEM_CLOSE_APP,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.closeApp(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 登录
     *
     */
    public void loginUser() {
        // The body is empty, and the returned TokenBean is only handed to the view. HttpUtils
        // reads the token from SpUtils under "TOKEN" on each request, so a token in this reply
        // reaches later requests only if the view stores it under that key.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.USER_LOGIN_USER,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    TokenBean resultBean = new Gson().fromJson(result, TokenBean.class);
                    if (resultBean.getCode()==200) {
                        // Called only for code 200; a login refused by the server arrives as fail
                        // with the server's code instead.
                        mainView.loginUser(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 视频主页
     *
     */
    public void videoHomePage(String type) {
        // Posts type to the VIDEO_VIDEO_HOME_PAGE path, not VIDEO_VIDEO_HOME. The reply bean is
        // HomePageListBean, the same type pageFilteringResources returns, but it arrives through
        // videoHomePage.
        RequestBody body = new FormBody.Builder()
                .add("type", StringUtils.cleanEmpty(type))
                .build();
        httpUtils.networkRequest(Contast.VIDEO_VIDEO_HOME_PAGE,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    HomePageListBean resultBean = new Gson().fromJson(result, HomePageListBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.videoHomePage(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 系统信息
     *
     */
    public void loadingInitialSystemInfo() {
        // Sends no fields. The SystemInfoBean reaches loadingInitialSystemInfo, whose default body
        // is empty, so a view must override it to receive the data.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.SYSTEM_LOADING_INITIAL_SYSTEM_INFO,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    SystemInfoBean resultBean = new Gson().fromJson(result, SystemInfoBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.loadingInitialSystemInfo(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 用户信息
     *
     */
    public void findUserInfo() {
        // No form fields are sent, so the reply depends only on the headers HttpUtils attaches,
        // including the stored satoken.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.USER_FIND_USER_INFO,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    UserInfoBean resultBean = new Gson().fromJson(result, UserInfoBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.findUserInfo(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 广告分组
     *
     */
    public void getAdGrouping(String id) {
        // Sends the id and, on code 200, passes that same id back with the bean. Overlapping calls
        // for different ids can then be told apart even when their replies arrive out of order.
        RequestBody body = new FormBody.Builder()
                .add("id", StringUtils.cleanEmpty(id))
                .build();
        httpUtils.networkRequest(Contast.AD_GETADGROUPING,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    GroupingBean resultBean = new Gson().fromJson(result, GroupingBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.getAdGrouping(resultBean, id);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 风险识别
     *
     */
    public void getRisk(String oaid, String deviceToken) {
        // Uses the path-less overload, so this request goes to RISK_URL with only the content-type
        // and token headers. Both values pass through StringUtils.cleanEmpty before being added.
        RequestBody body = new FormBody.Builder()
                .add("oaid", StringUtils.cleanEmpty(oaid))
                .add("deviceToken", StringUtils.cleanEmpty(deviceToken))
                .build();
        // The reply still has to parse as BaseBean in HttpUtils and then as ResultBean here with
        // code 200 before getRisk is called.
        httpUtils.networkRequest(body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.getRisk(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 礼品会员
     *
     */
    public void giftMembership() {
        // An empty body posted to the gift membership path; success is reported through
        // giftMembership with a plain ResultBean.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.VIP_GIFTMEMBERSHIP,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.giftMembership(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 广告激励回调
     *
     */
    public void incentiveCallback() {
        // An empty body posted to the ad incentive callback path. A non-200 reply reaches fail, so
        // the view learns the server refused the callback.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.AD_INCENTIVECALLBACK,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.incentiveCallback(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 源列表
     *
     */
    public void sourceSiteList(String id, String keyword) {
        // Sends id and keyword; the SourceListBean goes to sourceSiteList.
        RequestBody body = new FormBody.Builder()
                .add("id", StringUtils.cleanEmpty(id))
                .add("keyword", StringUtils.cleanEmpty(keyword))
                .build();
        httpUtils.networkRequest(Contast.SEARCHFOR_SOURCESITELIST,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    SourceListBean resultBean = new Gson().fromJson(result, SourceListBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.sourceSiteList(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 通过爬虫 获取源页面
     *
     */
    public void getHtml(String url, int type) {
        // Unlike the other methods, this one checks no code and does no parsing. Any 2xx page
        // text, even an empty one, goes straight to the view with the unchanged type, and any
        // transport error or non-2xx status becomes fail(500, "网络请求失败").
        httpUtils.getHtml(url, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                mainView.getHtml(result, type);
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 综合搜索
     *
     */
    public void searchList(String html, String keyword, String sourceId) {
        // Uploads an html string together with keyword and sourceId. FormBody percent-encodes each
        // value, so multi-byte text grows in the body: one three-byte UTF-8 character becomes nine
        // characters, such as %E4%B8%AD.
        RequestBody body = new FormBody.Builder()
                .add("html", StringUtils.cleanEmpty(html))
                .add("keyword", StringUtils.cleanEmpty(keyword))
                .add("sourceId", StringUtils.cleanEmpty(sourceId))
                .build();
        httpUtils.networkRequest(Contast.SEARCHFOR_SEARCHLIST,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    // On code 200 the parsed HtmlDataBean is delivered through htmlData, not
                    // through a method named after searchList.
                    HtmlDataBean resultBean = new Gson().fromJson(result, HtmlDataBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.htmlData(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 剧集列表
     *
     */
    public void searchEpisodes(String html, String sourceId, String detailLink, String sourceTitle) {
        // Sends html, sourceId, detailLink and sourceTitle; on code 200 the VideoDetailsBean goes
        // to searchEpisodes.
        RequestBody body = new FormBody.Builder()
                .add("html", StringUtils.cleanEmpty(html))
                .add("sourceId", StringUtils.cleanEmpty(sourceId))
                .add("detailLink", StringUtils.cleanEmpty(detailLink))
                .add("sourceTitle", StringUtils.cleanEmpty(sourceTitle))
                .build();
        httpUtils.networkRequest(Contast.SEARCHFOR_SEARCHEPISODES,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    VideoDetailsBean resultBean = new Gson().fromJson(result, VideoDetailsBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.searchEpisodes(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 播放链接
     *
     */
    public void searchPlay(String html, String sourceId, String episodeUrl) {
        // Sends html, sourceId and episodeUrl; the result is a plain ResultBean passed to
        // searchPlay, so its payload is read from that bean by the view.
        RequestBody body = new FormBody.Builder()
                .add("html", StringUtils.cleanEmpty(html))
                .add("sourceId", StringUtils.cleanEmpty(sourceId))
                .add("episodeUrl", StringUtils.cleanEmpty(episodeUrl))
                .build();
        httpUtils.networkRequest(Contast.SEARCHFOR_SEARCHPLAY,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.searchPlay(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 验证是否能播放
     *
     */
    public void determineWhetherTheVideoCanBePlayed() {
        // Sends no fields. The reply is parsed as UserPlayPermissionBean and goes to
        // determineWhetherTheVideoCanBePlayed.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.DETERMINEWHETHERTHEVIDEOCANBEPLARED,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    UserPlayPermissionBean resultBean = new Gson().fromJson(result, UserPlayPermissionBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.determineWhetherTheVideoCanBePlayed(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 生成购买记录
     *
     */
    public void buyVideos(String url) {
        // Sends the single url field; on code 200 the ResultBean goes to buyVideos.
        RequestBody body = new FormBody.Builder()
                .add("url", StringUtils.cleanEmpty(url))
                .build();
        httpUtils.networkRequest(Contast.VIDEO_BUYVIDEOS,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.buyVideos(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 开始播放
     *
     */
    public void openPlay() {
        // An empty body posted to the open-play path; success reaches openPlay with a plain
        // ResultBean.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.PLAY_OPEN_PLAY,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.openPlay(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 结束播放
     *
     */
    public void endPlay(String recordsId, String name, String sourceId, String detailLink, String imgUrl, String sourceIndex, String number) {
        // Sends seven string fields. sourceIndex and number are strings here, so callers convert
        // numeric values before calling.
        RequestBody body = new FormBody.Builder()
                .add("recordsId", StringUtils.cleanEmpty(recordsId))
                .add("name", StringUtils.cleanEmpty(name))
                .add("sourceId", StringUtils.cleanEmpty(sourceId))
                .add("detailLink", StringUtils.cleanEmpty(detailLink))
                .add("imgUrl", StringUtils.cleanEmpty(imgUrl))
                .add("sourceIndex", StringUtils.cleanEmpty(sourceIndex))
                .add("number", StringUtils.cleanEmpty(number))
                .build();
        httpUtils.networkRequest(Contast.PLAY_END_PLAY,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.endPlay(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 收藏
     *
     */
    public void addCollect(String sourceId, String detailLink, String name, String imgUrl, String sourceIndex, String updateStatus) {
        // Sends six fields. deleteFavorites later identifies an entry by detailLink alone, so that
        // field is shared between the two requests.
        RequestBody body = new FormBody.Builder()
                .add("sourceId", StringUtils.cleanEmpty(sourceId))
                .add("detailLink", StringUtils.cleanEmpty(detailLink))
                .add("name", StringUtils.cleanEmpty(name))
                .add("imgUrl", StringUtils.cleanEmpty(imgUrl))
                .add("sourceIndex", StringUtils.cleanEmpty(sourceIndex))
                .add("updateStatus", StringUtils.cleanEmpty(updateStatus))
                .build();
        httpUtils.networkRequest(Contast.VIDEO_ADDCOLLECT,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.addCollect(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 取消收藏
     *
     */
    public void deleteFavorites(String detailLink) {
        // Sends only detailLink; on code 200 the result goes to deleteFavorites.
        RequestBody body = new FormBody.Builder()
                .add("detailLink", StringUtils.cleanEmpty(detailLink))
                .build();
        httpUtils.networkRequest(Contast.VIDEO_DELETEFAVORITES,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.deleteFavorites(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 收藏列表
     *
     */
    public void favoriteList(int pageNo, int pageSize) {
        // The int arguments become decimal text through string concatenation, e.g. pageNo 2 and
        // pageSize 20 are sent as "2" and "20". They bypass cleanEmpty because an int cannot be
        // null.
        RequestBody body = new FormBody.Builder()
                .add("pageNo", pageNo + "")
                .add("pageSize", pageSize + "")
                .build();
        httpUtils.networkRequest(Contast.VIDEO_FAVORITELIST,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    HistoryListBean resultBean = new Gson().fromJson(result, HistoryListBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.favoriteList(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 历史记录
     *
     */
    public void historicalRecords(int pageNo, int pageSize) {
        // Same paging fields and the same HistoryListBean as favoriteList, but a different path
        // and the historicalRecords callback, so the view can tell the two lists apart.
        RequestBody body = new FormBody.Builder()
                .add("pageNo", pageNo + "")
                .add("pageSize", pageSize + "")
                .build();
        httpUtils.networkRequest(Contast.VIDEO_HISTORICALRECORD,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    HistoryListBean resultBean = new Gson().fromJson(result, HistoryListBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.historicalRecords(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 获取短信验证码
     *
     */
    public void obtainVerificationCode(String phone) {
        // Sends only the phone number; a code 200 reply is passed to obtainVerificationCode as a
        // plain ResultBean.
        RequestBody body = new FormBody.Builder()
                .add("phone", StringUtils.cleanEmpty(phone))
                .build();
        httpUtils.networkRequest(Contast.USER_OBTAINVERIFICATIONCODE,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.obtainVerificationCode(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 解绑手机
     *
     */
    public void unbindPhoneNumber(String code) {
        // Sends only the code field, with no phone number; the reply goes to unbindPhoneNumber.
        RequestBody body = new FormBody.Builder()
                .add("code", StringUtils.cleanEmpty(code))
                .build();
        httpUtils.networkRequest(Contast.USER_UNBINDPHONENUMBER,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.unbindPhoneNumber(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 绑定手机
     *
     */
    public void bindPhone(String phone, String code) {
        // Sends both phone and code in one body; the result goes to bindPhone.
        RequestBody body = new FormBody.Builder()
                .add("phone", StringUtils.cleanEmpty(phone))
                .add("code", StringUtils.cleanEmpty(code))
                .build();
        httpUtils.networkRequest(Contast.USER_BINDPHONE,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    ResultBean resultBean = new Gson().fromJson(result, ResultBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.bindPhone(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 标签种类
     *
     */
    public void filterCriteria() {
        // Sends no fields; the reply is parsed as FilterCriteriaBean and goes to filterCriteria.
        RequestBody body = new FormBody.Builder()
                .build();
        httpUtils.networkRequest(Contast.VIDEO_FILTERCRITERIA,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    FilterCriteriaBean resultBean = new Gson().fromJson(result, FilterCriteriaBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.filterCriteria(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }
    /**
     * 筛选资源
     *
     */
    public void pageFilteringResources(String type, int pageNo, int pageSize) {
        // Sends type plus the paging numbers as decimal strings, e.g. pageNo 1 and pageSize 20
        // become "1" and "20". The reply is a HomePageListBean delivered through
        // pageFilteringResources.
        RequestBody body = new FormBody.Builder()
                .add("type", StringUtils.cleanEmpty(type))
                .add("pageNo", pageNo + "")
                .add("pageSize", pageSize + "")
                .build();
        httpUtils.networkRequest(Contast.VIDEO_PAGE_FILTER_RESOURCES,body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    HomePageListBean resultBean = new Gson().fromJson(result, HomePageListBean.class);
                    if (resultBean.getCode()==200) {
                        mainView.pageFilteringResources(resultBean);
                    }else{
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {
                    mainView.fail(500,"数据解析失败");
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

}
