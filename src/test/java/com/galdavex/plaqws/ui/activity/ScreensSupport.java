package com.galdavex.plaqws.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavex.plaqws.ui.activity.ads.AdsActivity1;
import com.galdavex.plaqws.ui.base.BaseActivity;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.SpUtils;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** What the screens' tests share, on top of ServiceSupport. */
public class ScreensSupport {

    /** A fresh user logged in, and the system info (ad placements) loaded, through a screen's own presenter. */
    public static void signIn() {
        // AdsActivity1 only hosts a presenter; as a BaseActivity it keeps the token and the user.
        BaseActivity host = Robolectric.buildActivity(AdsActivity1.class).setup().get();
        ServiceSupport.login(host);
        // Cleared, so the wait sees this load rather than a leftover.
        MyApp.systemInfoBean = null;
        host.presenter.loadingInitialSystemInfo();
        ServiceSupport.waitFor("system info", () -> MyApp.systemInfoBean != null);
    }

    /** Posts a form to the service as the logged-in user and returns the answer. */
    public static String post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("plaqws.url") + path).openConnection();
            // Writing to the output stream turns the request into a POST.
            connection.setDoOutput(true);
            // The stored token goes in the satoken header, so the service answers for the
            // logged-in user.
            connection.setRequestProperty("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // An error status throws here, and the test fails with it.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The view of a list's item, once the list has been laid out (a frame later). */
    public static View item(View root, int recyclerViewId, int position) {
        // Until a layout pass runs, the holder is null and itemView would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) root.findViewById(recyclerViewId)).findViewHolderForAdapterPosition(position).itemView;
    }

    public static View item(Activity activity, int recyclerViewId, int position) {
        return item(activity.getWindow().getDecorView(), recyclerViewId, position);
    }

    public static int count(Activity activity, int recyclerViewId) {
        return count(activity.getWindow().getDecorView(), recyclerViewId);
    }

    public static int count(View root, int recyclerViewId) {
        // This is the adapter's count, not the laid-out children, so no layout is needed.
        return ((RecyclerView) root.findViewById(recyclerViewId)).getAdapter().getItemCount();
    }

    /** The tab MainActivity shows, if it is of the given type. */
    public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A hidden tab, or one without a view yet, counts as not shown.
            if (type.isInstance(fragment) && !fragment.isHidden() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
