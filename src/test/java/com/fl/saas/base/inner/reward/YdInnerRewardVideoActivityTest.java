package com.fl.saas.base.inner.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.s2s.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YdInnerRewardVideoActivityTest {

    private final List<String> calls = new ArrayList<>();

    private YdInnerRewardVideoActivity start(int countdown, int type, int clickTime, int skipTime, boolean express) {
        AdSource source = new AdSource();
        source.rd_countdown = countdown;
        source.rd_type = type;
        source.rd_click_time = clickTime;
        source.rd_skip_time = skipTime;
        NativeAd nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), express);
        YdInnerRewardVideoActivity.setRewardVideoListener(new InnerRewardVideoListener() {
            @Override
            public AdSource getRewardVideoAdSource() {
                return source;
            }

            @Override
            public NativeAd getRewardVideoNativeAd() {
                return nativeAd;
            }

            @Override
            public void onShow() {
                calls.add("show");
            }

            @Override
            public void onClick() {
                calls.add("click");
            }

            @Override
            public void onVideoComplete() {
                calls.add("complete");
            }

            @Override
            public void onReward() {
                calls.add("reward");
            }

            @Override
            public void onClose() {
                calls.add("close");
            }

            @Override
            public void onError(YdError error) {
                calls.add("error " + error.getCode());
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdInnerRewardVideoActivity.class);
        YdInnerRewardVideoActivity activity = Robolectric.buildActivity(YdInnerRewardVideoActivity.class,
                intent.putExtra("draw_type", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void countdownCompletesAndRewardsThenCloseButtonCloses() {
        YdInnerRewardVideoActivity activity = start(3, 1, -1, 5, false);
        View close = activity.findViewById(R.id.iv_yd__reward_video_close);
        assertEquals(List.of("show"), calls);
        assertEquals(View.GONE, close.getVisibility());

        seconds(2);
        assertEquals(List.of("show", "complete", "reward"), calls);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_has_reward).getVisibility());

        close.performClick();
        assertEquals(List.of("show", "complete", "reward", "close"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clickAfterClickTimeRewardsAndSkipThenClosesAtOnce() {
        YdInnerRewardVideoActivity activity = start(30, 0, 1, 2, false);
        seconds(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_yd__reward_video_tips).getVisibility());
        View skip = activity.findViewById(R.id.tv_yd_reward_video_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());

        activity.findViewById(R.id.tv_yd_reward_video_adinfo_title).performClick();
        assertEquals(List.of("show", "click", "reward"), calls);

        skip.performClick();
        assertEquals(List.of("show", "click", "reward", "close"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipBeforeRewardClosesOnlyAfterConfirming() {
        YdInnerRewardVideoActivity activity = start(30, 1, -1, 0, false);
        activity.findViewById(R.id.tv_yd_reward_video_skip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(List.of("show"), calls);

        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(List.of("show", "close"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expressAdIsRefusedWithError20410() {
        YdInnerRewardVideoActivity activity = start(3, 1, -1, 0, true);
        assertEquals(List.of("error 20410"), calls);
        assertTrue(activity.isFinishing());
    }
}
