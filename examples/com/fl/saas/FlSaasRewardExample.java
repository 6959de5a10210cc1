/*
 * A Robolectric JUnit test that plays the host of the reward-video screen. It registers a listener
 * on the screen class that supplies an AdSource and a NativeAd and logs every callback. It then
 * launches the activity from an intent, advances the clock one second per countdown step and taps
 * the close view. The listener is static, so it must be set before the screen is built.
 */
package com.fl.saas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.base.inner.reward.InnerRewardVideoListener;
import com.fl.saas.base.inner.reward.YdInnerRewardVideoActivity;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.s2s.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Plays FL SaaS's part with its reward-video screen: sets the listener, starts YdInnerRewardVideoActivity, lets it
 * count down (reward), closes it, and prints each callback.
 * Run: mvn -q test -Dtest=FlSaasRewardExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class FlSaasRewardExample {

    private static void log(String line) {
        System.out.println("[FlSaasRewardExample] " + line);
    }

    @Test
    public void run() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdSource adSource = new AdSource();
        // The countdown loop below reads rd_countdown, so 5 gives five one-second steps; the other
        // rd_ values are passed as given.
        adSource.rd_countdown = 5;
        adSource.rd_type = 1;
        adSource.rd_click_time = -1;
        adSource.rd_skip_time = 3;
        NativeAd nativeAd = new NativeAd(host, false);

        // Registered on the class rather than in the intent; besides logging, it hands the screen
        // the AdSource and NativeAd through its two getters.
        YdInnerRewardVideoActivity.setRewardVideoListener(new InnerRewardVideoListener() {
            public AdSource getRewardVideoAdSource() { return adSource; }
            public NativeAd getRewardVideoNativeAd() { return nativeAd; }
            public void onShow() { log("onShow"); }
            public void onClick() { log("onClick"); }
            public void onVideoComplete() { log("onVideoComplete"); }
            public void onReward() { log("onReward"); }
            public void onClose() { log("onClose"); }
            public void onError(YdError error) { log("onError " + error); }
        });
        Intent intent = new Intent(host, YdInnerRewardVideoActivity.class).putExtra("draw_type", 0);
        // Robolectric records the intent instead of launching it; getNextStartedActivity returns
        // it, and the screen is then built by hand from that same intent.
        host.startActivity(intent);
        Intent started = shadowOf(host).getNextStartedActivity();
        log("started " + started.getComponent().getClassName());

        YdInnerRewardVideoActivity screen = Robolectric.buildActivity(YdInnerRewardVideoActivity.class, started)
                .setup().get();
        // Runs the tasks that setup posted before any time passes.
        shadowOf(Looper.getMainLooper()).idle();
        // Each idleFor moves the looper clock one second and runs what falls due; with
        // rd_countdown 5 this covers five seconds.
        for (int second = 1; second <= adSource.rd_countdown; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Closes through the screen's own close view, found by its resource id.
        screen.findViewById(R.id.iv_yd__reward_video_close).performClick();
        log("finishing " + screen.isFinishing());
    }
}
