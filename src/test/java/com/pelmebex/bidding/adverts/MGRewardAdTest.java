/*
 * Checks MGRewardAd under Robolectric. A helper loads an ad for a slot id with a listener that
 * records every callback, including the reward amount, idles the main looper and returns the ad.
 * One test shows the ad through to the close, and the other checks the error for an empty slot id.
 */
package com.pelmebex.bidding.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelmebex.bidding.listener.OnRewardVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MGRewardAdTest {
    /**
     * JUnit builds a new instance per test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private MGRewardAd load(String slotId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MGRewardAd ad = new MGRewardAd(activity, slotId);
        ad.setOnRewardVideoListener(new OnRewardVideoListener() {
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onReward(int amount) { events.add("reward " + amount); }
            public void onPlayFinished() { events.add("finished"); }
            public void onError(String message) { events.add("error " + message); }
        });
        ad.loadAd();
        // Lets the callbacks queued on the main looper arrive before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void loadsThenShowsRewardsAndCloses() {
        MGRewardAd ad = load("reward-1");
        assertTrue(ad.isReady());
        ad.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        // One showAd must report show, play finished, a reward of 100 and then close, in exactly
        // that order.
        assertEquals(Arrays.asList("load", "show", "finished", "reward 100", "close"), events);
    }

    @Test
    public void emptySlotIdReachesOnError() {
        load("");
        // Only the error arrives, with no load, and the message names placementId.
        assertEquals(Arrays.asList("error placementId is empty"), events);
    }
}
