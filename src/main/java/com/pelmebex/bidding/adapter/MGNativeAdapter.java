/*
 * Bridges an external feed SDK into WindMill's custom native adapter contract. loadAd reads the
 * placement id and a custom_info JSON flag choosing express or self-rendered mode, then requests
 * feed ads. The load callback hands the ad list to the main-looper handler, which wraps the first
 * ad in an MgTobidNativeAd, reports its eCPM as the bid price, and stores the one-element list
 * that getNativeAdDataList returns.
 */
package com.pelmebex.bidding.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lanmelor.main.LanmeLorFactory;
import com.lanmelor.main.LanmeLorManager;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MGNativeAdapter extends WMCustomNativeAdapter {
    boolean isReady = false;
    LanmeLorFeedAd lanmeLorFeedAd;
    MgTobidNativeAd mgTobidNativeAd;
    List<WMNativeAdData> wmNativeAdDataList;
    boolean isExpressAd;

    private final static String TAG = "MgNativeAdapter";

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1001, built in onMgAdFeedLoad, is handled.
            if (msg.what == 1001) {
                isReady = true;
                // Only the first ad of the returned list is used; an empty list would throw here.
                lanmeLorFeedAd = ((List<LanmeLorFeedAd>) msg.obj).get(0);
                callLoadBiddingSuccess(new BidPrice("" + lanmeLorFeedAd.getECPM()));
                // The wrapper receives the express flag set in loadAd and this adapter, so the
                // flag must be set before the load completes.
                mgTobidNativeAd = new MgTobidNativeAd(getContext(), lanmeLorFeedAd, isExpressAd, MGNativeAdapter.this);
                wmNativeAdDataList = new ArrayList<>();
                wmNativeAdDataList.add(mgTobidNativeAd);
                Log.d(TAG, "handleMessage: callLoadSuccess");
                callLoadSuccess(wmNativeAdDataList);
            }

        }
    };

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        Log.d(TAG, "loadAd: ");
        if (context == null) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
        } else {
            try {
                String codeId = (String) serverExtra.get("placementId");
                Log.d(TAG, "loadAd: codeId:" + codeId);
                // custom_info is turned into a string and parsed as JSON; a missing key gives the
                // text null, which does not parse as an object and ends in the JSONException
                // branch, as does a missing isExpressAd.
                String extraString = "" + serverExtra.get("custom_info");
                JSONObject jsonObject = new JSONObject(extraString);
                String isEx = jsonObject.getString("isExpressAd");
                Log.d(TAG, "loadAd: :" + isEx);
                // Only the exact string 1 selects express (template) mode; any other value selects
                // self-rendering.
                if (isEx.equals("1")) {
                    Log.d(TAG, "loadAd: 模板");
                    isExpressAd = true;
                } else {
                    Log.d(TAG, "loadAd: 自渲染");
                    isExpressAd = false;
                }
                LanmeLorManager lanmeLorManager = LanmeLorFactory.get();
                LanmeLorNative lanmeLorNative = lanmeLorManager.createLanmeLorAdNative();
                // Requests an ad count of five at width 1080 with no view attached.
                LanmeLorAD lanmeLorAD = new LanmeLorAD.Builder().setWidth(1080).setCodeId(codeId).setAdCount(5).setView(null).build();
                lanmeLorNative.onCreateFeed(context, lanmeLorAD, new LanmeLorNative.LanmeLorFeedAdListener() {

                    @Override
                    public void onError(int code, String error) {
                        Log.d(TAG, "onError: ");
                        callLoadFail(new WMAdapterError(code, error));
                    }

                    @Override
                    public void onMgAdFeedLoad(List<LanmeLorFeedAd> ads) {
                        Log.d(TAG, "onMgAdFeedLoad: onMgAdFeedLoad:" + ads.size());
                        Message msg = new Message();
                        msg.obj = ads;
                        msg.what = 1001;
                        // handleMessage is invoked directly rather than sent through the handler,
                        // so it runs synchronously on the thread that delivered this callback.
                        handler.handleMessage(msg);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
            }
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }


    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return wmNativeAdDataList;
    }

    @Override
    public void destroyAd() {

    }

}
