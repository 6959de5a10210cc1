/*
 * Connects the lanmelor interstitial to AnyThink client-side bidding. startBiddingRequest stores
 * appId and codeId, then posts message 1002 to a main-thread handler, which initialises the SDK
 * and, when init finishes, posts 1001 to create and load the interstitial. onInterstitialADLoad
 * stores the ad object, and onInterstitialCached then reports a priced bid in RMB with a notice
 * object, signals the load and sets the ready flag; show clears that flag. The bidding notice
 * passes win and loss prices back to the stored ad. loadCustomNetworkAd is empty, so ads are only
 * loaded through the bidding request.
 */
package com.calbelor.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.lanmelor.main.LanmeLorFactory;
import com.lanmelor.main.LanmeLorInit;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorInterstitialAd;

import java.util.Map;
import java.util.UUID;

public class MgTKInterstitialAdapter extends CustomInterstitialAdapter {
    private static final String TAG = "MgTKInterstitialAdapter";
    /**
     * Set by startBiddingRequest before any handler message is posted, and read later by the init
     * step and by startBid.
     */
    String appId;
    String codeId;
    LanmeLorNative chaPingmgMobiNative;

    /**
     * True only between a cache callback and the next show.
     */
    boolean isReady = false;
    LanmeLorInterstitialAd lanmeLorInterstitialAd;


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
    }

    @Override
    public void show(Activity activity) {
        // Cleared before showing, so isAdReady reports false until another ad is cached.
        isReady = false;
        lanmeLorInterstitialAd.show(activity);
    }

    @Override
    public String getNetworkName() {
        return "lanmelor";
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    // 1001: start the bid request, 1002: initialize the SDK first
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message obj is always a two-element array of the request's Context and
            // ATBiddingListener.
            if (msg.what == 1001) {
                Object[] args = (Object[]) msg.obj;
                Context context = (Context) args[0];
                ATBiddingListener biddingListener = (ATBiddingListener) args[1];
                startBid(context, biddingListener);
            } else if (msg.what == 1002) {
                Object[] args = (Object[]) msg.obj;
                // SDK logging is switched on before every init call.
                LanmeLorInit.getInstance().setENABLE_LOGCAT(true);
                Context context = (Context) args[0];
                LanmeLorInit.getInstance().initSDK(context, appId, "123456", false, false, new LanmeLorNative.LanmeLorInitCallBack() {
                    @Override
                    public void onFinish() {
                        Log.d(TAG, "onFinish: ");
                        // The same argument array is reposted as 1001 so startBid runs through the
                        // main-thread handler whatever thread calls onFinish.
                        Message message = new Message();
                        message.obj = args;
                        message.what = 1001;
                        handler.sendMessage(message);
                    }
                });
            }
        }
    };


    @Override
    public void destory() {
    }

    @Override
    public String getNetworkPlacementId() {
        return codeId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return "1.1.82";
    }

    public class MgSDKBiddingNotice implements ATBiddingNotice {
        Context context;

        public MgSDKBiddingNotice(Context context) {
            this.context = context;
        }

        @Override
        public void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> map) {
            Log.d(TAG, "notifyBidWin: v:" + costPrice);
            Log.d(TAG, "notifyBidWin: v1:" + secondPrice);
            if (lanmeLorInterstitialAd != null) {
                // Both prices are joined with a tilde; for example costPrice 12.5 and secondPrice
                // 10.0 give "12.5~10.0".
                lanmeLorInterstitialAd.winNotice(costPrice + "~" + secondPrice);
            }
        }

        @Override
        public void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> map) {
            Log.d(TAG, "notifyBidLoss: " + lossCode);
            Log.d(TAG, "notifyBidLoss: v:" + winPrice);
            if (lanmeLorInterstitialAd != null) {
                // Only the winning price is sent, as text; 12.5 becomes "12.5".
                lanmeLorInterstitialAd.failNotice(winPrice + "");
            }
        }

        @Override
        public void notifyBidDisplay(boolean isWinner, double displayPrice) {

        }

        @Override
        public ATAdConst.CURRENCY getNoticePriceCurrency() {
            return null;
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        try {
            // String concatenation turns a missing key into the text "null" rather than throwing;
            // an exception such as a null serverExtra is caught below and reported as a failed
            // bid.
            appId = "" + serverExtra.get("appId");
            codeId = "" + serverExtra.get("codeId");
            Message message = new Message();
            message.what = 1002;
            message.obj = new Object[]{context, biddingListener};
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(e.getLocalizedMessage()), null);
            }
        }
        // Returns true whether the request was posted or a failure was already reported.
        return true;
    }

    public void startBid(Context context, ATBiddingListener biddingListener) {
        // A new SDK native instance is made for each bid and kept in a field.
        chaPingmgMobiNative = LanmeLorFactory.get().createLanmeLorAdNative();
        LanmeLorAD lanmeLorAD = new LanmeLorAD.Builder()
                .setView(null)
                .setCodeId(codeId)
                .build();

        chaPingmgMobiNative.onCreateInterstitial(context, lanmeLorAD, new LanmeLorNative.LanmeLorInterstitialADListener() {


            @Override
            public void onAdError(String error) {
                Log.d(TAG, "onAdError: " + error);
                if (mLoadListener != null) {
                    // The load listener gets the SDK's error text, and the bidding listener gets a
                    // failed result with the same text.
                    mLoadListener.onAdLoadError("werterter", error);
                }
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error), null);
                }
            }

            @Override
            public void onInterstitialCached() {
                Log.d(TAG, "onInterstitialCached: ");
                // A random token is generated per cached ad to identify this bid.
                String token = UUID.randomUUID().toString();
                // Reads the ad stored by onInterstitialADLoad, so that callback has to come first;
                // the eCPM is divided by 100, so 1500 is bid as 15.
                double price = lanmeLorInterstitialAd.getEcpm() / 100;
                Log.d(TAG, "onInterstitialADLoad: " + price);
                MgSDKBiddingNotice mgSDKBiddingNotice = new MgSDKBiddingNotice(context);
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, mgSDKBiddingNotice,
                            ATAdConst.CURRENCY.RMB), null);
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
                // The ready flag is set only after the bid and load listeners have been told.
                isReady = true;
            }

            @Override
            public void onInterstitialADLoad(LanmeLorInterstitialAd lanmeLorInterstitialAd) {
                Log.d(TAG, "onInterstitialADLoad: ");
                // The outer-class qualifier is needed because the parameter shadows the field with
                // the same name.
                MgTKInterstitialAdapter.this.lanmeLorInterstitialAd = lanmeLorInterstitialAd;
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow: ");
                if (mImpressListener != null) {
                    // Show, close and click events are forwarded to the impression listener only
                    // when one is set; exposure is only logged.
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onADExposure() {
                Log.d(TAG, "onADExposure: ");
            }

            @Override
            public void onADClosed() {
                Log.d(TAG, "onADClosed: ");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked: ");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }
        });

    }
}
