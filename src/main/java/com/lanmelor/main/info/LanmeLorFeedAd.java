/*
 * Contract for a feed ad. Callers read its text, image URLs, material and interaction types and
 * eCPM, and attach interaction and download listeners. They get a view from getFeedView and call
 * render. uploadShow and doClick let the caller report a show or trigger a click itself.
 */
package com.lanmelor.main.info;

import android.content.Context;
import android.view.View;

/**
 * 信息流的顶层的接口
 * 基础信息流的View的接口
 */
public interface LanmeLorFeedAd {

    /**
     * -----------------广告数据-----------------------------------
     */
    // 上报广告展示
    void uploadShow();

    String getTitle();

    String getCallTextAction();

    String getDesc();

    String getIconImageUrl();

    String imageUrl();

    int getMaterialType();

    int getECPM();

    int getInteractionType();

    // 获取交互的事件
    void setMgInteractionListener(MgAdInteractionListener listener);

    // 触发点击事件
    void doClick();

    // 视频声音开关
    void setVideoSoundEnable(boolean enable);

    // 设置竞价的逻辑,广告数据
    void setBidEcpm(long ecpm, long second);

    // 设置播放的控制
    void setVideoPlayConfig();

    // 动作按钮下载回调等等方法
    void setMgDownLoadListener(LanmeLorDownloadListener listener);

    // 获取渲染参数 ---> 渲染视频信息流的View回调
    View getFeedView(Context context);

    // 信息流渲染
    void render();
}
