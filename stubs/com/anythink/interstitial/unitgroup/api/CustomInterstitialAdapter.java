// Stand-in for the TopOn (AnyThink) SDK: the base of a custom network's interstitial adapter. The host sets the
// impression listener before it calls show.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    protected CustomInterstitialEventListener mImpressListener;

    public void setImpressListener(CustomInterstitialEventListener impressListener) {
        mImpressListener = impressListener;
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);
}
