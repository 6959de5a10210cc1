// Stand-in for the YD SaaS SDK (com.yd.saas): how a custom-network adapter reports its load to the host.
package com.yd.saas.base.custom;

public interface CustomLoadListener {
    void onAdDataLoaded();

    void onAdLoadError(String code, String msg);
}
