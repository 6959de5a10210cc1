/*
 * Requests one or more native ads for a slot, then wires each returned ad item to a single shared
 * OnNativeExpressAdListener. Width and height go to the SDK as request extras. After a successful
 * feed load, every item gets interaction, optional video and dislike callbacks, and express items
 * are asked to render; only then is onLoad fired. All items report into the same listener with no
 * item argument, so the app cannot tell which item caused an exposure or click, except through the
 * View passed to onRenderSuccess.
 */
package com.pelmebex.bidding.adverts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.bidding.listener.OnNativeExpressAdListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGNativeAd {

    public static final int AUTO_SIZE = 0;

    private final Activity mActivity;

    private final WMNativeAd mAdvert;
    private OnNativeExpressAdListener mListener;

    public MGNativeAd(Activity activity, String slotId, int count, int width, int height) {
        this.mActivity = activity;

        // Size is sent as extras keyed "ad_key_width" and "ad_key_height", and count is passed to
        // the request unchanged.
        Map<String, Object> info = new HashMap<>();
        info.put("ad_key_width", width);
        info.put("ad_key_height", height);
        this.mAdvert = new WMNativeAd(activity, new WMNativeAdRequest(slotId, null, count, info));
    }

    public void setOnNativeExpressAdListener(OnNativeExpressAdListener listener) {
        this.mListener = listener;
    }

    public void loadAd() {
        // Each call supplies a new load listener; a load failure is forwarded to onError with the
        // SDK message.
        this.mAdvert.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError error, String slotId) {
                if (null != mListener)
                    mListener.onError(error.getMessage());
            }

            @Override
            public void onFeedAdLoad(String slotId) {
                List<WMNativeAdData> list = mAdvert.getNativeADDataList();
                // A null or empty list fires neither onLoad nor onError, so the caller gets no
                // callback at all in that case.
                if (null != list && list.size() > 0) {
                    for (WMNativeAdData item : list) {
                        item.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                            @Override
                            public void onADExposed(AdInfo info) {
                                if (null != mListener)
                                    mListener.onShow();
                            }

                            @Override
                            public void onADClicked(AdInfo info) {
                                if (null != mListener)
                                    mListener.onClick();
                            }

                            @Override
                            public void onADRenderSuccess(AdInfo info, View view, float viewWidth, float viewHeight) {
                                if (null != mListener)
                                    mListener.onRenderSuccess(view);
                            }

                            @Override
                            public void onADError(AdInfo info, WindMillError error) {
                                if (null != mListener) {
                                    // An item error is reported as a render failure, and the SDK
                                    // error itself is not passed on.
                                    mListener.onRenderFail();
                                }
                            }
                        });
                        // pattern type 4: video ad, report playback completion
                        if (item.getAdPatternType() == 4) {
                            item.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                                @Override
                                public void onVideoLoad() {

                                }

                                @Override
                                public void onVideoError(WindMillError error) {

                                }

                                @Override
                                public void onVideoStart() {

                                }

                                @Override
                                public void onVideoPause() {

                                }

                                @Override
                                public void onVideoResume() {

                                }

                                @Override
                                public void onVideoCompleted() {
                                    if (null != mListener)
                                        mListener.onPlayFinished();
                                }
                            });
                        }
                        // Choosing a dislike option fires onClose and then detaches the item's
                        // express view from its parent. If that view is null or its parent is not
                        // a ViewGroup, only onClose happens.
                        item.setDislikeInteractionCallback(mActivity, new WMNativeAdData.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                View view = item.getExpressAdView();
                                if (null != mListener)
                                    mListener.onClose();
                                if (null != view && view.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) view.getParent()).removeView(view);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        // Only express items are rendered here; the rendered view reaches the app
                        // through onRenderSuccess.
                        if (item.isExpressAd())
                            item.render();
                    }
                    // Fired once per successful load, after every item in the list has been wired
                    // and rendering has been requested.
                    if (null != mListener)
                        mListener.onLoad();
                }
            }
        });
    }

    public void destroy() {
        this.mAdvert.destroy();
    }
}
