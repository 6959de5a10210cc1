/*
 * Banner adapter for the WindMill custom-adapter framework whose load and destroy do nothing,
 * whose readiness check reports false, and whose banner view is the mAdView field.
 */
package com.pelmebex.bidding.adapter;

import android.content.Context;
import android.view.View;

import com.windmill.sdk.custom.WMCustomBannerAdapter;

import java.util.Map;

public class MGBannerAdapter extends WMCustomBannerAdapter {
    private View mAdView;
    private long mExpireTime;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public View getBannerView() {
        return mAdView;
    }

    @Override
    public void destroyAd() {

    }
}
