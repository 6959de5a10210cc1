/*
 * Two getters supply the configuration and ad that the reward screen reads, and the void methods
 * carry lifecycle events back to the opener, with failures passed as a YdError.
 */
package com.fl.saas.base.inner.reward;

import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;

/**
 * 激励视频页与其发起方之间的回调：提供广告源配置和自渲染广告，接收展示、点击、完成、奖励、关闭与错误
 */
public interface InnerRewardVideoListener {

    AdSource getRewardVideoAdSource();

    NativeAd getRewardVideoNativeAd();

    void onShow();

    void onClick();

    void onVideoComplete();

    void onReward();

    void onClose();

    void onError(YdError error);
}
