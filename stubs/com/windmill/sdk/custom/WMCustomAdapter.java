// Stand-in for the WindMill (ToBid) SDK: the host side shared by the custom-network ad adapters.
// The host (ToBid) creates an adapter by class name, hands it a HostListener, then calls hostLoadAd;
// every call* of the adapter reaches the HostListener with its name and argument.
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomAdapter {

    public interface HostListener {
        void onCall(String call, Object arg);
    }

    private HostListener hostListener;
    private int biddingType;
    private int channelId;
    private Context context;
    private String price;

    /** Host side: the listener, the placement's bidding type (1 = client bidding) and the channel id. */
    public void setHost(HostListener hostListener, int biddingType, int channelId) {
        this.hostListener = hostListener;
        this.biddingType = biddingType;
        this.channelId = channelId;
    }

    /** Host side: remembers the Context it passes to loadAd. */
    public void hostLoadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        this.context = context;
        loadAd(context, localExtra, serverExtra);
    }

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public void notifyBiddingResult(boolean win, String price, Map<String, Object> extra) {
    }

    public Context getContext() {
        return context;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getChannelId() {
        return channelId;
    }

    public AdInfo getAdInFo() {
        return new AdInfo(price);
    }

    public void callLoadBiddingSuccess(BidPrice bidPrice) {
        price = bidPrice.getPrice();
        call("callLoadBiddingSuccess", price);
    }

    public void callLoadSuccess() {
        call("callLoadSuccess", null);
    }

    public void callLoadFail(WMAdapterError error) {
        call("callLoadFail", error);
    }

    protected void call(String name, Object arg) {
        if (hostListener != null) {
            hostListener.onCall(name, arg);
        }
    }
}
