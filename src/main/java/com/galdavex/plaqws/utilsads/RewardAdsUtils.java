/*
 * Loads a rewarded video and plays it as soon as it loads, passing a "type" value through the show
 * options. Load, play, reward and close events are forwarded to an optional receiver. The ad and
 * the loading flag are static, so one ad object is shared by every instance in the process, and
 * the first setAds or init call fixes its placement and user id. init creates and preloads the ad
 * without attaching a listener; a later setAds attaches its own listener and reloads.
 */
package com.galdavex.plaqws.utilsads;

import android.app.Activity;
import android.util.Log;

import com.galdavex.plaqws.utils.ToastUtil;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;

public class RewardAdsUtils {
    /**
     * Because this is static, it outlives each instance, and a new RewardAdsUtils reuses an ad
     * created by an earlier one.
     */
    private static WMRewardAd rewardVideoAd;
    private RewardAds rewardAds;
    /**
     * False when the current setAds call created the ad and true when it reused one. Its only role
     * is to decide whether showing waits a second first.
     */
    private static boolean loading;

    /**
     * type is captured by the listener and sent as the "type" show option when the ad plays.
     */
    public void setAds(Activity activity, String placementId, String userId, String type) {
        HashMap<String, Object> options = new HashMap<>();
        if (rewardVideoAd == null) {
            loading = false;
            rewardVideoAd = new WMRewardAd(activity, new WMRewardAdRequest(placementId, userId, options));
        } else {
            loading = true;
        }
        rewardVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                // Trace: the first setAds creates the ad and sets loading to false, so a
                // successful load plays at once. A second setAds reuses the ad and sets loading to
                // true, so its success waits 1000 ms before playing.
                if (loading) {
                    try {
                        // The sleep blocks whichever thread delivers this callback for one second.
                        Thread.sleep(1000);
                        if (rewardAds != null) {
                            // Showing is attempted before the receiver hears of success. Without a
                            // receiver, nothing is shown and a toast appears instead.
                            playAds(activity, type);
                            rewardAds.onVideoAdLoadSuccess(placementId);
                        } else {
                            ToastUtil.showMessage("广告准备中...");
                        }
                    } catch (Exception e) {
                        // Catches the interruption from sleep and anything thrown by playAds or
                        // the receiver, and only prints it.
                        e.printStackTrace();
                    }
                } else {
                    if (rewardAds != null) {
                        playAds(activity, type);
                        rewardAds.onVideoAdLoadSuccess(placementId);
                    } else {
                        ToastUtil.showMessage("广告准备中...");
                    }

                }
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                if (rewardAds != null) {
                    rewardAds.onVideoAdPlayStart(adInfo);
                }
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                Log.e("激励视频错误2：", error.getMessage());
                Log.e("激励视频错误id：", placementId);
                if (rewardAds != null) {
                    rewardAds.onVideoAdPlayError(error, placementId);
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {

            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                if (rewardAds != null) {
                    rewardAds.onVideoRewarded(adInfo, wmRewardInfo);
                }
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                if (rewardAds != null) {
                    rewardAds.onVideoAdClosed(adInfo);
                }
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                Log.e("激励视频错误1：", error.getMessage());
                Log.e("激励视频错误id：", placementId);
                if (rewardAds != null) {
                    rewardAds.onVideoAdLoadError(error, placementId);
                }
            }
        });
        // The load starts after the new listener is attached, so this load's callbacks reach it.
        loadAds();
    }

    public void loadAds() {
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAd();
        }
    }

    private void playAds(Activity activity, String type) {
        // If the ad is not loaded, the ready check makes this a no-op.
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            HashMap<String, String> options = new HashMap<>();
            options.put("type", type);
            rewardVideoAd.show(activity, options);
        }
    }

    public void setRewardAds(RewardAds rewardAds) {
        this.rewardAds = rewardAds;
    }

    /**
     * Creates the shared ad if it is absent and starts a load without attaching a listener here.
     * The load's outcome reaches whichever listener was last set on the ad, if any.
     */
    public void init(Activity activity, String placementId, String userId) {
        if (rewardVideoAd == null) {
            HashMap<String, Object> options = new HashMap<>();
            rewardVideoAd = new WMRewardAd(activity, new WMRewardAdRequest(placementId, userId, options));
        }
        loadAds();
    }

    public void destroy() {
    }

    public interface RewardAds {
        void onVideoAdLoadSuccess(String placementId);

        void onVideoAdLoadError(WindMillError error, String placementId);

        void onVideoAdPlayStart(AdInfo adInfo);

        void onVideoAdPlayError(WindMillError error, String placementId);

        void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo);

        void onVideoAdClosed(AdInfo adInfo);
    }
}
