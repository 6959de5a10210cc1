/*
 * Wraps one loaded lanmelor feed ad as an AnyThink CustomNativeAd so the mediation layer can show
 * and track it. The constructor registers an interaction listener, starts rendering, and for
 * non-express ads copies the ad's text and image URLs into the base class. Render results go to
 * the OnRenderListener, which is called without a null check, so it has to be set before the SDK
 * reports a result. getAdMediaView and prepare each report a show to the SDK, and the view bound
 * in prepare forwards clicks to the SDK.
 */
package com.calbelor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class MgNativeAd extends CustomNativeAd {
    private static final String TAG = "MgNativeAd";
    LanmeLorFeedAd lanmeLorFeedAd;

    /**
     * When false, the constructor fills the base class's title, description, icon, call-to-action
     * and main image fields for the host layout to draw.
     */
    boolean isNativeExpress;

    Context context;
    OnRenderListener onRenderListener;
    /**
     * Lets the owning adapter wait for the render outcome before it reports a bid.
     */
    public interface OnRenderListener {
        void onRenderSuccess();
        void onRenderFailed();
    }

    public void setOnRenderListener(OnRenderListener onRenderListener) {
        this.onRenderListener = onRenderListener;
    }

    public MgNativeAd(Context context, LanmeLorFeedAd lanmeLorFeedAd, boolean isNativeExpress) {
        this.context = context;
        this.lanmeLorFeedAd = lanmeLorFeedAd;
        this.isNativeExpress = isNativeExpress;
        Log.d(TAG, "MgNativeAd: " + isNativeExpress);
        // Only the two render callbacks are forwarded; the other events are just logged.
        lanmeLorFeedAd.setMgInteractionListener(new MgAdInteractionListener() {
            @Override
            public void onClicked() {
                Log.d(TAG, "onClicked: ");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
            }

            @Override
            public void onDislikeClicked() {
                Log.d(TAG, "onDislikeClicked: ");
            }

            @Override
            public void onDownloadTipsDialogShow() {
                Log.d(TAG, "onDownloadTipsDialogShow: ");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.d(TAG, "onDownloadTipsDialogDismiss: ");
            }

            @Override
            public void onRenderSuccess() {
                Log.d(TAG, "onRenderSuccess: ");
                onRenderListener.onRenderSuccess();
            }

            @Override
            public void onRenderFail(String msg) {
                Log.d(TAG, "onRenderFail: ");
                onRenderListener.onRenderFailed();
            }
        });
        // Rendering starts only after the listener above is registered, so its render callbacks
        // have somewhere to go.
        lanmeLorFeedAd.render();
        if (!isNativeExpress) {
            setTitle(lanmeLorFeedAd.getTitle());
            setDescriptionText(lanmeLorFeedAd.getDesc());
            setIconImageUrl(lanmeLorFeedAd.getIconImageUrl());
            setCallToActionText(lanmeLorFeedAd.getCallTextAction());
            setMainImageUrl(lanmeLorFeedAd.imageUrl());
            setNativeInteractionType(0);
        }
    }

    public boolean isNativeExpress() {
        Log.d(TAG, "isNativeExpress: " + isNativeExpress);
        return isNativeExpress;
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        Log.d(TAG, "getCustomAdContainer: ");
        // The container is created lazily on first request and the same instance is returned on
        // every later call.
        if (mContainer == null) {
            mContainer = new NativeAdContainer(context);
        }
        return mContainer;
    }

    @Override
    public View getAdMediaView(Object... object) {
        Log.d(TAG, "getAdMediaView: ");
        // A show is reported each time this is called, before the SDK's feed view for this context
        // is returned.
        lanmeLorFeedAd.uploadShow();
        return lanmeLorFeedAd.getFeedView(context);
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
        super.prepare(view, prepareInfo);
        Log.d(TAG, "prepare: 上报展示");
        // prepare also reports a show, so a flow that calls both this and getAdMediaView sends two
        // show reports.
        lanmeLorFeedAd.uploadShow();
        // setOnClickListener replaces any click listener already on the bound view, so clicks on
        // it reach only the SDK.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lanmeLorFeedAd.doClick();
            }
        });
    }

    @Override
    public String getCallToActionText() {
        return super.getCallToActionText();
    }

    @Override
    public boolean isValid() {
        // Always true, so this check never marks the ad as expired.
        return true;
    }

    /**
     * Holds the container built by getCustomAdContainer; null until the first call.
     */
    NativeAdContainer mContainer;
}
