/*
 * Adapts an MgNativeInfo to LanmeLorFeedAd. Getters delegate directly, events from the wrapped ad
 * are translated into MgAdInteractionListener calls, and render() registers views for
 * self-rendered ads before posting a success callback. The listener field set by
 * setMgInteractionListener is read when that posted callback runs, so it must be set before the
 * posted callback runs for onRenderSuccess to be delivered. The sound, bid, play-config and
 * download setters do nothing.
 */
package com.lanmelor.main;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanmelor.interfaces.MgNativeEventListener;
import com.lanmelor.interfaces.MgNativeInfo;
import com.lanmelor.interfaces.MgNativePrepareInfo;
import com.lanmelor.main.info.LanmeLorDownloadListener;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.main.info.MgAdInteractionListener;

/**
 * 信息流广告, 由 LanmeLorSDK 的 MgNativeInfo 提供
 */
class LanmeLorFeedAdImpl implements LanmeLorFeedAd {
    private final Context context;
    private final MgNativeInfo mgNativeInfo;
    /**
     * Null until setMgInteractionListener; render's posted callback skips delivery while it is
     * null.
     */
    private MgAdInteractionListener listener;

    LanmeLorFeedAdImpl(Context context, MgNativeInfo mgNativeInfo) {
        this.context = context;
        this.mgNativeInfo = mgNativeInfo;
    }

    // 展示由 YD 在广告View展示时上报
    @Override
    public void uploadShow() {
    }

    @Override
    public String getTitle() {
        return mgNativeInfo.getTitle();
    }

    @Override
    public String getCallTextAction() {
        return mgNativeInfo.getCallToAction();
    }

    @Override
    public String getDesc() {
        return mgNativeInfo.getDescription();
    }

    @Override
    public String getIconImageUrl() {
        return mgNativeInfo.getIconUrl();
    }

    @Override
    public String imageUrl() {
        return mgNativeInfo.getMainImageUrl();
    }

    @Override
    public int getMaterialType() {
        return mgNativeInfo.getAdType();
    }

    @Override
    public int getECPM() {
        return mgNativeInfo.getEcpm();
    }

    @Override
    public int getInteractionType() {
        // 1 when the ad carries app info, otherwise 2.
        return mgNativeInfo.nativeAdAppInfo() != null ? 1 : 2;
    }

    @Override
    public void setMgInteractionListener(MgAdInteractionListener listener) {
        this.listener = listener;
        // Each call replaces the wrapped ad's listener. The forwarding uses the parameter captured
        // here, so it keeps targeting this listener even if the field is later replaced. Close
        // maps to onDislikeClicked and failure to onRenderFail.
        mgNativeInfo.setOnNativeExpressAdListener(new MgNativeEventListener() {
            @Override
            public void onAdImpressed() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                listener.onClicked();
            }

            @Override
            public void onAdClose() {
                listener.onDislikeClicked();
            }

            @Override
            public void onAdVideoStart() {
            }

            @Override
            public void onAdVideoEnd() {
            }

            @Override
            public void onAdFailed(String error) {
                listener.onRenderFail(error);
            }
        });
    }

    @Override
    public void doClick() {
        // Simulates a tap on the ad's media view.
        mgNativeInfo.getAdMediaView().performClick();
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    @Override
    public void setBidEcpm(long ecpm, long second) {
    }

    @Override
    public void setVideoPlayConfig() {
    }

    @Override
    public void setMgDownLoadListener(LanmeLorDownloadListener listener) {
    }

    @Override
    public View getFeedView(Context context) {
        // The context argument is ignored; the same view is returned on every call.
        return mgNativeInfo.getAdMediaView();
    }

    /**
     * 模板广告在加载时已渲染, 自渲染广告先注册View; 渲染成功总是异步回调
     */
    @Override
    public void render() {
        // Template ads skip preparation. Self-rendered ads register only the media view as the
        // click view, with a null activity when the stored context isn't an Activity.
        if (!mgNativeInfo.isNativeExpress()) {
            MgNativePrepareInfo prepareInfo = new MgNativePrepareInfo();
            prepareInfo.setActivity(context instanceof Activity ? (Activity) context : null);
            prepareInfo.setClickView(mgNativeInfo.getAdMediaView());
            mgNativeInfo.prepare(prepareInfo);
        }
        // Posting to the main looper delivers onRenderSuccess after render() returns, even when
        // render() is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess();
                }
            }
        });
    }
}
