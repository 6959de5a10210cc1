/*
 * Opens VideoPlayDetailsActivity with the extras that VideoSelectActivity and MineFragment use,
 * against the local service. details() builds those extras and waitPlaying() waits until ExoPlayer
 * is ready with a given video. One test plays an episode chosen from the list and moves with next
 * and previous. Another uses up the free plays to test the ad that buys one more, the retry prompt
 * and a relaunch that credits nothing. The rest cover favourites, buttons tapped with no details,
 * and a source that lacks the episode playing. Each test signs in first, so the play counts and
 * favourites start from a fresh user.
 */
package com.galdavex.plaqws.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.LoadingActivity;
import com.galdavex.plaqws.ui.activity.ScreensSupport;
import com.galdavex.plaqws.ui.activity.ServiceSupport;
import com.galdavex.plaqws.ui.activity.mine.CollectActivity;
import com.galdavex.plaqws.ui.dialog.LookAdsDialog;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayDetailsActivityTest {

    static {
        ServiceSupport.start();
    }

    /** The extras VideoSelectActivity and MineFragment open the details with. */
    public static Intent details(String site, int title) {
        // The detail link points at the service's site path for that title. sourceIndex, passed as
        // a string, selects the episode within the source.
        return new Intent().putExtra("detail_link", System.getProperty("plaqws.url") + "/site/" + site + "/detail/" + title)
                .putExtra("id", site).putExtra("sourceTitle", "").putExtra("sourceIndex", "0");
    }

    /** Waits until the player is ready with the given episode's video (playing it buys it from the free plays). */
    public static void waitPlaying(VideoPlayDetailsActivity activity, String video) {
        ServiceSupport.waitFor(video, () -> {
            // A video is matched by the suffix of the current item's URI, and it only counts once
            // the player reaches STATE_READY, not merely once it is queued.
            MediaItem item = activity.player.getCurrentMediaItem();
            return item != null && item.playbackProperties.uri.toString().endsWith("/media/" + video + ".mp4")
                    && activity.player.getPlaybackState() == Player.STATE_READY;
        });
    }

    private static boolean lookAdsShowing() {
        // Only the latest dialog is looked at, so an earlier LookAdsDialog that is still open does
        // not count.
        return ShadowDialog.getLatestDialog() instanceof LookAdsDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void episodesLoadAndTheChosenEpisodeReachesThePlayer() {
        ScreensSupport.signIn();
        VideoPlayDetailsActivity activity = Robolectric.buildActivity(VideoPlayDetailsActivity.class, details("1", 0)).setup().get();
        // Opening the details plays the episode named by sourceIndex at once.
        waitPlaying(activity, "1-0-0-0");
        assertEquals("山海之间", activity.<TextView>findViewById(R.id.name_tv).getText().toString());
        assertEquals(11, ScreensSupport.count(activity, R.id.levelRecyclerView)); // ten episodes and "···"

        // Tapping the third item in the episode list plays episode index 2.
        ScreensSupport.item(activity, R.id.levelRecyclerView, 2).performClick();
        waitPlaying(activity, "1-0-0-2");
        // Next and previous move one episode either way from the one playing.
        activity.findViewById(R.id.next).performClick();
        waitPlaying(activity, "1-0-0-3");
        activity.findViewById(R.id.last).performClick();
        waitPlaying(activity, "1-0-0-2");
    }

    @Test
    public void whenThePlaysRunOutAnAdBuysOneMoreAndAFailedPlayAsksAgainAndARelaunchCreditsNoMore() {
        ScreensSupport.signIn();
        // Three purchases made straight on the service use up the free plays, so opening the
        // details asks for an ad instead of playing.
        for (String url : new String[]{"a", "b", "c"}) {
            ScreensSupport.post("/api/video/buyVideos", "url=" + url);
        }
        ActivityController<VideoPlayDetailsActivity> screen = Robolectric.buildActivity(VideoPlayDetailsActivity.class, details("2", 2)).setup();
        VideoPlayDetailsActivity activity = screen.get();
        ServiceSupport.waitFor("look-ads dialog", VideoPlayDetailsActivityTest::lookAdsShowing);
        // Nothing is handed to the player until permission is granted.
        assertNull(activity.player.getCurrentMediaItem());

        LookAdsDialog dialog = (LookAdsDialog) ShadowDialog.getLatestDialog();
        // Watching the ad buys one more play, and the episode then starts.
        dialog.findViewById(R.id.sure).performClick();
        waitPlaying(activity, "2-2-0-0");
        assertFalse(dialog.isShowing());
        // The service now counts four plays, the three bought above and this one.
        ServiceSupport.waitFor("bought", () -> ScreensSupport.post("/api/user/determineWhetherTheVideoCanBePlayed", "").contains("\"played\":4"));

        activity.findViewById(R.id.next).performClick(); // buyVideos answers 510: permission is asked again
        // A new dialog instance is required, so the one dismissed earlier cannot satisfy the wait.
        ServiceSupport.waitFor("look-ads dialog again", () -> lookAdsShowing() && ShadowDialog.getLatestDialog() != dialog);

        screen.pause().stop().destroy(); // the app is opened again: the reward ad reloads while its listener holds this screen
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ServiceSupport.waitFor("MainActivity", () -> shadowOf(loading).peekNextStartedActivity() != null);
        // The maximum is still four, so the relaunch gave no extra play.
        assertTrue(ScreensSupport.post("/api/user/determineWhetherTheVideoCanBePlayed", "").contains("\"max\":4"));
    }

    @Test
    public void collectThenUncollect() {
        ScreensSupport.signIn();
        VideoPlayDetailsActivity activity = Robolectric.buildActivity(VideoPlayDetailsActivity.class, details("3", 4)).setup().get();
        ImageView collect = activity.findViewById(R.id.collect_img);
        // The title's name shows once the details have loaded, and only then can collecting work.
        ServiceSupport.waitFor("details", () -> "周末厨房".equals(activity.<TextView>findViewById(R.id.name_tv).getText().toString()));

        activity.findViewById(R.id.collect_ll).performClick();
        // The icon is checked by the resource it was created from, which switches once the service
        // confirms.
        ServiceSupport.waitFor("collected", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collect_true);
        CollectActivity favourites = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("type", "0")).setup().get();
        // Favourites opened with type "0" lists exactly the one title just collected.
        ServiceSupport.waitFor("favourites", () -> ScreensSupport.count(favourites, R.id.recyclerView) == 1);

        activity.findViewById(R.id.collect_ll).performClick();
        ServiceSupport.waitFor("uncollected", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collect);
        // Asking the service directly confirms that the removal reached it, not only the icon.
        assertFalse(ScreensSupport.post("/api/video/favoriteList", "").contains("sourceUrl"));
    }

    /** Collect, previous and next tapped while there are no details (the site lost the page) do nothing. */
    @Test
    public void buttonsTappedWithoutTheDetailsDoNothing() {
        ScreensSupport.signIn();
        VideoPlayDetailsActivity activity = Robolectric.buildActivity(VideoPlayDetailsActivity.class,
                details("1", 4).putExtra("sourceIndex", "3")).setup().get();
        for (int button : new int[]{R.id.collect_ll, R.id.last, R.id.next}) {
            activity.findViewById(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // With no media item set, no play was started by any of the taps.
        assertNull(activity.player.getCurrentMediaItem());
    }

    /** The second source lacks the last episode: picking it, in the dialog or the list, keeps the source in use. */
    @Test
    public void aSourceLackingTheEpisodePlayingIsRefused() {
        ScreensSupport.signIn();
        ActivityController<VideoPlayDetailsActivity> screen = Robolectric.buildActivity(VideoPlayDetailsActivity.class,
                details("1", 0).putExtra("sourceIndex", "11")).setup();
        VideoPlayDetailsActivity activity = screen.get();
        waitPlaying(activity, "1-0-0-11");
        activity.findViewById(R.id.selectEpisode).performClick();
        // The first picking route: source 1 in the episode dialog, refused with the toast checked
        // below.
        ScreensSupport.item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.sourceRecyclerView, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("资源无法播放，请更换播放源。", ShadowToast.getTextOfLatestToast());
        // The second route: the same source in the screen's own source list.
        ScreensSupport.item(activity, R.id.sourceRecyclerView, 1).performClick();
        // Stopping the screen records the play in the history.
        screen.pause().stop(); // the play is recorded with the episode of the source in use
        // The history still shows episode index 11, so the source in use was kept.
        ServiceSupport.waitFor("history", () -> ScreensSupport.post("/api/video/historicalRecords", "").contains("\"sourceIndex\":\"11\""));
    }
}
