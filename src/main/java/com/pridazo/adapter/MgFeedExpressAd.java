/*
 * Wraps one loaded feed ad from the ad network SDK as an express (template-rendered) custom native
 * ad for the mediation framework. The constructor marks the ad as express and passes the feed ad's
 * eCPM on as its bidding price. It also registers a listener that forwards click, show and
 * render-success events to the framework's call methods. render() starts the network's own
 * rendering, and getExpressView asks the feed ad for its view on each call.
 */
package com.pridazo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.lanmelor.main.info.LanmeLorFeedAd;

public class MgFeedExpressAd extends MediationCustomNativeAd {
    Context context;
    LanmeLorFeedAd lanmeLorFeedAd;
    private static final String TAG="MgFeedExpressAd";

    /**
     * The listener set up here is how render success reaches the framework, so it has to be in
     * place before render() runs.
     */
    public MgFeedExpressAd(Context context,LanmeLorFeedAd lanmeLorFeedAd){
        this.context=context;
        this.lanmeLorFeedAd=lanmeLorFeedAd;
        setExpressAd(true);
        Log.d(TAG, "MgFeedExpressAd: ecpm:"+lanmeLorFeedAd.getECPM());
        setBiddingPrice(lanmeLorFeedAd.getECPM());
        lanmeLorFeedAd.setMgInteractionListener(new MgAdInteractionListener() {
            @Override
            public void onDislikeClicked() {

            }

            @Override
            public void onClicked() {
                Log.d(TAG, "onClicked: ");
                callAdClick();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
                callAdShow();
            }

            @Override
            public void onRenderSuccess() {
                Log.d(TAG, "onRenderSuccess: ");
                // Reports the rendered view as full parent width, with a height that wraps its
                // content.
                callRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onRenderFail(String message) {
                Log.d(TAG, "onRenderFail: ");
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }
    @Override
    public void render() {
        super.render();
        lanmeLorFeedAd.render();
    }

    @Override
    public View getExpressView() {
        return lanmeLorFeedAd.getFeedView(context);
    }
}
