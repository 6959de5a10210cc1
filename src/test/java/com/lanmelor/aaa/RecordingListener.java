/*
 * One listener object implements all five ad listener interfaces. Every callback appends a short
 * string to events in call order, and each onLoad or onReceived also keeps the ad or view it is
 * handed in a public field, so a test can show or attach it afterwards. Tests compare events to
 * expected lists, so the string formats here are part of those expectations.
 */
package com.lanmelor.aaa;

import android.view.View;

import com.lanmelor.interfaces.OnBannerAdListener;
import com.lanmelor.interfaces.OnInterstitialAdListener;
import com.lanmelor.interfaces.OnNativeExpressAdListener;
import com.lanmelor.interfaces.OnRewardVideoListener;
import com.lanmelor.interfaces.OnSplashAdListener;

import java.util.ArrayList;
import java.util.List;

/** The app's part for the CSJ and TopOn facades: records every callback and keeps what onLoad/onReceived hand over. */
public class RecordingListener implements OnSplashAdListener, OnInterstitialAdListener, OnRewardVideoListener,
        OnBannerAdListener, OnNativeExpressAdListener {
    /**
     * Entries are a word, optionally followed by a space and the argument, such as "load 1000",
     * "show 2" or "error code id is empty".
     */
    public final List<String> events = new ArrayList<>();
    public MgSplash splash;
    public MgInterstitialAd interstitial;
    public MgRewardVideo rewardVideo;
    public MgNativeExpressAd feed;
    /**
     * The banner arrives as a plain view through onReceived rather than as an ad object, and the
     * test attaches it itself.
     */
    public View banner;

    public void onLoad(MgSplash ad) {
        splash = ad;
        events.add("load " + ad.getEcpm());
    }

    public void onLoad(MgInterstitialAd ad) {
        interstitial = ad;
        events.add("load " + ad.getEcpm());
    }

    public void onLoad(MgRewardVideo ad) {
        rewardVideo = ad;
        events.add("load " + ad.getEcpm());
    }

    public void onLoad(MgNativeExpressAd ad) {
        feed = ad;
        events.add("load " + ad.getEcpm());
    }

    public void onReceived(View view) {
        banner = view;
        events.add("received");
    }

    public void onShow() { events.add("show"); }
    public void onShow(int ecpm) { events.add("show " + ecpm); }
    public void onClick() { events.add("click"); }
    public void onClose() { events.add("close"); }
    /**
     * The "error " prefix puts the facade's message after it, as in "error placement id is empty".
     */
    public void onError(String error) { events.add("error " + error); }
    public void onVideoCheckReward(String rewardInfo) { events.add("check " + rewardInfo); }
    public void onReward(int reward) { events.add("reward " + reward); }
    public void onPlayFinished() { events.add("finished"); }
}
