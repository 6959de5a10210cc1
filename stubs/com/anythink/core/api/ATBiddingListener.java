// Stand-in for the TopOn (AnyThink) SDK: how a custom network answers the host's client-side bidding request.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult biddingResult, BaseAd baseAd);
}
