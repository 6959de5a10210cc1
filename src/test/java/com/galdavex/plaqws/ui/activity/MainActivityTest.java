/*
 * Exercises MainActivity against the local service after ScreensSupport.signIn has logged in a
 * fresh user and loaded the system info. Tapping a tab button swaps the visible fragment, and
 * ScreensSupport.shown finds the visible fragment of a given type. The tests wait on adapter
 * counts, because the lists fill only after network answers arrive. One test follows the ads
 * dialog shown at start through three rewards to a membership the service grants. Another
 * recreates the activity and counts tab fragments to show that restored ones are reused.
 */
package com.galdavex.plaqws.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galdavex.plaqws.R;
import com.galdavex.plaqws.ui.activity.game.FilterFragment;
import com.galdavex.plaqws.ui.activity.home.HomeFragment;
import com.galdavex.plaqws.ui.activity.home.VideoSelectActivity;
import com.galdavex.plaqws.ui.activity.mine.MineFragment;
import com.galdavex.plaqws.ui.activity.search.SearchFragment;
import com.galdavex.plaqws.ui.base.BaseFragment;
import com.galdavex.plaqws.ui.base.MyApp;
import com.galdavex.plaqws.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        ServiceSupport.start();
    }

    @Test
    public void eachTabOpens() {
        ScreensSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_ll).performClick();
        // Six is the home list's length as the service gives it. Checking it ensures the item
        // clicked next is bound to real data.
        ServiceSupport.waitFor("home list", () -> ScreensSupport.shown(main, HomeFragment.class) != null
                && ScreensSupport.count(ScreensSupport.shown(main, HomeFragment.class).getView(), R.id.recyclerView) == 6);
        ScreensSupport.item(ScreensSupport.shown(main, HomeFragment.class).getView(), R.id.recyclerView, 0).performClick();
        // getNextStartedActivity takes the intent off the queue, so the search check below sees
        // only the intent that search started.
        Intent select = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoSelectActivity.class.getName(), select.getComponent().getClassName());
        // The first home item's name travels to VideoSelectActivity as the "name" extra.
        assertEquals("山海之间", select.getStringExtra("name"));

        main.findViewById(R.id.search_ll).performClick();
        ServiceSupport.waitFor("search tab", () -> ScreensSupport.shown(main, SearchFragment.class) != null);
        View search = ScreensSupport.shown(main, SearchFragment.class).getView();
        search.<EditText>findViewById(R.id.search_et).setText("小镇");
        search.findViewById(R.id.search).performClick();
        // The typed text is passed on as the "name" extra of the screen search starts.
        assertEquals("小镇", shadowOf(main).getNextStartedActivity().getStringExtra("name"));

        main.findViewById(R.id.game_ll).performClick();
        // Both the label list and the result list must be filled, four and two items, before the
        // tab counts as loaded.
        ServiceSupport.waitFor("filter tab", () -> ScreensSupport.shown(main, FilterFragment.class) != null
                && ScreensSupport.count(ScreensSupport.shown(main, FilterFragment.class).getView(), R.id.labelRecyclerView) == 4
                && ScreensSupport.count(ScreensSupport.shown(main, FilterFragment.class).getView(), R.id.recyclerView) == 2);

        main.findViewById(R.id.mine_ll).performClick();
        // The nickname view is filled after the tab appears, so the wait compares it with the user
        // MyApp already holds.
        ServiceSupport.waitFor("mine tab", () -> ScreensSupport.shown(main, MineFragment.class) != null
                && MyApp.userInfoBean.getData().getNickname().equals(ScreensSupport.shown(main, MineFragment.class)
                .getView().<TextView>findViewById(R.id.nickname).getText().toString()));
    }

    @Test
    public void giftMembershipAfterThreeRewards() {
        ScreensSupport.signIn();
        // With the risk check passed, MainActivity opens with MainAdsDialog, which the next line
        // asserts.
        MyApp.isNoRisk = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MainAdsDialog);
        dialog.findViewById(R.id.sure).performClick();
        // The dialog closes itself once the rewards are done.
        ServiceSupport.waitFor("three rewards", () -> !dialog.isShowing());
        // The reward count is kept in preferences under "adsNum", and three is what closes the
        // dialog.
        assertEquals(3, SpUtils.getInt(main, "adsNum", 0));
        // The membership is granted on the service, so the test asks the service directly until
        // the user shows as vip.
        ServiceSupport.waitFor("gift membership", () -> ScreensSupport.post("/api/user/findUserInfo", "").contains("\"vip\":true"));
    }

    /** Recreated (a rotation), MainActivity keeps the tabs it had, and the one picked is the only one shown. */
    @Test
    public void aRecreatedMainKeepsOneOfEachTab() {
        ScreensSupport.signIn();
        // page is static and outlives earlier tests, so it is set before the activity is built.
        MainActivity.page = 1;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.home_ll).performClick();
        screen.get().findViewById(R.id.mine_ll).performClick();
        // Recreating destroys the activity and restores its fragments from saved state into the
        // new instance.
        screen.recreate();
        MainActivity main = screen.get();
        main.findViewById(R.id.home_ll).performClick();
        // Runs the pending fragment transaction so that the hidden flags are final before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        long tabs = 0, shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tabs += fragment instanceof BaseFragment ? 1 : 0;
            shown += fragment instanceof BaseFragment && !fragment.isHidden() ? 1 : 0;
        }
        // Only the home and mine tabs were ever opened, so two tab fragments means none was added
        // again on top of the restored ones.
        assertEquals(2, tabs);
        assertEquals(1, shown);
        assertTrue(ScreensSupport.shown(main, HomeFragment.class) != null);
    }
}
