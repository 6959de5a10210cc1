// Stand-in for the TopOn (AnyThink) SDK: a bid, or why there is none.
package com.anythink.core.api;

public class ATBiddingResult {
    public final boolean isSuccess;
    public final double price;
    public final ATBiddingNotice biddingNotice;
    public final ATAdConst.CURRENCY currency;
    public final String errorMsg;

    private ATBiddingResult(boolean isSuccess, double price, ATBiddingNotice biddingNotice,
                            ATAdConst.CURRENCY currency, String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.biddingNotice = biddingNotice;
        this.currency = currency;
        this.errorMsg = errorMsg;
    }

    /**
     * The token argument is ignored in this stub, so the result keeps no token, unlike the SDK's.
     */
    public static ATBiddingResult success(double price, String token, ATBiddingNotice biddingNotice,
                                          ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, biddingNotice, currency, null);
    }

    public static ATBiddingResult fail(String errorMsg) {
        return new ATBiddingResult(false, 0, null, null, errorMsg);
    }
}
