/*
 * Checks MGNativeAd under Robolectric. A helper puts a FrameLayout in a new activity, loads count
 * ads through a listener that records every callback and adds each rendered view to that
 * container, then idles the main looper once. One test follows two ads through render, show and
 * play and then clicks inside the first, while the other checks the empty-slot error.
 */
package com.pelmebex.bidding.adverts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmebex.bidding.listener.OnNativeExpressAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MGNativeAdTest {
    private final List<String> events = new ArrayList<>();

    private FrameLayout load(String slotId, int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // With count 2 the test below expects two renders and two shows, one pair per ad.
        MGNativeAd ad = new MGNativeAd(activity, slotId, count, 600, MGNativeAd.AUTO_SIZE);
        ad.setOnNativeExpressAdListener(new OnNativeExpressAdListener() {
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onPlayFinished() { events.add("finished"); }
            public void onLeftApplication() { events.add("left"); }
            public void onError(String message) { events.add("error " + message); }
            // Adding each rendered view here is what puts the ads into the container the test
            // later inspects by child index.
            public void onRenderSuccess(View view) { events.add("render"); container.addView(view); }
            public void onRenderFail() { events.add("renderFail"); }
        });
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @Test
    public void loadsRendersEachAdWhichIsShownPlaysAndClosesOnDislike() {
        FrameLayout container = load("native-1", 2);
        // All seven callbacks arrive within the helper's single idle: both renders come before
        // either show, and every show is followed by its play finished.
        assertEquals(Arrays.asList("load", "render", "render", "show", "finished", "show", "finished"), events);
        events.clear();
        // Each rendered view is a ViewGroup, whose first child takes the ad click and whose second
        // acts as the dislike control.
        ViewGroup first = (ViewGroup) container.getChildAt(0);
        first.getChildAt(0).performClick();
        first.getChildAt(1).performClick();
        // The dislike click reports close and takes an ad view out of the container, so the child
        // count drops from 2 to 1.
        assertEquals(Arrays.asList("click", "close"), events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void emptySlotIdReachesOnError() {
        load("", 1);
        // An empty slot id gives only the error, with no load, render or show.
        assertEquals(Arrays.asList("error placementId is empty"), events);
    }
}
