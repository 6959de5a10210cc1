/*
 * Drives AppPresenter end to end through the real HttpUtils, against a VideoService on a local
 * port, and checks which AppView callback each request produces. The static block starts the
 * service and sets both URL properties before any test touches Contast, so the presenter's
 * requests reach that service. A dynamic proxy stands in for the view and records each callback in
 * a queue. next() then takes the records in arrival order with a timeout, so each test asserts an
 * exact sequence of callbacks.
 */
package com.galdavex.plaqws.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.galdavex.plaqws.bean.TokenBean;
import com.galdavex.plaqws.bean.UserInfoBean;
import com.galdavex.plaqws.contants.Contast;
import com.galdavex.plaqws.net.HttpUtils;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import service.VideoService;

/**
 * AppPresenter through the real HttpUtils against the service replacement (stubs/service), which the system
 * properties plaqws.url / plaqws.risk.url point Contast at before Contast loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPresenterTest {

    static {
        try {
            // Port 0 lets the service choose a free port, and the returned port goes into both
            // URLs, so parallel or repeated runs never collide on a fixed port.
            int port = VideoService.start(0);
            System.setProperty("plaqws.url", "http://127.0.0.1:" + port);
            System.setProperty("plaqws.risk.url", "http://127.0.0.1:" + port + VideoService.RISK_PATH);
        } catch (Exception e) {
            // Rethrown unchecked, a failed start makes class initialisation fail, so no test runs
            // against a missing server.
            throw new RuntimeException(e);
        }
    }

    /** Each view callback as {method name, arguments...}. */
    private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
    /**
     * Rebuilt by setUp before each test, over a fresh view proxy.
     */
    private AppPresenter presenter;

    @Before
    public void setUp() {
        AppPresenter.AppView view = (AppPresenter.AppView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppPresenter.AppView.class}, (proxy, method, args) -> {
                    // Calls such as toString or equals made on the proxy go to the test instance
                    // and are not recorded as view callbacks.
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    // The record holds the method name at index 0 and the callback's arguments
                    // after it, so fail(401, message) becomes {"fail", 401, message}.
                    Object[] call = new Object[1 + args.length];
                    call[0] = method.getName();
                    System.arraycopy(args, 0, call, 1, args.length);
                    // The queue is thread-safe, so callbacks that arrive off the test thread are
                    // handed over in the order they came.
                    calls.add(call);
                    return null;
                });
        // The Robolectric application is also the context that login() later stores the token in.
        presenter = new AppPresenter(view, RuntimeEnvironment.getApplication());
    }

    /**
     * Waits at most ten seconds for the next callback, fails if none comes or its name differs,
     * and returns the whole record so callers read arguments from index 1.
     */
    private Object[] next(String expected) throws InterruptedException {
        Object[] call = calls.poll(10, TimeUnit.SECONDS);
        assertNotNull("no callback, expected " + expected, call);
        assertEquals(expected, call[0]);
        return call;
    }

    private void login() throws InterruptedException {
        presenter.loginUser();
        // The token string is in the bean's data, and the test saves it under "TOKEN" itself.
        TokenBean token = (TokenBean) next("loginUser")[1];
        SpUtils.putString(RuntimeEnvironment.getApplication(), "TOKEN", token.getData());
    }

    @Test
    public void answersTheViewOrFails() throws Exception {
        // With no token saved yet, the service refuses, and the presenter reports fail with code
        // 401 and its message.
        presenter.findUserInfo();
        Object[] fail = next("fail");
        assertEquals(401, fail[1]);
        assertEquals("登录已失效，请重新登录", fail[2]);

        login();
        // After login() has saved the token, the same call now succeeds.
        presenter.findUserInfo();
        UserInfoBean user = (UserInfoBean) next("findUserInfo")[1];
        assertEquals(200, user.getCode());
        assertFalse(StringUtils.isEmpty(user.getData().getId()));
        assertFalse(user.getData().isVip());

        // Binding to port 0 and closing at once yields a port that is very likely free, so nothing
        // answers there and the connection itself fails.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        presenter.getHtml("http://127.0.0.1:" + socket.getLocalPort() + "/", 0);
        fail = next("fail");
        // A connection failure is reported as code 500.
        assertEquals(500, fail[1]);
        assertEquals("网络请求失败", fail[2]);
    }

    @Test
    public void anErrorStatusOrABodyThatIsNotJsonFails() throws Exception {
        // Here the request reaches the service, which answers 404, and getHtml reports the same
        // message as for a connection failure.
        presenter.getHtml(Contast.URL + "/site/9/search", 0); // no such site: 404
        assertEquals("网络请求失败", next("fail")[2]);

        // Records HttpUtils's two outcomes into the same queue, bypassing the presenter, so next()
        // can check them too.
        HttpUtils.ResponseResult result = new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String body) {
                calls.add(new Object[]{"networkSuccess", body});
            }

            @Override
            public void onFailure() {
                calls.add(new Object[]{"onFailure"});
            }
        };
        // The path is given relative to the service's base URL.
        new HttpUtils().networkRequest("/site/9/search", new FormBody.Builder().build(), result);
        next("onFailure");
        // A 200 status is not enough: a body that does not parse as JSON also ends in onFailure
        // rather than networkSuccess.
        new HttpUtils().networkRequest("/help", new FormBody.Builder().build(), result); // 200, an HTML page
        next("onFailure");
    }
}
