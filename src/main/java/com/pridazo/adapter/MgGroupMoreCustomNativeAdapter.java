/*
 * Loads feed ads from the ad network for a mediation custom slot and returns only template
 * (express) ads. load() reads the slot ID and requests up to five ads of width 1080, with the
 * results coming back through a listener. A successful result is packed into a message with code
 * 1001 and passed to the handler, which wraps the first ad in MgFeedExpressAd. The context from
 * the latest load() is kept in a field, and the handler uses it when it builds that wrapper.
 */
package com.pridazo.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.lanmelor.main.LanmeLorFactory;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorFeedAd;

import java.util.ArrayList;
import java.util.List;

public class MgGroupMoreCustomNativeAdapter extends MediationCustomNativeLoader {
    private static final String TAG="MgGroupMoreCustomNative";
    Context context;

    /**
     * The handler is bound to the main looper and acts only on code 1001; other codes pass through
     * with no effect.
     */
    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1001){
                List<LanmeLorFeedAd> feedAds= (List<LanmeLorFeedAd>) msg.obj;
                // Only the first returned ad is used, and an empty list would throw
                // IndexOutOfBoundsException here.
                LanmeLorFeedAd ad=feedAds.get(0);
                // When the slot is set up as native rather than template, the load is reported as
                // failed with code 1002.
                if (!isNativeAd()){
                    Log.d(TAG, "handleMessage: 模版广告");
                    List<MediationCustomNativeAd> ads = new ArrayList<>();
                    ads.add(new MgFeedExpressAd(context,ad));
                    callLoadSuccess(ads);
                }else {
                    callLoadFail(1002,"native ad is not supported");
                }
            }

        }
    };

    @Override
    public void load(Context mContext, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        String codeId = serviceConfig.getADNNetworkSlotId();
        Log.d(TAG, "load: codeId:"+codeId);
        context=mContext;
        LanmeLorAD ad = new LanmeLorAD.Builder().
                setWidth(1080)
                .setCodeId(codeId)  // 广告代码位ID
                .setAdCount(5)
                .setView(null)
                .build();
        LanmeLorFactory.get().createLanmeLorAdNative()
                .onCreateFeed(mContext, ad, new LanmeLorNative.LanmeLorFeedAdListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        Log.d(TAG, "onError: ");
                        Message message=new Message();
                        message.what=1003;
                        message.obj=msg;
                        handler.sendMessage(message);
                        callLoadFail(errorCode,msg);
                    }

                    @Override
                    public void onMgAdFeedLoad(List<LanmeLorFeedAd> list) {
                        Log.d(TAG, "onMgAdFeedLoad: onMgAdFeedLoad:"+list.size());
                        Message message=new Message();
                        message.obj=list;
                        message.what=1001;
                        // handleMessage is called directly instead of through sendMessage, so the
                        // 1001 branch runs at once on the thread that delivered this listener
                        // callback.
                        handler.handleMessage(message);
                    }
                });
    }

}
