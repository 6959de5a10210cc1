package com.galdavex.plaqws.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.SpUtils;
import com.galdavex.plaqws.utils.StringUtils;

import java.util.function.BooleanSupplier;

import service.VideoService;

/** The screens' tests run against the service replacement (stubs/service), which Contast is pointed at. */
public class ServiceSupport {

    /** Call from the test class's static initialiser, before Contast loads. */
    public static void start() {
        try {
            // Contast reads these once, so they must be set before it initialises.
            int port = VideoService.start(0);
            System.setProperty("plaqws.url", "http://127.0.0.1:" + port);
            System.setProperty("plaqws.risk.url", "http://127.0.0.1:" + port + VideoService.RISK_PATH);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (OkHttp answers on its own threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // OkHttp answers are posted to the main looper, which runs only when idled; yield lets
            // those threads move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // A last pass runs what the final answer posted, and the check is repeated so that a late
        // success still passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** A fresh user, logged in through the screen's presenter (the base class keeps the token and the user). */
    public static void login(BaseActivity activity) {
        MyApp.userInfoBean = null;
        // Emptied, so the wait below sees this login's token and not an earlier one.
        SpUtils.putString(activity, "TOKEN", "");
        activity.presenter.loginUser();
        waitFor("token", () -> !StringUtils.isEmpty(SpUtils.getString(activity, "TOKEN")));
        activity.presenter.findUserInfo();
        waitFor("user", () -> MyApp.userInfoBean != null);
    }
}
