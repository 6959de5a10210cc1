package com.galdavex.plaqws.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galdavex.plaqws.bean.HtmlDataBean;
import com.galdavex.plaqws.bean.ResultBean;
import com.galdavex.plaqws.bean.SourceListBean;
import com.galdavex.plaqws.bean.TokenBean;
import com.galdavex.plaqws.bean.UserInfoBean;
import com.galdavex.plaqws.bean.UserPlayPermissionBean;
import com.galdavex.plaqws.bean.VideoDetailsBean;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import service.VideoService;

/**
 * AppPresenter through the real HttpUtils against the service replacement (stubs/service), which the system
 * properties plaqws.url / plaqws.risk.url point Contast at before Contast loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPresenterTest {

    static {
        try {
            int port = VideoService.start(0);
            System.setProperty("plaqws.url", "http://127.0.0.1:" + port);
            System.setProperty("plaqws.risk.url", "http://127.0.0.1:" + port + VideoService.RISK_PATH);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Each view callback as {method name, arguments...}. */
    private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
    private AppPresenter presenter;

    @Before
    public void setUp() {
        AppPresenter.AppView view = (AppPresenter.AppView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppPresenter.AppView.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    Object[] call = new Object[1 + args.length];
                    call[0] = method.getName();
                    System.arraycopy(args, 0, call, 1, args.length);
                    calls.add(call);
                    return null;
                });
        presenter = new AppPresenter(view, RuntimeEnvironment.getApplication());
    }

    private Object[] next(String expected) throws InterruptedException {
        Object[] call = calls.poll(10, TimeUnit.SECONDS);
        assertNotNull("no callback, expected " + expected, call);
        assertEquals(expected, call[0]);
        return call;
    }

    private void login() throws InterruptedException {
        presenter.loginUser();
        TokenBean token = (TokenBean) next("loginUser")[1];
        SpUtils.putString(RuntimeEnvironment.getApplication(), "TOKEN", token.getData());
    }

    @Test
    public void answersTheViewOrFails() throws Exception {
        presenter.findUserInfo();
        Object[] fail = next("fail");
        assertEquals(401, fail[1]);
        assertEquals("登录已失效，请重新登录", fail[2]);

        login();
        presenter.findUserInfo();
        UserInfoBean user = (UserInfoBean) next("findUserInfo")[1];
        assertEquals(200, user.getCode());
        assertFalse(StringUtils.isEmpty(user.getData().getId()));
        assertFalse(user.getData().isVip());
        presenter.getRisk("", "device-token-1");
        assertEquals("true", ((ResultBean) next("getRisk")[1]).getData());
        presenter.getRisk("", "device-token-1");
        assertEquals("false", ((ResultBean) next("getRisk")[1]).getData());

        ServerSocket socket = new ServerSocket(0);
        socket.close();
        presenter.getHtml("http://127.0.0.1:" + socket.getLocalPort() + "/", 0);
        fail = next("fail");
        assertEquals(500, fail[1]);
        assertEquals("网络请求失败", fail[2]);
    }

    @Test
    public void parsesTheSourceSitePagesTheAppPosts() throws Exception {
        login();
        presenter.sourceSiteList("", "小镇");
        SourceListBean.SiteBean site = ((SourceListBean) next("sourceSiteList")[1]).getData().get(0);
        presenter.getHtml(site.getSearchUrl().replaceAll("#\\{title\\}", "小镇"), 0);
        presenter.searchList(StringUtils.compressHtml((String) next("getHtml")[1]), "小镇", site.getId());
        HtmlDataBean.HtmlDataListBean result = ((HtmlDataBean) next("htmlData")[1]).getData().getResults().get(0);
        assertEquals("小镇侦探", result.getName());

        presenter.getHtml(result.getDetail_link(), 1);
        presenter.searchEpisodes(StringUtils.compressHtml((String) next("getHtml")[1]), site.getId(), result.getDetail_link(), result.getName());
        VideoDetailsBean.DataBean details = ((VideoDetailsBean) next("searchEpisodes")[1]).getData();
        assertEquals("小镇侦探", details.getName());
        assertEquals("更新至8集", details.getInfo().getUpdate_status());
        assertEquals(2, details.getSource().size());
        assertEquals(8, details.getSource().get(1).getEpisodes().size());
        assertEquals("3", details.getSource().get(1).getEpisodes().get(2).getNumber());

        String episode = details.getSource().get(1).getEpisodes().get(2).getUrl();
        presenter.getHtml(episode, 2);
        presenter.searchPlay(StringUtils.compressHtml((String) next("getHtml")[1]), site.getId(), episode);
        String video = ((ResultBean) next("searchPlay")[1]).getData();
        assertTrue(video, video.startsWith("http") && video.endsWith("mp4"));
        HttpURLConnection connection = (HttpURLConnection) new URL(video).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("video/mp4", connection.getContentType());
    }

    @Test
    public void playLimitIsRaisedByIncentive() throws Exception {
        login();
        for (int i = 0; i < VideoService.FREE_PLAYS; i++) {
            presenter.buyVideos("http://127.0.0.1/media/" + i + ".mp4");
            next("buyVideos");
        }
        presenter.buyVideos("http://127.0.0.1/media/0.mp4");
        next("buyVideos");
        presenter.buyVideos("http://127.0.0.1/media/next.mp4");
        Object[] fail = next("fail");
        assertEquals(510, fail[1]);
        presenter.determineWhetherTheVideoCanBePlayed();
        UserPlayPermissionBean.DataBean permission = ((UserPlayPermissionBean) next("determineWhetherTheVideoCanBePlayed")[1]).getData();
        assertFalse(permission.isBool());
        assertEquals(VideoService.FREE_PLAYS, permission.getPlayed());

        presenter.incentiveCallback();
        next("incentiveCallback");
        presenter.determineWhetherTheVideoCanBePlayed();
        permission = ((UserPlayPermissionBean) next("determineWhetherTheVideoCanBePlayed")[1]).getData();
        assertTrue(permission.isBool());
        assertEquals(VideoService.FREE_PLAYS + 1, permission.getMax());
        presenter.buyVideos("http://127.0.0.1/media/next.mp4");
        next("buyVideos");
    }

    @Test
    public void verificationCodeIsChecked() throws Exception {
        login();
        String phone = "13800" + (System.nanoTime() % 1000000);
        presenter.obtainVerificationCode(phone);
        assertEquals("true", ((ResultBean) next("obtainVerificationCode")[1]).getData());
        presenter.obtainVerificationCode(phone);
        assertTrue(((String) next("fail")[2]).startsWith("验证码"));
        presenter.bindPhone(phone, "");
        assertEquals(400, next("fail")[1]);
        presenter.bindPhone(phone, VideoService.lastCode(phone));
        next("bindPhone");

        presenter.obtainVerificationCode(phone);
        next("obtainVerificationCode");
        presenter.unbindPhoneNumber("x" + VideoService.lastCode(phone));
        assertEquals("验证码错误", next("fail")[2]);
        presenter.unbindPhoneNumber(VideoService.lastCode(phone));
        next("unbindPhoneNumber");
        presenter.findUserInfo();
        assertEquals("", ((UserInfoBean) next("findUserInfo")[1]).getData().getPhone());
    }
}
