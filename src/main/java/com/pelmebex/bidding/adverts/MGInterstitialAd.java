/*
 * Wraps a WindMill interstitial ad for one slot and one activity, and passes its SDK callbacks on
 * to the app's OnInterstitialAdListener. The SDK listener is attached once in the constructor and
 * reads the mutable mListener field on every event. The app listener can therefore be set before
 * or after loadAd, and events that arrive while it is null are dropped. The usual order is:
 * construct, set the listener, call loadAd, wait for onLoad or check isReady, then call showAd,
 * and call destroy when finished.
 */
package com.pelmebex.bidding.adverts;

import android.app.Activity;

import com.pelmebex.bidding.listener.OnInterstitialAdListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

public class MGInterstitialAd {

    private final Activity mActivity;

    private final WMInterstitialAd mAdvert;
    /**
     * Optional; every SDK callback checks it for null before forwarding.
     */
    private OnInterstitialAdListener mListener;

    public MGInterstitialAd(Activity activity, String slotId) {
        this.mActivity = activity;

        // The request carries only the slot id; its other two arguments are left null.
        this.mAdvert = new WMInterstitialAd(activity, new WMInterstitialAdRequest(slotId, null, null));
        this.mAdvert.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String slotId) {
                if (null != mListener)
                    mListener.onLoad();
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo info) {
                if (null != mListener)
                    mListener.onShow();
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo info) {
                if (null != mListener)
                    mListener.onPlayFinished();
            }

            @Override
            public void onInterstitialAdClicked(AdInfo info) {
                if (null != mListener)
                    mListener.onClick();
            }

            @Override
            public void onInterstitialAdClosed(AdInfo info) {
                if (null != mListener)
                    mListener.onClose();
            }

            // Load and play failures both reach the same onError with only the SDK message, so the
            // app cannot tell them apart by method.
            @Override
            public void onInterstitialAdLoadError(WindMillError error, String slotId) {
                if (null != mListener)
                    mListener.onError(error.getMessage());
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError error, String slotId) {
                if (null != mListener)
                    mListener.onError(error.getMessage());
            }
        });
    }

    public void setOnInterstitialAdListener(OnInterstitialAdListener listener) {
        this.mListener = listener;
    }

    public boolean isReady() {
        return mAdvert.isReady();
    }

    public void loadAd() {
        mAdvert.loadAd();
    }

    public void showAd() {
        // Shows the ad in the activity captured at construction, not in whatever activity the
        // caller is currently in.
        mAdvert.show(mActivity, null);
    }

    public void destroy() {
        mAdvert.destroy();
    }
}
