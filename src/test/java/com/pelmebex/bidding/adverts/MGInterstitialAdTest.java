/*
 * Checks MGInterstitialAd under Robolectric. A helper loads an ad for a slot id with a listener
 * that records every callback as a string, idles the main looper and returns the ad. One test
 * shows the ad through to the close, and the other checks that an empty slot id ends in a single
 * error.
 */
package com.pelmebex.bidding.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelmebex.bidding.listener.OnInterstitialAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MGInterstitialAdTest {
    /**
     * JUnit makes a new instance per test, so every test starts with an empty list that the
     * helper's listener and the asserts share.
     */
    private final List<String> events = new ArrayList<>();

    private MGInterstitialAd load(String slotId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MGInterstitialAd ad = new MGInterstitialAd(activity, slotId);
        ad.setOnInterstitialAdListener(new OnInterstitialAdListener() {
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onPlayFinished() { events.add("finished"); }
            public void onLeftApplication() { events.add("left"); }
            public void onError(String message) { events.add("error " + message); }
        });
        ad.loadAd();
        // Lets the callbacks queued on the main looper arrive before the caller asserts on the
        // events.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void loadsThenShowsAndCloses() {
        MGInterstitialAd ad = load("interstitial-1");
        assertTrue(ad.isReady());
        ad.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        // A single showAd and idle must give show, play finished and close, in that order, after
        // the load; click and left never fire because nothing is clicked.
        assertEquals(Arrays.asList("load", "show", "finished", "close"), events);
    }

    @Test
    public void emptySlotIdReachesOnError() {
        load("");
        // Only the error arrives, with no load before it, and the message names placementId.
        assertEquals(Arrays.asList("error placementId is empty"), events);
    }
}
