/*
 * Tests the watch-history flow end to end. It plays an episode in VideoPlayDetailsActivity, then
 * pauses and stops it so a history record is written. It then checks that the record shows in
 * MineFragment inside MainActivity and in the CollectActivity list opened from it, and that
 * tapping the item starts the details screen with the same link. ScreensSupport and
 * VideoPlayDetailsActivityTest supply sign-in, the details intent, waiting for playback, and
 * counting, locating and posting helpers.
 */
package com.galdavex.plaqws.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.MainActivity;
import com.galdavex.plaqws.ui.activity.ScreensSupport;
import com.galdavex.plaqws.ui.activity.ServiceSupport;
import com.galdavex.plaqws.ui.activity.home.VideoPlayDetailsActivity;
import com.galdavex.plaqws.ui.activity.home.VideoPlayDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    static {
        ServiceSupport.start();
    }

    @Test
    public void aWatchedTitleAppearsInMineAndInTheHistoryList() {
        ScreensSupport.signIn();
        ActivityController<VideoPlayDetailsActivity> details =
                Robolectric.buildActivity(VideoPlayDetailsActivity.class, VideoPlayDetailsActivityTest.details("1", 3)).setup();
        VideoPlayDetailsActivityTest.waitPlaying(details.get(), "1-3-0-0");
        details.pause().stop(); // endPlay
        // The history endpoint is polled until the title "熊猫日记" appears, because the record is
        // written after the stop rather than during it.
        ServiceSupport.waitFor("history", () -> ScreensSupport.post("/api/video/historicalRecords", "").contains("熊猫日记"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_ll).performClick();
        // The fragment may not be attached yet right after the tab click, so the null check comes
        // before counting exactly one history row.
        ServiceSupport.waitFor("Mine's history", () -> ScreensSupport.shown(main, MineFragment.class) != null
                && ScreensSupport.count(ScreensSupport.shown(main, MineFragment.class).getView(), R.id.recyclerView) == 1);
        View mine = ScreensSupport.shown(main, MineFragment.class).getView();

        mine.findViewById(R.id.history).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        // The history entry in Mine opens CollectActivity, which is then built from the captured
        // intent.
        assertEquals(CollectActivity.class.getName(), history.getComponent().getClassName());
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, history).setup().get();
        ServiceSupport.waitFor("history list", () -> ScreensSupport.count(collect, R.id.recyclerView) == 1);

        ScreensSupport.item(collect, R.id.recyclerView, 0).performClick();
        Intent again = shadowOf(collect).getNextStartedActivity();
        assertEquals(VideoPlayDetailsActivity.class.getName(), again.getComponent().getClassName());
        // Rebuilding the details intent for the same video id and episode and comparing its
        // detail_link extra shows that the history item carries the original link.
        assertEquals(VideoPlayDetailsActivityTest.details("1", 3).getStringExtra("detail_link"), again.getStringExtra("detail_link"));

        // The top area of Mine opens UserInfoActivity.
        mine.findViewById(R.id.mineTop).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
