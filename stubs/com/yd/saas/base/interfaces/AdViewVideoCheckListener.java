// Stand-in for the YD SaaS SDK (com.yd.saas): listener.
package com.yd.saas.base.interfaces;


public interface AdViewVideoCheckListener {
    void onVideoCheckReward(String rewardInfo);
}
