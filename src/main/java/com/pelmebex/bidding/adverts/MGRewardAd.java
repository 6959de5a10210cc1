/*
 * Wraps a WindMill rewarded video ad for one slot and one activity, and forwards SDK callbacks to
 * an optional OnRewardVideoListener. The SDK listener is installed once in the constructor and
 * reads mListener on each event, so the app listener can be set at any time before the events it
 * needs. The reward callback turns the ad's eCPM into the integer amount handed to onReward.
 */
package com.pelmebex.bidding.adverts;

import android.app.Activity;

import com.pelmebex.bidding.listener.OnRewardVideoListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;

public class MGRewardAd {

    private final Activity mActivity;

    private final WMRewardAd mAdvert;
    private OnRewardVideoListener mListener;

    public MGRewardAd(Activity activity, String slotId) {
        this.mActivity = activity;

        // The request is sent with an empty extras map.
        this.mAdvert = new WMRewardAd(activity, new WMRewardAdRequest(slotId, null, new HashMap<String, Object>()));
        this.mAdvert.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String slotId) {
                if (null != mListener)
                    mListener.onLoad();
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo info) {
                if (null != mListener)
                    mListener.onPlayFinished();
            }

            @Override
            public void onVideoAdPlayStart(AdInfo info) {
                if (null != mListener)
                    mListener.onShow();
            }

            @Override
            public void onVideoAdClicked(AdInfo info) {
                if (null != mListener)
                    mListener.onClick();
            }

            @Override
            public void onVideoAdClosed(AdInfo info) {
                if (null != mListener)
                    mListener.onClose();
            }

            @Override
            public void onVideoRewarded(AdInfo info, WMRewardInfo rewardInfo) {
                // The eCPM string must parse as a whole number. A value such as "12.5", a
                // non-numeric or null string, or a null info makes this step throw, and the
                // listener is then given 100 instead.
                try {
                    int price =  Integer.parseInt(info.geteCPM());
                    if (null != mListener)
                        mListener.onReward(price);
                } catch (Exception e) {
                    if (null != mListener)
                        mListener.onReward(100);
                }
            }

            // Load and play errors are both reported through onError with only the SDK message.
            @Override
            public void onVideoAdLoadError(WindMillError error, String slotId) {
                if (null != mListener)
                    mListener.onError(error.getMessage());
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String slotId) {
                if (null != mListener)
                    mListener.onError(error.getMessage());
            }
        });
    }

    public void setOnRewardVideoListener(OnRewardVideoListener listener) {
        this.mListener = listener;
    }

    public boolean isReady() {
        return mAdvert.isReady();
    }

    public void loadAd() {
        mAdvert.loadAd();
    }

    public void showAd() {
        // Shows the ad in the activity captured at construction.
        mAdvert.show(mActivity, null);
    }

    public void destroy() {
        mAdvert.destroy();
    }
}
