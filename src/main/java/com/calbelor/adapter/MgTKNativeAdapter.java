/*
 * Connects lanmelor feed ads to AnyThink client-side bidding through a main-thread handler that
 * runs in steps. startBiddingRequest stores appId, slot_id and the express flag, then posts 1002;
 * 1002 initialises the SDK and posts 1003; 1003 calls loadNative, whose callbacks lead to 1001 for
 * the first returned ad or 1004 on error. Step 1001 wraps the ad in MgNativeAd and reports a
 * successful bid with that ad only after it renders; a render failure or load error reports a
 * failed bid instead. The placement, SDK version and network name getters return null, and
 * loadCustomNetworkAd is empty.
 */
package com.calbelor.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.lanmelor.main.LanmeLorFactory;
import com.lanmelor.main.LanmeLorInit;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorFeedAd;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MgTKNativeAdapter extends CustomNativeAdapter {
    private static final String TAG = "MgTKNativeAdapter";


    String appId;
    String codeId;
    /**
     * Set by each startBiddingRequest and used in step 1001 to build the native ad and its bidding
     * notice.
     */
    Context context;
    /**
     * True only when the server extra isExpressAd is the string "1"; passed to MgNativeAd to
     * choose express or self-rendered handling.
     */
    boolean isExpressAd;


    // 1001: ad loaded, 1002: initialize the SDK, 1003: load the feed ad, 1004: load failed
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                Object[] args = (Object[]) msg.obj;
                // For 1001 the array holds the first loaded feed ad and the bidding listener.
                LanmeLorFeedAd lanmeLorFeedAd = (LanmeLorFeedAd) args[0];
                ATBiddingListener atBiddingListener = (ATBiddingListener) args[1];
                // The eCPM is divided by 100 before bidding; for example 2500 becomes 25.
                double price = lanmeLorFeedAd.getECPM() / 100;
                Log.d(TAG, "onInterstitialADLoad: " + price);
                String token = UUID.randomUUID().toString();
                // The MgNativeAd constructor already calls render, and the render listener is
                // attached on the next statement.
                MgNativeAd nativeAd = new MgNativeAd(context, lanmeLorFeedAd, isExpressAd);
                nativeAd.setOnRenderListener(new MgNativeAd.OnRenderListener() {
                    @Override
                    public void onRenderSuccess() {
                        Log.d(TAG, "onRenderSuccess: ");
                        MgSDKBiddingNotice mgSDKBiddingNotice = new MgSDKBiddingNotice(context);
                        if (atBiddingListener != null) {
                            // On success the wrapped native ad is handed over with the bid as the
                            // cached offer; on render failure nothing is cached.
                            atBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, mgSDKBiddingNotice,
                                            ATAdConst.CURRENCY.RMB),
                                    nativeAd);
                        }
                    }

                    @Override
                    public void onRenderFailed() {
                        if (atBiddingListener != null) {
                            atBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("render failed"), null);
                        }
                    }
                });

            } else if (msg.what == 1002) {
                Object[] args = (Object[]) msg.obj;
                LanmeLorInit.getInstance().setENABLE_LOGCAT(true);
                Context context = (Context) args[0];
                LanmeLorInit.getInstance().initSDK(context, appId, "123456", false, false, new LanmeLorNative.LanmeLorInitCallBack() {
                    @Override
                    public void onFinish() {
                        Log.d(TAG, "onFinish: ");
                        Message message = new Message();
                        message.obj = args;
                        // Unlike the interstitial adapter, init completion moves to the
                        // feed-loading step 1003.
                        message.what = 1003;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 1003) {
                Object[] args = (Object[]) msg.obj;
                Context context = (Context) args[0];
                ATBiddingListener biddingListener = (ATBiddingListener) args[1];
                loadNative(context, biddingListener);
            } else if (msg.what == 1004) {
                Object[] args = (Object[]) msg.obj;
                // The failure code is the message id itself; AnyThink's load listener is told
                // before the bidding listener.
                String code = "1004";
                String msgStr = (String) args[0];
                notifyATLoadFail(code, msgStr);
                ATBiddingListener biddingListener = (ATBiddingListener) args[1];
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msgStr), null);
                }
            }

        }
    };

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                       ATBiddingListener biddingListener) {
        // A missing key becomes the text "null" through concatenation; the slot id is read from
        // "slot_id", not "codeId".
        appId = serverExtra.get("appId") + "";
        Log.d(TAG, "startBiddingRequest: appId:" + appId);
        codeId = serverExtra.get("slot_id") + "";
        Log.d(TAG, "startBiddingRequest: codeId:" + codeId);
        String isExpressAd = serverExtra.get("isExpressAd") + "";
        Log.d(TAG, "startBiddingRequest: " + isExpressAd);

        for (String key : serverExtra.keySet()) {
            Log.d(TAG, "loadAd: serverKey:" + key + ":" + serverExtra.get(key));
        }
        for (String key : localExtra.keySet()) {
            Log.d(TAG, "loadAd: localExtra:" + key + ":" + localExtra.get(key));
        }

        // Any other value, including a missing key that became "null", selects the self-rendered
        // path; an Integer 1 also matches because it was turned into "1".
        if (isExpressAd.equals("1")) {
            this.isExpressAd = true;
        } else {
            this.isExpressAd = false;
        }

        this.context = context;
        Message message = new Message();
        message.what = 1002;
        message.obj = new Object[]{context, biddingListener};
        // The bid result is delivered later by the handler chain, so this method returns true
        // straight away.
        handler.sendMessage(message);
        return true;
    }

    public void loadNative(Context context, ATBiddingListener biddingListener) {
        // A fresh SDK native instance and request are built for every load.
        LanmeLorNative lanmeLorNative = LanmeLorFactory.get().createLanmeLorAdNative();
        LanmeLorAD lanmeLorAD = new LanmeLorAD
                .Builder()
                .setWidth(1080)
                .setCodeId(codeId)
                .setAdCount(5)
                .setView(null).build();
        lanmeLorNative.onCreateFeed(context, lanmeLorAD, new LanmeLorNative.LanmeLorFeedAdListener() {
            @Override
            public void onError(int code, String error) {
                Log.d(TAG, "onError: ");
                Message message = new Message();
                message.what = 1004;
                message.obj = new Object[]{error, biddingListener};
                // Errors are queued to the main-thread handler as step 1004 with the SDK message.
                handler.sendMessage(message);
            }

            @Override
            public void onMgAdFeedLoad(List<LanmeLorFeedAd> mgAdFeedBeans) {
                Log.d(TAG, "onMgAdFeedLoad: onMgAdFeedLoad:" + mgAdFeedBeans.size());
                Object[] args = new Object[]{mgAdFeedBeans.get(0), biddingListener};
                Message message = new Message();
                message.obj = args;
                message.what = 1001;
                // handleMessage is called directly here, so step 1001 runs at once on the thread
                // that delivered onMgAdFeedLoad instead of being queued to the main looper.
                handler.handleMessage(message);
            }
        });
    }

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkPlacementId() {
        return null;
    }

    @Override
    public String getNetworkSDKVersion() {
        return null;
    }

    @Override
    public String getNetworkName() {
        return null;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {

    }

    /**
     * Unlike the interstitial notice, win and loss only get logged here and nothing is sent to the
     * SDK.
     */
    public class MgSDKBiddingNotice implements ATBiddingNotice {
        Context context;

        public MgSDKBiddingNotice(Context context) {
            this.context = context;
        }

        @Override
        public void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> map) {
            Log.d(TAG, "notifyBidWin: v:" + costPrice);
            Log.d(TAG, "notifyBidWin: v1:" + secondPrice);
        }

        @Override
        public void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> map) {
            Log.d(TAG, "notifyBidLoss: " + lossCode);
            Log.d(TAG, "notifyBidLoss: v:" + winPrice);
        }

        @Override
        public void notifyBidDisplay(boolean isWinner, double displayPrice) {

        }

        @Override
        public ATAdConst.CURRENCY getNoticePriceCurrency() {
            // No currency is given for notice prices.
            return null;
        }
    }
}
