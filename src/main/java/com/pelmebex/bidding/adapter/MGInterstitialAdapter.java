/*
 * Bridges an external interstitial SDK into WindMill's custom interstitial adapter contract.
 * loadAd posts its work to the main thread, builds an ad request from the server-supplied
 * placement id, and relays the SDK's listener events to WindMill's load, bid, show, click and
 * close callbacks. The ad object stored in onInterstitialADLoad is shared by onInterstitialCached,
 * showAd and notifyBiddingResult, so each of those needs a load to have delivered it first.
 * isReady turns true on caching and false on show.
 */
package com.pelmebex.bidding.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lanmelor.main.LanmeLorFactory;
import com.lanmelor.main.LanmeLorManager;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorInterstitialAd;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class MGInterstitialAdapter extends WMCustomInterstitialAdapter {
    private long mExpireTime;
    /**
     * Set when the SDK reports the ad cached and cleared when it is shown, so isReady reports true
     * only between those two events.
     */
    boolean isReady = false;
    private final static String TAG = "MGInterstitialAdapter";

    LanmeLorNative chaPingmgMobiNative;
    LanmeLorInterstitialAd lanmeLorInterstitialAd;
    /**
     * Main-looper handler used only to post loadAd's work onto the UI thread; its handleMessage
     * adds no behaviour of its own.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void loadAd(final Context context, Map<String, Object> localExtra, final Map<String, Object> serverExtra) {
        Log.d(TAG, "loadAd: ");
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        callLoadFail(new WMAdapterError(1002, "activity is null"));
                    } else {
                        // The placement id comes from the server extras; a missing key yields null
                        // and fails the load with code 1001.
                        String codeId = (String) serverExtra.get("placementId");
                        Log.d(TAG, "run: " + codeId);
                        if (codeId == null) {
                            callLoadFail(new WMAdapterError(1001, "codeId is null"));
                        } else {
                            LanmeLorManager lanmeLorManager = LanmeLorFactory.get();
                            chaPingmgMobiNative = lanmeLorManager.createLanmeLorAdNative();
                            // The request passes ad type 1 to the SDK builder together with the
                            // placement id.
                            LanmeLorAD lanmeLorAD = new LanmeLorAD.Builder().setAdtype(1).setCodeId(codeId).build();
                            chaPingmgMobiNative.onCreateInterstitial(context, lanmeLorAD, new LanmeLorNative.LanmeLorInterstitialADListener() {
                                @Override
                                public void onAdError(String s) {
                                    Log.d(TAG, "onAdError: " + s);
                                    callLoadFail(new WMAdapterError(1003, s));
                                }

                                @Override
                                public void onInterstitialCached() {
                                    isReady = true;
                                    // Reads the eCPM from the ad stored by onInterstitialADLoad,
                                    // so that callback must have run before this one; the value is
                                    // reported as the bid price before the plain load success.
                                    String price = String.valueOf(lanmeLorInterstitialAd.getEcpm());
                                    Log.d(TAG, "onInterstitialCached: " + price);
                                    callLoadBiddingSuccess(new BidPrice(price));
                                    callLoadSuccess();
                                }

                                @Override
                                public void onInterstitialADLoad(LanmeLorInterstitialAd lanmeLorInterstitialAd) {
                                    Log.d(TAG, "onInterstitialADLoad: ");
                                    MGInterstitialAdapter.this.lanmeLorInterstitialAd = lanmeLorInterstitialAd;
                                }

                                @Override
                                public void onAdShow() {
                                    callVideoAdShow();
                                }

                                // Both the show and the exposure events map to the same WindMill
                                // show callback.
                                @Override
                                public void onADExposure() {
                                    callVideoAdShow();
                                }

                                @Override
                                public void onADClosed() {
                                    callVideoAdClosed();
                                }

                                @Override
                                public void onADClicked() {
                                    callVideoAdClick();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while setting up the request, such as a failed String
                    // cast of placementId, becomes load failure 1004 with the exception message.
                    callLoadFail(new WMAdapterError(1004, e.getMessage()));
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> extraData, Map<String, Object> weakExtraData) {
        // Readiness is cleared before showing, so a shown ad is not reported ready again.
        isReady = false;
        lanmeLorInterstitialAd.show(activity);
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void destroyAd() {
        // Destroys through the native handle created in loadAd; skipped when no load has run.
        if (chaPingmgMobiNative != null) {
            chaPingmgMobiNative.onInterstitialDestory();
        }
    }


    @Override
    public void notifyBiddingResult(boolean win, String secondPrice, Map<String, Object> localExtra) {
        super.notifyBiddingResult(win, secondPrice, localExtra);
        Log.d(TAG, "notifyBiddingResult: "+win);
        Log.d(TAG, "notifyBiddingResult: "+secondPrice);
        // Forwards the auction outcome to the SDK ad as a win or loss notice carrying WindMill's
        // second price.
        if (win){
            lanmeLorInterstitialAd.winNotice(secondPrice);
        }else {
            lanmeLorInterstitialAd.failNotice(secondPrice);
        }
    }

}
